/*
 * Feeds a ViewPager2 with one HorizontalItemFragment per example sentence, giving each page its
 * WordSimpleInfo and the shared word through fragment arguments.
 */
package com.lorrenor.learn.ui.brushwords

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.lorrenor.learn.ui.brushwords.data.response.WordSimpleInfo

class HorizontalVideoAdapter(
    fragment: Fragment,
    private val wordExampleList: ArrayList<WordSimpleInfo>?,
    private val word: String,
) :
    FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int {
        // A null example list gives zero pages.
        return wordExampleList?.size ?: 0
    }

    override fun createFragment(position: Int): Fragment {
        // The bounds check mirrors getItemCount; an out-of-range position still yields a page, but
        // with a null wordSimpleInfo argument.
        val wordSimpleInfo = if (position < (wordExampleList?.size ?: 0)) {
            wordExampleList?.get(position)
        } else {
            null
        }
        val horizontalFragment = HorizontalItemFragment()
        val bundle = Bundle()
        bundle.putParcelable("wordSimpleInfo", wordSimpleInfo)
        bundle.putString("word", word)
        horizontalFragment.arguments = bundle
        return horizontalFragment
    }
}
