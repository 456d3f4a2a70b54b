/*
 * Supplies the list library's stock load-more footer, a new instance on every call.
 */
package com.lorrenor.learn.weight

import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView

// 列表加载更多的底部视图
object LoadMore {
    fun getLoadMoreView(): BaseLoadMoreView = SimpleLoadMoreView()
}
