/*
 * Empty class with no fields, told apart from other types only by its type.
 */
package com.lorrenor.learn.ui.brushwords.video

class SubtitlesEvent
