/*
 * Declares the Retrofit POST endpoints behind BrushApi; every method takes a prebuilt RequestBody
 * and is a suspend function, so calls must run inside a coroutine.
 */
package com.lorrenor.learn.ui.brushwords.data

import com.lorrenor.learn.net.ResponseData
import com.lorrenor.learn.ui.brushwords.data.response.WordBrushResponse

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.POST

interface BrushApiService {
    @POST("/word/word/list")
    suspend fun getBrushList(@Body requestBody: RequestBody): ResponseData<WordBrushResponse>

    @POST("/word/collect/add")
    suspend fun collectWord(@Body requestBody: RequestBody): ResponseData<Any>

    @POST("/word/collect/delete")
    suspend fun deleteCollect(@Body requestBody: RequestBody): ResponseData<Any>

    @POST("/word/word/error")
    suspend fun reportError(@Body requestBody: RequestBody): ResponseData<Any>

    @POST("/word/word/hide")
    suspend fun hideWord(@Body requestBody: RequestBody): ResponseData<Any>

    /**
     * Named repeatWord but saves user config; BrushApi.hideDef and BrushApi.repeatWord both post
     * here with different keys.
     */
    @POST("/account/user/config/save")
    suspend fun repeatWord(@Body requestBody: RequestBody): ResponseData<Any>

    /**
     * Receives the libraryId parameter built by BrushApi.filterWord.
     */
    @POST("/word/library/user/filter")
    suspend fun filterLibrary(@Body requestBody: RequestBody): ResponseData<Any>
}
