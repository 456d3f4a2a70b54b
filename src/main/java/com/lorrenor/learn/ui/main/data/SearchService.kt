package com.lorrenor.learn.ui.main.data

import com.lorrenor.learn.net.ResponseData
import com.lorrenor.learn.ui.main.data.reponse.HotSearchEntity
import com.lorrenor.learn.ui.main.data.reponse.SearchEntity

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Desc   : 搜索Service
 */
interface SearchService {

    /**
     * @param pageIndex
     * @param pageSize
     * 搜索历史（分页）
     */
    @POST("/account/search/history")
    suspend fun getHistorySearch(@Query("pageIndex") pageIndex: Int, @Query("pageSize") pageSize: Int): ResponseData<SearchEntity>

    /**
     * 热搜词
     */
    @POST("/word/search/hot")
    suspend fun getHotSearchList(): ResponseData<ArrayList<HotSearchEntity>>

    /**
     * 清空搜索记录
     */
    @POST("/account/search/history/clear")
    suspend fun setEmptySearchHistory(): ResponseData<Any>

    /**
     * 记录用户点击单词
     * @param requestBody
     */
    @POST("/word/word/click/record")
    suspend fun setWordClickRecord(@Body requestBody: RequestBody): ResponseData<Any>

    /**
     * @param requestBody
     * 搜索结果
     */
    @POST("/word/search/result")
    suspend fun searchResult(@Body requestBody: RequestBody): ResponseData<ArrayList<SearchEntity>>
}
