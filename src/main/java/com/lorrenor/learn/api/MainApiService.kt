/*
 * Declares Retrofit endpoints that send their single argument as a URL query parameter on a POST
 * rather than in the body, decoding a ResponseData reply.
 */
package com.lorrenor.learn.api

import com.lorrenor.learn.net.ResponseData
import com.lorrenor.learn.ui.login.data.response.BaseUserInfo
import retrofit2.http.POST
import retrofit2.http.Query

interface MainApiService {
    @POST("/account/user/login/machine")
    suspend fun getAnonymousToken(@Query("machineId") machineId: String): ResponseData<BaseUserInfo>

    @POST("/account/user/push/save")
    suspend fun savePushRegId(@Query("pushId") pushId: String): ResponseData<Any>
}
