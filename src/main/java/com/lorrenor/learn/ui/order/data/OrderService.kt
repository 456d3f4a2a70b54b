/*
 * Retrofit interface whose suspend POST methods each send a ready-built RequestBody and return a
 * ResponseData parsed by the configured converter. The paths start with "/", so Retrofit resolves
 * them against the host of the base URL and drops any path part of that URL.
 */
package com.lorrenor.learn.ui.order.data

import com.lorrenor.learn.net.ResponseData
import com.lorrenor.learn.ui.order.response.OrderInfo
import com.lorrenor.learn.ui.order.response.OrderList
import com.lorrenor.learn.ui.order.response.WeChatPayResult
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

interface OrderService {
    @POST("/account/pay/subscription/list")
    suspend fun orderList(@Body body: RequestBody): ResponseData<OrderList>

    @POST("/account/pay/trade")
    suspend fun generateOrder(@Body body: RequestBody): ResponseData<OrderInfo>

    @POST("/account/pay/ali/sign")
    suspend fun ailiPay(@Body body: RequestBody): ResponseData<String>

    @POST("/account/pay/wechat/sign")
    suspend fun weChatPay(@Body body: RequestBody): ResponseData<WeChatPayResult>

}
