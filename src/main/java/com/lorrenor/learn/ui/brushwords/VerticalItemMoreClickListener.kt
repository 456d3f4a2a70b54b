/*
 * Handles the "more" button for the current word. When isAnonymousLogin is true, it records the
 * tap as control 1. It then opens an operation dialog built from cached word details, or, if those
 * details belong to another word, it shows loading and requests fresh details. Otherwise it
 * prompts for login.
 */
package com.lorrenor.learn.ui.brushwords

import android.view.View
import com.lorrenor.learn.service.AccountService
import com.lorrenor.learn.ui.dialog.OperationMoreDialog
import com.lorrenor.learn.util.RouterUtil
import com.lorrenor.learn.util.toast

class VerticalItemMoreClickListener(private val fragment: VerticalItemFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (AccountService.isAnonymousLogin()) {
            fragment.apply { mClickView = 1;isClick=true }
            // Cached details are reused only when their word matches the current item's word.
            if (fragment.wordDetails?.word == fragment.brushWordInfo?.word) {
                // Here wordDetails.collection must be non-null, or the !! throws before the dialog
                // is built.
                val operationMoreDialog = OperationMoreDialog.newInstance(
                    fragment.brushWordInfo?.id,
                    fragment.brushWordInfo?.word,
                    {
                        // The dialog reports 0 to add the word to collections and any other value
                        // to remove it.
                        if (it == 0) {
                            fragment.brushWordViewModel?.addCollect(fragment.wordDetails?.id)
                        } else {
                            fragment.brushWordViewModel?.deleteCollect(fragment.wordDetails?.id)
                        }
                    },
                    { fragment.initExplain() },
                    fragment.wordDetails?.collection!!
                )
                operationMoreDialog.show(fragment.childFragmentManager)
            } else {
                fragment.showLoadingDialog()
                fragment.thesaurusViewModel?.getWordDetail(fragment.brushWordInfo?.id)
            }
        } else {
            fragment.toast("请先登录")
            RouterUtil.navigation("/app/login")
        }
    }
}
