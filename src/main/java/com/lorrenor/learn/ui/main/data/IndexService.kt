package com.lorrenor.learn.ui.main.data

import com.lorrenor.learn.net.ResponseData
import com.lorrenor.learn.ui.main.data.reponse.WordDataList

import retrofit2.http.POST

/**
 * Desc   : 主页模块请求接口
 */
interface IndexService {

    /**
     * 推荐数据
     */
    @POST("/word/recommend/user")
    suspend fun recommendData(): ResponseData<WordDataList>

    /**
     * 发现数据
     */
    @POST("/word/recommend/discover")
    suspend fun discoverData(): ResponseData<WordDataList>
}
