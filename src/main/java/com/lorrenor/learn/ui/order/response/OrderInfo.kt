package com.lorrenor.learn.ui.order.response

/**
 * 下单结果
 */
class OrderInfo(val tradeNo: String, val totalFee: Float, val tradeName: String)
