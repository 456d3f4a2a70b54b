/*
 * Opens an ARouter path, optionally from an activity with a request code so the result comes back
 * to it.
 */
package com.lorrenor.learn.util

import android.app.Activity
import com.alibaba.android.arouter.launcher.ARouter

// ARouter 页面跳转
object RouterUtil {

    fun navigation(path: String) {
        ARouter.getInstance().build(path).navigation()
    }

    fun navigation(path: String, activity: Activity, requestCode: Int) {
        ARouter.getInstance().build(path).navigation(activity, requestCode)
    }
}
