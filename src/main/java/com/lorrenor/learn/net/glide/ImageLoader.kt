/*
 * Loads the image at url into the view through GlideHelper, using the view's context.
 */
package com.lorrenor.learn.net.glide

import android.widget.ImageView

object ImageLoader {
    fun displayImage(view: ImageView,url:String){
        GlideHelper.with(view.context).load(url).into(view)
    }
}
