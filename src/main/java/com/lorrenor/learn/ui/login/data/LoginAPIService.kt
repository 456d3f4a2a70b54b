/*
 * Retrofit interface for the account endpoints: registration, SMS code requests, password reset,
 * mobile and password login, and third-party login. Each suspend method sends a POST and decodes
 * the reply into ResponseData, with BaseUserInfo as the payload for the two login calls. The
 * mobile number and SMS code go in the query string. The password goes in a form-encoded body, so
 * each method with a @Field parameter must also carry @FormUrlEncoded.
 */
package com.lorrenor.learn.ui.login.data

import com.lorrenor.learn.net.ResponseData
import com.lorrenor.learn.ui.login.data.response.BaseUserInfo
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Query

interface LoginAPIService {

    /**
     * 注册
     */
    @FormUrlEncoded
    @POST("/account/user/register")
    suspend fun register(
        @Query("mobile") mobile: String,
        @Query("smsCode") smsCode: String,
        @Field("password") password: String
    ): ResponseData<Any>

    /**
     * 注册短信验证码
     */
    @POST("/account/sms/send/register")
    suspend fun registerSendCode(@Query("mobile") mobile: String): ResponseData<Any>

    /**
     * 忘记密码 短信验证码
     */
    @POST("/account/sms/send/password/reset")
    suspend fun forgetPwdSendCode(@Query("mobile") mobile: String): ResponseData<Any>

    /**
     * 重置密码
     */
    @FormUrlEncoded
    @POST("/account/user/password/reset")
    suspend fun resetPwd(
        @Query("mobile") mobile: String,
        @Field("password") password: String,
        @Query("smsCode") smsCode: String
    ): ResponseData<Any>

    /**
     * 密码登录
     */
    @FormUrlEncoded
    @POST("/account/user/login/mobile")
    suspend fun login(
        @Query("mobile") mobile: String,
        @Field("password") password: String
    ): ResponseData<BaseUserInfo>

    /**
     * 三方登录
     */
    @POST("/account/user/login/third")
    suspend fun thirdLogin(@Body body: RequestBody): ResponseData<BaseUserInfo>


}
