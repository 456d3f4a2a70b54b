/*
 * A FrameLayout that inflates the title bar layout into itself and lets callers react to taps on
 * the back icon.
 */
package com.lorrenor.learn.weight

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.lorrenor.learn.databinding.LayoutTitleBarBinding

// 标题栏：返回、标题、右侧图标（layout_title_bar）
class TitleBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    interface LeftClickListener {
        fun onClick()
    }

    /**
     * Inflating with this view as the parent attaches the bar's views during construction.
     */
    private val binding = LayoutTitleBarBinding.inflate(LayoutInflater.from(context), this)

    fun setLeftClickListener(listener: LeftClickListener) {
        // Each call replaces the back icon's previous click handler.
        binding.ivBack.setOnClickListener { listener.onClick() }
    }
}
