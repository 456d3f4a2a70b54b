/*
 * Glide avatar loading that uses the default image both as placeholder and as error fallback.
 */
package com.lorrenor.learn.util

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.lorrenor.learn.R

// Glide 加载头像，url 为空或加载失败时显示默认头像
fun load(view: ImageView, url: String?) {
    Glide.with(view.context).load(url).placeholder(R.drawable.icon_default_avatar).error(R.drawable.icon_default_avatar).into(view)
}

/**
 * Avoids a JVM signature clash with load(ImageView, String).
 */
@JvmName("loadInto")
fun ImageView.load(url: String?) = load(this, url)
