/*
 * Draws a solid divider of set height and color under list rows, and reserves that same height as
 * a bottom offset so rows never overlap it. hasLine decides for each row: rows without an adapter
 * position get no line, and neither does the final item unless showLastLine is set. Instances come
 * only from Builder, whose defaults are color 0, height 0 and last line shown.
 */
package com.lorrenor.learn.util

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

// 列表行间分割线
class CommonItemDecoration private constructor(
    private val color: Int,
    private val horizontal: Int,
    private val showLastLine: Boolean
) : RecyclerView.ItemDecoration() {

    private val paint = Paint().apply { color = this@CommonItemDecoration.color }

    private fun hasLine(view: View, parent: RecyclerView): Boolean {
        val position = parent.getChildAdapterPosition(view)
        val count = parent.adapter?.itemCount ?: 0
        // For example, with 5 items and showLastLine false, positions 0 to 3 get a line and
        // position 4 does not.
        return position != RecyclerView.NO_POSITION && (showLastLine || position < count - 1)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(0, 0, 0, if (hasLine(view, parent)) horizontal else 0)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (!hasLine(child, parent)) continue
            // The rectangle starts at the child's bottom edge and fills the gap that
            // getItemOffsets reserved.
            val top = child.bottom.toFloat()
            c.drawRect(child.left.toFloat(), top, child.right.toFloat(), top + horizontal, paint)
        }
    }

    class Builder(private val context: Context) {
        private var color = 0
        private var horizontal = 0
        private var showLastLine = true

        fun setColorResource(@ColorRes resId: Int): Builder {
            color = ContextCompat.getColor(context, resId)
            return this
        }

        // 行分割线的高度(px)
        fun setHorizontal(px: Int): Builder {
            horizontal = px
            return this
        }

        fun setShowLastLine(show: Boolean): Builder {
            showLastLine = show
            return this
        }

        fun build() = CommonItemDecoration(color, horizontal, showLastLine)
    }
}
