/*
 * Binds each LibraryInfo search result to a row showing its name in tvUser; LoadMoreModule gives
 * the adapter the library's load-more support for paged results.
 */
package com.lorrenor.learn.ui.thesaurus.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrenor.learn.R
import com.lorrenor.learn.ui.thesaurus.data.response.LibraryInfo

/**
 * 词库搜索结果，分页加载
 */
class LibrarySearchAdapter : BaseQuickAdapter<LibraryInfo, BaseViewHolder>(R.layout.cell_library_search_item),
    LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: LibraryInfo) {
        holder.setText(R.id.tvUser, item.name)
    }
}
