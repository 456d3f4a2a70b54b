/*
 * Shows a short toast from any thread: on the main thread it shows at once, and elsewhere the same
 * runnable is posted to a main-looper Handler and shows later.
 */
package com.lorrenor.learn.util

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.lorrenor.learn.AnihowApp

// 短 Toast，用应用 context，在主线程显示；接收者只作调用处的标记
fun Any.toast(msg: String?) = toast(this, msg)

@JvmName("toastOf")
fun toast(target: Any?, msg: String?) {
    val show = Runnable { Toast.makeText(AnihowApp.getContext(), msg, Toast.LENGTH_SHORT).show() }
    if (Looper.myLooper() == Looper.getMainLooper()) show.run() else Handler(Looper.getMainLooper()).post(show)
}
