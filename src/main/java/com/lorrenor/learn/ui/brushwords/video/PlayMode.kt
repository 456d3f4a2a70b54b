/*
 * Sealed base for play modes; each subclass overrides getValue with its own label.
 */
package com.lorrenor.learn.ui.brushwords.video

sealed class PlayMode {
    open fun getValue(): String = ""
}
