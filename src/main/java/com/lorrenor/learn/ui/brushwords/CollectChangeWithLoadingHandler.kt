/*
 * This is the same collection toggle as the plain handler, but it shows the fragment's loading
 * dialog first; 0 adds the word, and any other value deletes it.
 */
package com.lorrenor.learn.ui.brushwords

class CollectChangeWithLoadingHandler(private val fragment: VerticalItemFragment) : (Int) -> Unit {
    override fun invoke(collection: Int) {
        fragment.showLoadingDialog()
        if (collection == 0) {
            fragment.brushWordViewModel?.addCollect(fragment.wordDetails?.id)
        } else {
            fragment.brushWordViewModel?.deleteCollect(fragment.wordDetails?.id)
        }
    }
}
