/*
 * A ViewPager whose swiping can be switched off by a flag that both touch hooks check first.
 */
package com.lorrenor.learn.weight

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

// 可禁止左右滑动的 ViewPager
class MyViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewPager(context, attrs) {

    private var scrollble = true

    fun setScrollble(scrollble: Boolean) {
        this.scrollble = scrollble
    }

    /**
     * With the flag false, the pager neither intercepts nor consumes touches, so its children
     * still get them. Page changes made in code are not blocked.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = scrollble && super.onInterceptTouchEvent(ev)

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean = scrollble && super.onTouchEvent(ev)
}
