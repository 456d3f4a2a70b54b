/*
 * Binds each RelateWord to an item_relate_word row and shows only its word text; a null item or a
 * null word leaves the TextView empty.
 */
package com.lorrenor.learn.ui.brushwords

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrenor.learn.R
import com.lorrenor.learn.ui.brushwords.data.response.RelateWord

class RelateListAdapter(dataList: java.util.ArrayList<RelateWord?>?) :
    BaseQuickAdapter<RelateWord?, BaseViewHolder>(R.layout.item_relate_word, dataList) {
    override fun convert(holder: BaseViewHolder, item: RelateWord?) {
        holder.itemView.findViewById<TextView>(R.id.tvRelateWord)
            .text = item?.word
    }
}
