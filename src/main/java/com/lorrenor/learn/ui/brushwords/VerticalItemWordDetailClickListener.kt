/*
 * Handles taps on the word-detail control by recording the tap as control 0. It shows a
 * word-detail popup when the cached details match the current word; otherwise it shows loading and
 * requests details.
 */
package com.lorrenor.learn.ui.brushwords

import android.app.Activity
import android.view.View
import com.lorrenor.learn.ui.brushwords.video.WordDetailPopupwindow

class VerticalItemWordDetailClickListener(private val fragment: VerticalItemFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.apply { mClickView = 0;isClick=true }
        if (fragment.wordDetails?.word == fragment.brushWordInfo?.word) {
            // The popup is built once and stored on the fragment, and later taps reuse it.
            if (fragment.mPop != null) {
                fragment.mPop?.showPopWin()
            } else {
                fragment.mPop =
                    WordDetailPopupwindow(fragment.mActivity as Activity, fragment.wordDetails!!, true) {
                        // Collection changes from the popup show loading first; 0 adds the word,
                        // and any other value deletes it.
                        fragment.showLoadingDialog()
                        if (it == 0) {
                            fragment.brushWordViewModel?.addCollect(fragment.wordDetails?.id)
                        } else {
                            fragment.brushWordViewModel?.deleteCollect(fragment.wordDetails?.id)
                        }
                    }
                fragment.mPop?.showPopWin()
            }
        } else {
            fragment.showLoadingDialog()
            fragment.thesaurusViewModel?.getWordDetail(fragment.brushWordInfo?.id)
        }
    }
}
