/*
 * Declares the Retrofit endpoints behind UserApi, and Retrofit builds the implementation. Paths
 * start with a slash, so they resolve from the host root of the base url rather than below any
 * path it has.
 */
package com.lorrenor.learn.ui.user.data

import com.lorrenor.learn.net.ResponseData
import com.lorrenor.learn.ui.login.data.response.UserInfo
import com.lorrenor.learn.ui.main.data.reponse.FeedbackEntity
import com.lorrenor.learn.ui.main.data.reponse.StudyPlanEntity
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

interface UserService {

    @POST("/account/feedback/save")
    suspend fun feedBack(@Body body: RequestBody): ResponseData<Any>

    /**
     * Declared as POST with no body parameter, as are accountInfo, uploadImage and
     * getUserStudyPlan, so only the path identifies the request.
     */
    @POST("/account/feedback/list")
    suspend fun feedBackList(): ResponseData<FeedbackEntity>

    @POST("/account/sms/send/bind")
    suspend fun sendBindCode(@Body body: RequestBody): ResponseData<Any>

    @POST("/account/user/bind/mobile")
    suspend fun bindMobile(@Body body: RequestBody): ResponseData<Any>

    @POST("/account/user/info")
    suspend fun accountInfo(): ResponseData<UserInfo>

    /**
     * oss and the two WeChat calls are the only GET methods here.
     */
    @GET("/account/upload/oss/sts")
    suspend fun oss(): ResponseData<OssInfo>

    @POST("/account/upload/sign/image")
    suspend fun uploadImage(): ResponseData<UploadResult>

    @POST("/account/user/bind/third")
    suspend fun bindThird(@Body body: RequestBody): ResponseData<Any>

    @POST("/account/user/info/update")
    suspend fun updateNicknameAndAvatar(@Body body: RequestBody): ResponseData<Any>

    @POST("/account/user/config/save")
    suspend fun saveConfig(@Body body: RequestBody): ResponseData<Any>

    @GET
    suspend fun weChatToken(@Url url : String): WxUserToken

    @GET
    suspend fun weChatUserInfo(@Url url : String): WxUserInfo

    @POST("/account/user/plan")
    suspend fun getUserStudyPlan(): ResponseData<StudyPlanEntity>
}
