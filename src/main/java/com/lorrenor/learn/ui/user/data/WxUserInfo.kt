/*
 * Immutable data class of nine String and Int fields, with generated equality, copy and toString.
 */
package com.lorrenor.learn.ui.user.data

data class WxUserInfo(
    val openid: String,
    val nickname: String,
    val sex: Int,
    val language: String,
    val headimgurl: String,
    val city: String,
    val province: String,
    val country: String,
    val unionid: String
)
