package com.lorrenor.learn.service

import cn.jpush.android.service.JCommonService

/**
 * 极光推送
 */
class CustomJPushService: JCommonService() {
}
