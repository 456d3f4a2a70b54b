/*
 * Facade that turns plain login-screen arguments into LoginAPIService calls. Each method calls
 * ApiRequest.obtainService for the service and returns the server's ResponseData as is, without
 * checking it.
 */
package com.lorrenor.learn.ui.login.data

import com.lorrenor.learn.net.ApiRequest
import com.lorrenor.learn.net.RequestParam
import com.lorrenor.learn.net.ResponseData
import com.lorrenor.learn.ui.login.data.response.BaseUserInfo

object LoginApi {

    ///注册
    suspend fun register(
        mobile: String, pwd: String, smsCode: String
    ): ResponseData<Any> {
        // The arguments are reordered here because this method takes (mobile, pwd, smsCode) while
        // the service expects (mobile, smsCode, password). Passing them straight through would
        // send the SMS code as the password.
        return ApiRequest.obtainService(LoginAPIService::class.java)
            .register(mobile, smsCode, pwd)
    }

    ///注册短信验证码
    suspend fun registerSendCode(mobile: String): ResponseData<Any> {
        return ApiRequest.obtainService(LoginAPIService::class.java)
            .registerSendCode(mobile)
    }

    ///忘记密码 短信验证码
    suspend fun forgetPwdSmsCode(mobile: String): ResponseData<Any> {
        return ApiRequest.obtainService(LoginAPIService::class.java)
            .forgetPwdSendCode(mobile)
    }

    ///重置密码
    suspend fun resetPwd(
        mobile: String, pwd: String, smsCode: String
    ): ResponseData<Any> {
        // Unlike register, the service's resetPwd already takes (mobile, password, smsCode), so
        // the arguments pass through in the same order.
        return ApiRequest.obtainService(LoginAPIService::class.java)
            .resetPwd(mobile, pwd, smsCode)
    }

    ///密码登录
    suspend fun login(
        mobile: String, pwd: String
    ): ResponseData<BaseUserInfo> {
        return ApiRequest.obtainService(LoginAPIService::class.java)
            .login(mobile, pwd)
    }

    ///三方登录
    suspend fun thirdLogin(
        thirdId: String,
        type: String,
        accessToken: String = "",
        avatar: String = "",
        name: String = ""
    ): ResponseData<BaseUserInfo> {
        // Third-party login sends a request body built with RequestParam under five keys. When the
        // caller omits accessToken, avatar or name, they reach putParam as empty strings.
        return ApiRequest.obtainService(LoginAPIService::class.java)
            .thirdLogin(
                RequestParam.paramBuild().putParam("thirdId", thirdId).putParam("type", type)
                    .putParam("accessToken", accessToken).putParam("avatar", avatar)
                    .putParam("name", name).build().requestBody()
            )
    }
}
