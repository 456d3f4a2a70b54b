/*
 * Binds each OrderSetMeal to a cell_order_layout row: name, a badge visible only for defaulted
 * plans, the total fee prefixed with "¥", description, the card's selected state, and the original
 * price drawn struck through. After the fee text is set, updateStyle recolors it in place.
 */
package com.lorrenor.learn.ui.order.adapter

import android.graphics.Paint
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrenor.learn.R
import com.lorrenor.learn.ui.order.response.OrderSetMeal

class MorePlanAdapter : BaseQuickAdapter<OrderSetMeal, BaseViewHolder>(
    R.layout.cell_order_layout
) {
    override fun convert(holder: BaseViewHolder, item: OrderSetMeal) {
        holder.setText(R.id.tvTwoYear, item.name)
        holder.setVisible(R.id.tvCostEffective, item.defaulted)
        holder.setText(R.id.tvTenMonth, "¥${item.totalFee}")
        updateStyle(holder.getView(R.id.tvTenMonth))
        holder.setText(R.id.tvAllPrice, item.desc)
        holder.getView<CardView>(R.id.cvTwoYear).isSelected = item.select
        holder.getView<TextView>(R.id.tvOriginalPrice).apply {
            text = item.originalPrice.toString()
            // Assigning flags replaces any flags the paint had with exactly these two.
            paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        }
    }

    /**
     * Colors all but the last two characters, e.g. "¥12.50" has length 6, so the span covers 0..4
     * ("¥12.") and "50" keeps the default color; the fee text always has at least two characters,
     * so the end is never negative.
     */
    private fun updateStyle(textView: TextView) {
        val builder = SpannableStringBuilder(
            textView.text
        )
        builder.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    textView.context,
                    R.color.color_2CDF80
                )
            ),
            0,
            textView.text.length - 2,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        textView.text = builder
    }
}
