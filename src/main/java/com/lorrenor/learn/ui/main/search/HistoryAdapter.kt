/*
 * Binds each HistoryList entry to a row showing its text in tvUser; LoadMoreModule gives the
 * adapter the library's load-more support for paged history.
 */
package com.lorrenor.learn.ui.main.search

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrenor.learn.R
import com.lorrenor.learn.ui.main.data.reponse.HistoryList

/**
 * 搜索历史，分页加载
 */
class HistoryAdapter : BaseQuickAdapter<HistoryList, BaseViewHolder>(R.layout.cell_search_item),
    LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: HistoryList) {
        holder.setText(R.id.tvUser, item.text)
    }
}
