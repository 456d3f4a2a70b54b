/*
 * Receives JPush notification-arrival callbacks, logs each message and shows its notification text
 * through the toast helper.
 */
package com.lorrenor.learn.service

import android.content.Context
import android.util.Log
import cn.jpush.android.api.NotificationMessage
import cn.jpush.android.service.JPushMessageReceiver
import com.lorrenor.learn.util.toast

/**
 * 极光推送接收广播
 */
class CustomJPushReceiver: JPushMessageReceiver() {
    val PAGE_BINGE_WORD = "bingeWord"  // 狂背单词消息
    val PAGE_SEARCH_WORD = "searchWord"  // 搜索单词消息
    val PAGE_FEEDBACK = "feedback"  // 反馈咨询
    override fun onNotifyMessageArrived(context: Context?, message: NotificationMessage?) {
        super.onNotifyMessageArrived(context, message)
        Log.i(CustomJPushReceiver::class.java.simpleName, "onReceive: " + message)
        // A null message is skipped; inside apply the receiver is named explicitly so toast is
        // called on the receiver, not on the message.
        message?.apply {
            this@CustomJPushReceiver.toast(notificationContent)
        }
    }
}
