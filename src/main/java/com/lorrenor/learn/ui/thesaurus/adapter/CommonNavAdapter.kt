/*
 * Supplies the MagicIndicator common navigator with one colour-transitioning title per entry in
 * titles and a single line indicator. Tab taps are not handled here: they are forwarded by index
 * to tabClickListener, so the caller decides whether to switch a pager.
 */
package com.lorrenor.learn.ui.thesaurus.adapter

import android.content.Context
import android.graphics.Color
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

class CommonNavAdapter(
    private val titles: ArrayList<String>,
    private val tabClickListener: (position: Int) -> Unit
) : CommonNavigatorAdapter() {
    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        val commonPagerTitleView = ColorTransitionPagerTitleView(context)
        commonPagerTitleView.normalColor = Color.parseColor("#6C787E")
        commonPagerTitleView.selectedColor = Color.parseColor("#002945")
        commonPagerTitleView.text = titles[index]
        // The captured index is the tab's position in titles, which matches getCount, so tapping
        // the first title passes 0 to the callback.
        commonPagerTitleView.setOnClickListener {
            tabClickListener(index)
        }
        return commonPagerTitleView
    }

    override fun getCount(): Int = titles.size

    override fun getIndicator(context: Context): IPagerIndicator {
        val indicator = LinePagerIndicator(context)
        indicator.setColors(Color.parseColor("#2CDF80"))
        // Wrap-content mode sizes the line to the title text rather than to the full tab width.
        indicator.mode = LinePagerIndicator.MODE_WRAP_CONTENT
        return indicator
    }
}
