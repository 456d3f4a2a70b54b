/*
 * Mutable holder of six token fields, without data-class equality, copy or toString.
 */
package com.lorrenor.learn.ui.user.data

class WxUserToken(
    var access_token: String,
    var expires_in: Long,
    var refresh_token: String,
    var openid: String,
    var scope: String,
    var unionid: String
)
