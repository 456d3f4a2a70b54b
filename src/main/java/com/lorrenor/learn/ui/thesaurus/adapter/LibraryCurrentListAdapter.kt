/*
 * Shows each library the user is studying with its cover, name, description and a progress bar of
 * currentCount out of wordCount. It hides the more-options icon for one library type.
 */
package com.lorrenor.learn.ui.thesaurus.adapter

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrenor.learn.R
import com.lorrenor.learn.net.glide.ImageLoader
import com.lorrenor.learn.ui.thesaurus.data.response.LibrarySimpleInfo
import com.qmuiteam.qmui.widget.QMUIRadiusImageView

class LibraryCurrentListAdapter : BaseQuickAdapter<LibrarySimpleInfo, BaseViewHolder>(R.layout.item_current_library_layout) {
    override fun convert(helper: BaseViewHolder, item: LibrarySimpleInfo) {
        ImageLoader.displayImage(helper.itemView.findViewById<QMUIRadiusImageView>(R.id.qumImgCover), item.coverUrl)
        helper.itemView.findViewById<TextView>(R.id.tvLibraryName).text = item.name
        helper.itemView.findViewById<TextView>(R.id.tvLibraryDec).text = item.description
        // max is set before progress so the bar scales against wordCount; with a wordCount of 200
        // and a currentCount of 50, the bar shows a quarter filled.
        helper.itemView.findViewById<ProgressBar>(R.id.progressBrush).apply {
            max = item.wordCount
            progress = item.currentCount
        }
        // Only type 1 hides the icon, and every other type shows it.
        helper.itemView.findViewById<ImageView>(R.id.ivDictionaryMore).visibility =
            if (item.type == 1) View.GONE else View.VISIBLE
    }
}
