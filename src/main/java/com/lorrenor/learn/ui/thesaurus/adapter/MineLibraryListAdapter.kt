/*
 * Shows each thesaurus tab as a row with its title, summary and a nested list of its libraries.
 * Tapping a nested library opens the library detail route with that library's id and data.
 */
package com.lorrenor.learn.ui.thesaurus.adapter

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrenor.learn.R
import com.lorrenor.learn.ui.thesaurus.data.response.LibraryInfo
import com.lorrenor.learn.ui.thesaurus.data.response.ThesaurusTabInfo

class MineLibraryListAdapter : BaseQuickAdapter<ThesaurusTabInfo, BaseViewHolder>(R.layout.item_mine_library_layout) {
    override fun convert(helper: BaseViewHolder, item: ThesaurusTabInfo) {

        helper.itemView.findViewById<AppCompatTextView>(R.id.tvTitle).text = item.name
        helper.itemView.findViewById<AppCompatTextView>(R.id.tvSummary).text = item.description
        // A new LibraryListAdapter and click listener are built on every bind, so a recycled row
        // shows the current item's libraryList.
        val adapter = LibraryListAdapter(item.libraryList)
        val recyclerView = helper.itemView.findViewById<RecyclerView>(R.id.rlvLibraryList)
        recyclerView.adapter = adapter
        adapter.setOnItemClickListener { adapter, _, position ->
            val info = adapter.getItem(position) as? LibraryInfo
            info?.let {
                ARouter.getInstance().build("/app/libraryDetail")
                    .withString("libraryId", info.id)
                    .withSerializable("libraryInfo",info)
                    .navigation()
            }
        }
    }
}
