/*
 * Supplies titles and the underline indicator for a MagicIndicator CommonNavigator tab strip. The
 * navigator asks getCount for the number of tabs, then builds one title view per index from
 * titles. Each tab tap is forwarded to tabClickListener with that tab's index.
 */
package com.lorrenor.learn.ui.thesaurus.adapter

import android.content.Context
import android.graphics.Color
import com.lorrenor.learn.util.ScalePagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

class ScaleNavAdapter(private val titles: ArrayList<String>,private val tabClickListener: (index:Int)->Unit) : CommonNavigatorAdapter() {
    /**
     * The navigator passes an index from 0 until getCount(), so titles[index] stays in range. The
     * click listener captures that same index.
     */
    override fun getTitleView(context: Context?, index:Int): IPagerTitleView {
        val scalePagerTitleView = ScalePagerTitleView(context)
        scalePagerTitleView.text = titles[index]
        scalePagerTitleView.setOnClickListener { _ -> tabClickListener.invoke(index) }
        return scalePagerTitleView
    }

    override fun getCount(): Int {
        return titles.size
    }

    override fun getIndicator(context: Context?): IPagerIndicator {
        val linePagerIndicator = LinePagerIndicator(context)
        linePagerIndicator.setColors(Color.parseColor("#2CDF80"))
        linePagerIndicator.mode = LinePagerIndicator.MODE_WRAP_CONTENT
        return linePagerIndicator
    }
}
