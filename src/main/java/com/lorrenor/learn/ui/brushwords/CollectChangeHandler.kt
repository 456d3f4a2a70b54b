/*
 * Maps a collection state to a view-model call: 0 adds the current word to collections, and any
 * other value removes it.
 */
package com.lorrenor.learn.ui.brushwords

class CollectChangeHandler(private val fragment: VerticalItemFragment) : (Int) -> Unit {
    override fun invoke(collection: Int) {
        if (collection == 0) {
            fragment.brushWordViewModel?.addCollect(fragment.wordDetails?.id)
        } else {
            fragment.brushWordViewModel?.deleteCollect(fragment.wordDetails?.id)
        }
    }
}
