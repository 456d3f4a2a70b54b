/*
 * Wraps the search endpoints of SearchService as suspend calls. History, hot words and clearing
 * history pass straight through, while search results and word-click records first build a request
 * body with RequestParam. Page size is fixed at 20 for history and results, and the page index
 * defaults to 1 when the caller omits it.
 */
package com.lorrenor.learn.ui.main.data

import com.lorrenor.learn.net.ApiRequest
import com.lorrenor.learn.net.RequestParam
import com.lorrenor.learn.net.ResponseData
import com.lorrenor.learn.ui.main.data.reponse.HotSearchEntity
import com.lorrenor.learn.ui.main.data.reponse.SearchEntity

/**
 * Desc   : 搜索API
 */
object SearchApi {

    /**
     * @param pageIndex
     * 搜索历史
     */
    suspend fun searchHistory(pageIndex: Int = 1): ResponseData<SearchEntity> {
        // History sends its paging values as query parameters, unlike searchResult, which puts the
        // same paging keys in a request body.
        return ApiRequest.obtainService(SearchService::class.java)
            .getHistorySearch(pageIndex, 20)
    }

    /**
     * @param searchKey
     * @param pageIndex
     * 搜索结果
     */
    suspend fun searchResult(searchKey: String, pageIndex: Int = 1): ResponseData<ArrayList<SearchEntity>> {
        // The body carries searchKey, pageIndex and pageSize; pageSize is always 20, so only the
        // key and page vary per call.
        val params = RequestParam.paramBuild()
            .putParam("searchKey", searchKey)
            .putParam("pageIndex", pageIndex)
            .putParam("pageSize", 20)
            .build()
        return ApiRequest.obtainService(SearchService::class.java).searchResult(params.requestBody())
    }

    /**
     * 热搜词
     */
    suspend fun getHotSearchList(): ResponseData<ArrayList<HotSearchEntity>> {
        return ApiRequest.obtainService(SearchService::class.java).getHotSearchList()
    }

    /**
     * 清空搜索记录
     */
    suspend fun setEmptySearchHistory(): ResponseData<Any> {
        return ApiRequest.obtainService(SearchService::class.java).setEmptySearchHistory()
    }

    /**
     * @param wordId
     * 记录用户点击单词
     */
    suspend fun setWordClickRecord(wordId: String): ResponseData<Any> {
        // Only wordId goes into the body, and the reply is typed Any, so no payload shape is
        // relied on.
        val params = RequestParam.paramBuild()
            .putParam("wordId", wordId)
            .build()
        return ApiRequest.obtainService(SearchService::class.java).setWordClickRecord(params.requestBody())
    }
}
