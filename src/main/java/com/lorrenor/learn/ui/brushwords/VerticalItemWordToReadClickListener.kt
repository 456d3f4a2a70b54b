/*
 * A stateless singleton listener that routes to the word-to-read page through ARouter on any
 * click.
 */
package com.lorrenor.learn.ui.brushwords

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter

object VerticalItemWordToReadClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        ARouter.getInstance().build("/app/wordToRead").navigation()
    }
}
