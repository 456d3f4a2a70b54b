/*
 * Single callback; BrushWordsFragment implements it by moving its pager one page on.
 */
package com.lorrenor.learn.ui.brushwords

interface AutoNextColumnListener {
    fun autoNextStartVideo()
}
