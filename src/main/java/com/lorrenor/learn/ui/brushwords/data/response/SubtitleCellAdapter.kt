/*
 * Lists subtitle lines, marks one line as highlighted by its text color and colors each occurrence
 * of the search word. highLightItem stores a position and rebinds all rows; convert compares each
 * row's index with it to pick the text color and takes the styled text from matcherSearchText.
 */
package com.lorrenor.learn.ui.brushwords.data.response

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrenor.learn.R
import java.util.regex.Pattern

//字幕适配器
class SubtitleCellAdapter(word: String?) :
    BaseQuickAdapter<SubtitleInfo, BaseViewHolder>(R.layout.cell_subtitle_item) {

    var mHighLightPosition: Int? = null

    var word: String? = word
    override fun convert(holder: BaseViewHolder, item: SubtitleInfo) {

        val position = getItemPosition(item)

        // 判断当前的 position == 我们需要点亮的 position
        if (mHighLightPosition == null || mHighLightPosition!! != position) {
            holder.setTextColor(R.id.tvText, Color.parseColor("#888888"))
        } else {
            holder.setTextColor(R.id.tvText, Color.parseColor("#ffffff"))
        }
        //根据设置的搜索词汇改变对应的颜色
        holder.setText(R.id.tvText, matcherSearchText(item.content))

    }


    //匹配
    fun matcherSearchText(text: String): CharSequence {
        val ss = SpannableString(text)
        val pattern = Pattern.compile(Pattern.quote(" $word "))
        val matcher = pattern.matcher(ss)
        while (matcher.find()) {
            val start = matcher.start()
            val end = matcher.end()
            //span 是字符串的样式，这里使用 ForegroundColorSpan 可改变字符串的颜色。
            ss.setSpan(ForegroundColorSpan(Color.parseColor("#2CDF80")), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return ss

    }

    //设置高亮并刷新
    fun highLightItem(position: Int) {
        if (mHighLightPosition == null || position != mHighLightPosition) {
            mHighLightPosition = position
            // Rebinding every row also returns the previously highlighted row to the normal color.
            this.notifyDataSetChanged()
        }
    }

}
