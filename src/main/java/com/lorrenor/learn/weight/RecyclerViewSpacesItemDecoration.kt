/*
 * Gives every list item the same four insets, read from the map each time offsets are asked for.
 */
package com.lorrenor.learn.weight

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

// 列表项四周的间距(px)，key 为 top_decoration、bottom_decoration、left_decoration、right_decoration
class RecyclerViewSpacesItemDecoration(private val spaces: HashMap<String, Int>) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // A missing key counts as 0. For example, a map holding only top_decoration=10 puts 10 px
        // above each item, so neighbouring items end up 10 px apart.
        outRect.set(
            spaces["left_decoration"] ?: 0,
            spaces["top_decoration"] ?: 0,
            spaces["right_decoration"] ?: 0,
            spaces["bottom_decoration"] ?: 0
        )
    }
}
