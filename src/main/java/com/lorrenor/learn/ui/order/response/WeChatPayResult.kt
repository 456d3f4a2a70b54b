package com.lorrenor.learn.ui.order.response

import com.google.gson.annotations.SerializedName

/**
 * 微信支付下单参数
 */
class WeChatPayResult(
    val partnerid: String,
    val prepayid: String,
    @SerializedName("package") val packageName: String,
    val noncestr: String,
    val timestamp: String,
    val sign: String
)
