/*
 * A single-line TextView that scrolls its text endlessly, set up once in the init block.
 */
package com.lorrenor.learn.weight

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

// 单行跑马灯 TextView，不需获取焦点也滚动
class MarqueeTextViewNew(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {

    init {
        isSingleLine = true
        ellipsize = TextUtils.TruncateAt.MARQUEE
        // -1 makes the marquee repeat forever.
        marqueeRepeatLimit = -1
        // Being selected is what lets the marquee run.
        isSelected = true
    }

    override fun isFocused(): Boolean = true
}
