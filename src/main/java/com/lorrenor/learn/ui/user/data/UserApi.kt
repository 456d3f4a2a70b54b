/*
 * Wraps each UserService call for callers such as screens. Every method fetches the service
 * through ApiRequest.obtainService on each call. Methods that send data build a request body from
 * named parameters through RequestParam, while the rest send nothing. All are suspend functions,
 * so they must be called from a coroutine. They return the server's ResponseData wrapper, except
 * the two WeChat calls, which return raw objects fetched from a full url.
 */
package com.lorrenor.learn.ui.user.data

import com.lorrenor.learn.net.ApiRequest
import com.lorrenor.learn.net.RequestParam
import com.lorrenor.learn.net.ResponseData
import com.lorrenor.learn.ui.login.data.response.UserInfo
import com.lorrenor.learn.ui.main.data.reponse.FeedbackEntity
import com.lorrenor.learn.ui.main.data.reponse.StudyPlanEntity

object UserApi {

    /**
     * Tags every feedback entry with end set to android alongside the text.
     */
    suspend fun feedBack(content : String): ResponseData<Any> {
        return ApiRequest.obtainService(UserService::class.java).feedBack(
            RequestParam.paramBuild()
                .putParam("content", content)
                .putParam("end", "android")
                .build()
                .requestBody()
        )
    }

    suspend fun feedBackList(): ResponseData<FeedbackEntity> {
        return ApiRequest.obtainService(UserService::class.java).feedBackList()
    }

    /**
     * Pairs with sendBindCode, which takes the same mobile number; here the number, sms code and
     * password go in one body.
     */
    suspend fun bindMobile(mobile: String,smsCode : String,password : String): ResponseData<Any> {
        return ApiRequest.obtainService(UserService::class.java).bindMobile(
            RequestParam.paramBuild()
                .putParam("mobile", mobile)
                .putParam("smsCode", smsCode)
                .putParam("password", password)
                .build()
                .requestBody()
        )
    }

    suspend fun sendBindCode(mobile: String): ResponseData<Any> {
        return ApiRequest.obtainService(UserService::class.java).sendBindCode(
            RequestParam.paramBuild()
                .putParam("mobile", mobile)
                .build()
                .requestBody()
        )
    }

    suspend fun accountInfo(): ResponseData<UserInfo>{
        return ApiRequest.obtainService(UserService::class.java).accountInfo()
    }

    suspend fun oss(): ResponseData<OssInfo>{
        return ApiRequest.obtainService(UserService::class.java).oss()
    }
    /**
     * Sends no body; the returned UploadResult carries a key1 and a url.
     */
    suspend fun uploadImage(): ResponseData<UploadResult>{
        return ApiRequest.obtainService(UserService::class.java).uploadImage()
    }

    suspend fun bindThird(thirdId: String,type : String): ResponseData<Any> {
        return ApiRequest.obtainService(UserService::class.java).bindThird(
            RequestParam.paramBuild()
                .putParam("thirdId", thirdId)
                .putParam("type", type)
                .build()
                .requestBody()
        )
    }

    suspend fun updateNicknameAndAvatar(name: String,avatar : String): ResponseData<Any> {
        return ApiRequest.obtainService(UserService::class.java).updateNicknameAndAvatar(
            RequestParam.paramBuild()
                .putParam("name", name)
                .putParam("avatar", avatar)
                .build()
                .requestBody()
        )
    }

    /**
     * Booleans go out as 1 or 0, while the two type codes pass through as given; for example,
     * dayHint true, hotHint false and repeat true send 1, 0 and 1. Callers resend all five values,
     * as VoiceActivity does when only the gender type changes.
     */
    suspend fun saveConfig(dayHint: Boolean, hotHint: Boolean, audioLanuageType: Int,audioGenderType : Int,repeat : Boolean): ResponseData<Any> {
        return ApiRequest.obtainService(UserService::class.java).saveConfig(
            RequestParam.paramBuild()
                .putParam("dayHint", if(dayHint) 1 else 0)
                .putParam("hotHint", if(hotHint) 1 else 0)
                .putParam("audioLanuageType", audioLanuageType)
                .putParam("audioGenderType", audioGenderType)
                .putParam("repeat", if(repeat) 1 else 0)
                .build()
                .requestBody()
        )
    }

    //微信相关

    suspend fun weChatToken(url: String): WxUserToken{
        // The url is used as given, so it must be complete, query included, and the result is not
        // wrapped in ResponseData.
        return ApiRequest.obtainService(UserService::class.java).weChatToken(url)
    }

    suspend fun weChatUserInfo(url: String): WxUserInfo{
        return ApiRequest.obtainService(UserService::class.java).weChatUserInfo(url)
    }

    suspend fun getUserStudyPlan(): ResponseData<StudyPlanEntity> {
        return ApiRequest.obtainService(UserService::class.java).getUserStudyPlan()
    }
}
