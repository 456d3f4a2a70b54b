/*
 * Picks resultStatus, result and memo out of a raw map; a null map or a missing key gives null.
 */
package com.lorrenor.learn.ui.order

/**
 * 支付宝支付结果，resultStatus 为 "9000" 表示支付成功
 */
class PayResult(rawResult: Map<String, String>?) {
    val resultStatus: String? = rawResult?.get("resultStatus")
    val result: String? = rawResult?.get("result")
    val memo: String? = rawResult?.get("memo")
}
