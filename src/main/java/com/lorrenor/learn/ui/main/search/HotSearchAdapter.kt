/*
 * Binds each HotSearchEntity to an item_hot_search row, putting its word into tvHotTitle; no click
 * handling is set up here.
 */
package com.lorrenor.learn.ui.main.search

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrenor.learn.R
import com.lorrenor.learn.ui.main.data.reponse.HotSearchEntity

/**
 * 热门搜索
 */
class HotSearchAdapter : BaseQuickAdapter<HotSearchEntity, BaseViewHolder>(R.layout.item_hot_search) {

    override fun convert(holder: BaseViewHolder, item: HotSearchEntity) {
        holder.setText(R.id.tvHotTitle, item.word)
    }
}
