/*
 * A no-argument callback that asks the fragment to run its explanation setup.
 */
package com.lorrenor.learn.ui.brushwords

class ExplainHandler(private val fragment: VerticalItemFragment) : () -> Unit {
    override fun invoke() {
        fragment.initExplain()
    }
}
