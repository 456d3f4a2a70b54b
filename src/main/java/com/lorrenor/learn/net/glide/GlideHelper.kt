/*
 * Shortcut that returns Glide's request manager bound to the given context.
 */
package com.lorrenor.learn.net.glide

import android.content.Context
import com.bumptech.glide.Glide

object GlideHelper {
    fun with(context: Context) = Glide.with(context)
}
