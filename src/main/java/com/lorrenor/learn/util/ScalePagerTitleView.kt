/*
 * A pager title that rests at 0.8 scale, grows to full size when its tab is selected and shrinks
 * back to 0.8 when deselected.
 */
package com.lorrenor.learn.util

import android.content.Context
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

// 选中时放大的导航栏标题
class ScalePagerTitleView(context: Context?) : ColorTransitionPagerTitleView(context) {

    private val minScale = 0.8f

    init {
        scaleX = minScale
        scaleY = minScale
    }

    override fun onSelected(index: Int, totalCount: Int) {
        super.onSelected(index, totalCount)
        scaleX = 1f
        scaleY = 1f
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        super.onDeselected(index, totalCount)
        scaleX = minScale
        scaleY = minScale
    }
}
