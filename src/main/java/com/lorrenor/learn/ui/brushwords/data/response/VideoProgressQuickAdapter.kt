/*
 * Binds each progress entry to a ProgressBar row, choosing its drawable from the row position and
 * the account state.
 */
package com.lorrenor.learn.ui.brushwords.data.response

import android.widget.ProgressBar
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrenor.learn.R
import com.lorrenor.learn.service.AccountService

class VideoProgressQuickAdapter : BaseQuickAdapter<VideoProgressEntity, BaseViewHolder>(R.layout.item_video_progressbar) {

    override fun convert(holder: BaseViewHolder, item: VideoProgressEntity) {
        // Rows after index 3 (the fifth onward) get barcolor2 when the user is not a member or not
        // an anonymous login; the first four rows always get barcolor.
        holder.itemView.findViewById<ProgressBar>(R.id.pbVideo).progressDrawable =
            if (
                (!AccountService.isMember() || !AccountService.isAnonymousLogin()) && holder.position > 3
            ) context.resources.getDrawable(R.drawable.barcolor2)
            else context.resources.getDrawable(R.drawable.barcolor)
        holder.itemView.findViewById<ProgressBar>(R.id.pbVideo).max = item.progressMax.toInt()
        holder.itemView.findViewById<ProgressBar>(R.id.pbVideo).progress = item.videoProgress.toInt()
    }
}
