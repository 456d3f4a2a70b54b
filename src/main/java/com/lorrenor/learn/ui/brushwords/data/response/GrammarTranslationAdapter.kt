package com.lorrenor.learn.ui.brushwords.data.response

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrenor.learn.R

class GrammarTranslationAdapter :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_grammar_translation) {
    override fun convert(holder: BaseViewHolder, item: String) {
        // "n.apple" shows "n." and "apple", and later dots stay in the text; an item without a
        // dot throws on list[1].
        val list = item.split(".", limit = 2)
        holder.setText(R.id.tvGrammar, "${list[0]}.")
        holder.setText(R.id.tvText, list[1])
    }
}
