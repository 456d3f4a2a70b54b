/*
 * Binds feedback entries to list rows, with load-more support from the adapter library; each row
 * gets a speaker label, the creation time and the text.
 */
package com.lorrenor.learn.ui.user.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrenor.learn.R
import com.lorrenor.learn.ui.main.data.reponse.Feedback
import java.text.SimpleDateFormat
import java.util.Date

class FeedbackAdapter : BaseQuickAdapter<Feedback,BaseViewHolder>(R.layout.cell_feedback_item),
    LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: Feedback) {
        // Type 1 gets the user label; every other type, unknown values included, gets the second
        // label.
        if (item.type == 1) {
            //用户
            holder.setText(R.id.tvUser,"我：")
        } else {
            holder.setText(R.id.tvUser,"客服：")
        }

        // createdTime is read as epoch milliseconds and formatted in the device's default time
        // zone and locale.
        holder.setText(R.id.tvTime,SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(item.createdTime)))
        holder.setText(R.id.tvContent, item.content)
    }
}
