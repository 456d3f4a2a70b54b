/*
 * Gives ViewPager2 one VerticalItemFragment per BrushWordInfo, reading a list it shares with its
 * owner, so the owner's direct changes show after a notify call. New data is appended with a range
 * insert, and clearing redraws every page.
 */
package com.lorrenor.learn.ui.brushwords

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.lorrenor.learn.ui.brushwords.data.response.BrushWordInfo

class BrushListAdapter(
    fragment: Fragment,
    val list: ArrayList<BrushWordInfo>,
    val autoNextColumnListener: AutoNextColumnListener,
    val word: String?,
    val single: String?
) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int {
        return list.size
    }

    fun addData(newData: ArrayList<BrushWordInfo>) {
        val start = list.size
        list.addAll(newData)
        notifyItemRangeInserted(start, newData.size)
    }

    @Suppress("MemberVisibilityCanPrivate")
    fun clearData() {
        list.clear()
        notifyDataSetChanged()
    }
    @Suppress("DEPRECATION")
    override fun createFragment(position: Int): Fragment {
        // A position past the list end puts a null item in the bundle.
        val brushWordInfo = if (position < list.size) list[position] else null
        val fragment = VerticalItemFragment()
        val bundle = Bundle()
        bundle.putParcelable("brushWordInfo", brushWordInfo)
        // The single value is passed on only when it is neither null nor empty.
        if (single.isNullOrEmpty().not()) {
            bundle.putString("single", single)
        }
        fragment.arguments = bundle
        return fragment
    }
}
