/*
 * Exposes the two home-screen word lists as suspend calls; each one obtains an IndexService from
 * ApiRequest and returns its ResponseData<WordDataList> unchanged, so it must run inside a
 * coroutine.
 */
package com.lorrenor.learn.ui.main.data

import com.lorrenor.learn.net.ApiRequest
import com.lorrenor.learn.net.ResponseData
import com.lorrenor.learn.ui.main.data.reponse.WordDataList

/**
 * Desc   : 首页请求接口
 */
object IndexApi {

    /**
     * 推荐数据
     */
    suspend fun recommendData(): ResponseData<WordDataList> {
        return ApiRequest.obtainService(IndexService::class.java).recommendData()
    }

    /**
     * 发现数据
     */
    suspend fun discoverData(): ResponseData<WordDataList> {
        return ApiRequest.obtainService(IndexService::class.java).discoverData()
    }
}
