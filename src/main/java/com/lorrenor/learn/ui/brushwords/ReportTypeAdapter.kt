/*
 * Renders report error types as rows with the type's name and a check mark whose visibility
 * follows each item's checked flag.
 */
package com.lorrenor.learn.ui.brushwords

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrenor.learn.R
import com.lorrenor.learn.ui.brushwords.data.response.ReportTypeInfo

class ReportTypeAdapter(data: ArrayList<ReportTypeInfo>) :
    BaseQuickAdapter<ReportTypeInfo, BaseViewHolder>(R.layout.item_report_type, data) {
    override fun convert(holder: BaseViewHolder, item: ReportTypeInfo) {
        holder.itemView.findViewById<TextView>(R.id.tvTypeInfo).text = item.errorType
        // BaseViewHolder.setVisible switches between visible and invisible, so unchecked rows keep
        // the icon's space.
        holder.setVisible(R.id.ivChecked, item.checked)
    }
}
