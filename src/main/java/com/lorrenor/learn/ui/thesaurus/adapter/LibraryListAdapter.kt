/*
 * Binds each LibraryInfo to a card with its cover, name, a count label, summary and a flag icon.
 * The account state decides whether the flag shows a lock or an added/not-added marker. The list
 * is passed in at construction, so a parent row can create one adapter per group.
 */
package com.lorrenor.learn.ui.thesaurus.adapter

import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrenor.learn.R
import com.lorrenor.learn.net.glide.ImageLoader
import com.lorrenor.learn.service.AccountService
import com.lorrenor.learn.ui.thesaurus.data.response.LibraryInfo
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2

class LibraryListAdapter(libraryList: ArrayList<LibraryInfo>) :
    BaseQuickAdapter<LibraryInfo, BaseViewHolder>(R.layout.item_library_layout, libraryList) {

    override fun convert(helper: BaseViewHolder, item: LibraryInfo) {
        ImageLoader.displayImage(helper.itemView.findViewById<QMUIRadiusImageView2>(R.id.ivLibraryCoverImg), item.coverUrl)
        helper.itemView.findViewById<AppCompatTextView>(R.id.tvLibraryName).text = item.name
        helper.itemView.findViewById<AppCompatTextView>(R.id.tvWordCount).text = "${item.wordCount}句"
        helper.itemView.findViewById<AppCompatTextView>(R.id.tvLibrarySummary).text = item.description
        // The lock icon shows unless the account is both an anonymous login and a member; in that
        // case, isAdd picks the selected or unselected marker.
        val showLock =
            (AccountService.isAnonymousLogin() && AccountService.isMember())
        helper.getView<ImageView>(R.id.ivFlag)
            .setImageResource(if (!showLock) R.drawable.icon_lock else if (item.isAdd) R.drawable.ic_library_select else R.drawable.ic_library_un_select)
    }
}
