/*
 * Forwards each argument unchanged to the MainApiService obtained from ApiRequest and returns the
 * server's ResponseData as it comes.
 */
package com.lorrenor.learn.api

import com.lorrenor.learn.net.ApiRequest
import com.lorrenor.learn.net.ResponseData
import com.lorrenor.learn.ui.login.data.response.BaseUserInfo

object MainApi {
    suspend fun getAnonymousToken(machineId: String): ResponseData<BaseUserInfo> {
        return ApiRequest.obtainService(MainApiService::class.java).getAnonymousToken(machineId)
    }

    suspend fun savePushRegId(pushId: String): ResponseData<Any> {
        return ApiRequest.obtainService(MainApiService::class.java).savePushRegId(pushId)
    }

}
