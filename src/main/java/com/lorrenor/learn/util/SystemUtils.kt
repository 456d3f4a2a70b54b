/*
 * Small system helpers: a network check through the application context, a plain-text clipboard
 * copy through the caller's context, and the build's version name.
 */
package com.lorrenor.learn.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.net.ConnectivityManager
import com.lorrenor.learn.AnihowApp
import com.lorrenor.learn.BuildConfig

object SystemUtils {

    // 是否有可用网络
    fun isNetworkConnected(): Boolean {
        // The cast is nullable and the chain is compared with true, so a missing service or no
        // active network both give false.
        val manager = AnihowApp.getContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        return manager?.activeNetworkInfo?.isConnected == true
    }

    // 复制到剪贴板
    fun setClipboardContent(context: Context, content: String) {
        val manager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        manager.setPrimaryClip(ClipData.newPlainText(null, content))
    }

    // 版本名
    fun getAppVersion(): String = BuildConfig.VERSION_NAME
}
