/*
 * Builds URLs: a shared query suffix appended to web page addresses, and the two WeChat OAuth
 * endpoints filled in from the constants above.
 */
package com.lorrenor.learn.util

import com.lorrenor.learn.BuildConfig

private const val WECHAT_APP_ID = "YOUR_WECHAT_APP_ID"
private const val WECHAT_APP_SECRET = "YOUR_WECHAT_APP_SECRET"

// 给网页地址加上公共参数
@JvmName("addParameterTo")
fun String.addParameter(): String {
    // Picks the joiner so the query stays well formed: "a?" and "a&" get nothing, "a?x=1" gets
    // "&", and a bare "a" gets "?".
    val separator = if (endsWith("?") || endsWith("&")) "" else if (contains("?")) "&" else "?"
    return "$this${separator}version=${BuildConfig.VERSION_NAME}&platform=android"
}

/**
 * Both this and the extension compile to a static method taking one String, so the extension's
 * JvmName keeps them from clashing.
 */
fun addParameter(url: String): String = url.addParameter()

// 微信：用 code 换 access_token
fun buildTokenUrl(code: String): String =
    "https://api.weixin.qq.com/sns/oauth2/access_token?appid=$WECHAT_APP_ID&secret=$WECHAT_APP_SECRET&code=$code&grant_type=authorization_code"

// 微信：取用户信息
fun buildUserInfoUrl(accessToken: String, openId: String): String =
    "https://api.weixin.qq.com/sns/userinfo?access_token=$accessToken&openid=$openId"
