/*
 * Builds the request for each order endpoint: every suspend function gets OrderService from
 * ApiRequest, turns named parameters into a body through RequestParam, and returns the
 * ResponseData unchanged. Nothing here catches errors, so any exception from the call reaches the
 * caller. The plan list always sends type as the string "1", while generateOrder sends the
 * caller's Int.
 */
package com.lorrenor.learn.ui.order.data

import com.lorrenor.learn.net.ApiRequest
import com.lorrenor.learn.net.RequestParam
import com.lorrenor.learn.net.ResponseData
import com.lorrenor.learn.ui.order.response.OrderInfo
import com.lorrenor.learn.ui.order.response.OrderList
import com.lorrenor.learn.ui.order.response.WeChatPayResult

object OrderApi {

    suspend fun orderList(): ResponseData<OrderList> {
        return ApiRequest.obtainService(OrderService::class.java)
            .orderList(
                RequestParam
                    .paramBuild()
                    .putParam("type", "1")
                    .build()
                    .requestBody()
            )
    }

    /**
     * Creates an order for an edition; the returned OrderInfo holds what the pay calls below need.
     */
    suspend fun generateOrder(editionId: String, type: Int): ResponseData<OrderInfo> {
        return ApiRequest.obtainService(OrderService::class.java)
            .generateOrder(
                RequestParam
                    .paramBuild()
                    .putParam("editionId", editionId)
                    .putParam("type", type)
                    .build()
                    .requestBody()
            )
    }

    /**
     * Requests an Alipay signature, sending the name under the key "body"; the reply is a plain
     * string.
     */
    suspend fun ailiPay(orderNo: String, amount: Float, name: String): ResponseData<String> {
        return ApiRequest.obtainService(OrderService::class.java)
            .ailiPay(
                RequestParam
                    .paramBuild()
                    .putParam("orderNo", orderNo)
                    .putParam("amount", amount)
                    .putParam("body", name)
                    .build()
                    .requestBody()
            )
    }

    /**
     * Same parameters as ailiPay, but the reply is parsed into a WeChatPayResult.
     */
    suspend fun weChatPay(
        orderNo: String,
        amount: Float,
        body: String
    ): ResponseData<WeChatPayResult> {
        return ApiRequest.obtainService(OrderService::class.java)
            .weChatPay(
                RequestParam
                    .paramBuild()
                    .putParam("orderNo", orderNo)
                    .putParam("amount", amount)
                    .putParam("body", body)
                    .build()
                    .requestBody()
            )
    }

}
