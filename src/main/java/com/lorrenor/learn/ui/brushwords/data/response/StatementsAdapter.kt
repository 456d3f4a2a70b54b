/*
 * Binds each example sentence to a list row, showing a number with a dot, the English text and the
 * Chinese text.
 */
package com.lorrenor.learn.ui.brushwords.data.response

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrenor.learn.R

/**例句adapter*/
class StatementsAdapter :
    BaseQuickAdapter<SentencesList, BaseViewHolder>(R.layout.item_statements) {
    override fun convert(holder: BaseViewHolder, item: SentencesList) {
        // layoutPosition starts at zero, so the first row shows "1.".
        holder.setText(R.id.tvNumber, "${holder.layoutPosition + 1}.")
        holder.setText(R.id.tvEnglishStatements, item.enText)
        holder.setText(R.id.tvChinaStatements, item.cnText)
    }

}
