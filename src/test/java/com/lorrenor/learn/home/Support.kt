package com.lorrenor.learn.home

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lorrenor.learn.waitUntil

/** The row view at a position of a laid out list. */
fun row(rv: RecyclerView, position: Int): View {
    waitUntil { rv.findViewHolderForAdapterPosition(position) != null }
    return rv.findViewHolderForAdapterPosition(position)!!.itemView
}
