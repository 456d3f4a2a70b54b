/*
 * Binds each library's name into an item_report_type row and shows the check mark only while the
 * library's checked flag is set.
 */
package com.lorrenor.learn.ui.brushwords

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrenor.learn.R
import com.lorrenor.learn.ui.thesaurus.data.response.LibrarySimpleInfo

class FilterListAdapter : BaseQuickAdapter<LibrarySimpleInfo, BaseViewHolder>(R.layout.item_report_type){
    override fun convert(helper: BaseViewHolder, item: LibrarySimpleInfo) {
        helper.itemView.apply {
            this.findViewById<TextView>(R.id.tvTypeInfo).text = item.name
            helper.setVisible(R.id.ivChecked,item.checked)
        }
    }
}
