/*
 * Wraps each ThesaurusApiServices endpoint in a suspend function with no state of its own. Each
 * function gets the service from ApiRequest and packs its arguments with RequestParam's builder.
 * It then returns the ResponseData unchanged. Nothing here catches failures, so errors from a call
 * reach the coroutine that made it.
 */
package com.lorrenor.learn.ui.thesaurus.data

import com.lorrenor.learn.net.ApiRequest
import com.lorrenor.learn.net.RequestParam
import com.lorrenor.learn.net.ResponseData
import com.lorrenor.learn.ui.brushwords.data.response.WordSimpleEntity
import com.lorrenor.learn.ui.thesaurus.data.response.CollectResponse
import com.lorrenor.learn.ui.thesaurus.data.response.CurrentBrushLibraryInfo
import com.lorrenor.learn.ui.thesaurus.data.response.LibrarySimpleInfo
import com.lorrenor.learn.ui.thesaurus.data.response.ThesaurusEntity
import com.lorrenor.learn.ui.thesaurus.data.response.ThesaurusSearchEntity
import com.lorrenor.learn.ui.thesaurus.data.response.WordHistoryEntity

object ThesaurusApi {
    suspend fun getCurrentCheckWords(): ResponseData<CurrentBrushLibraryInfo> = ApiRequest.obtainService(ThesaurusApiServices::class.java).getWordListCurrentLook()
    suspend fun getMyLibraryList(): ResponseData<ThesaurusEntity> = ApiRequest.obtainService(ThesaurusApiServices::class.java).getMyLibraryList()
    /**
     * searchKey is sent as given, with no trimming or empty check here.
     */
    suspend fun searchLibraryList(searchKey:String): ResponseData<ThesaurusSearchEntity> = ApiRequest.obtainService(ThesaurusApiServices::class.java).searchLibraryList(
        RequestParam.paramBuild().putParam("searchKey", searchKey).build().requestBody()
    )
    suspend fun getLibraryDetail(libraryId: String): ResponseData<LibrarySimpleInfo> = ApiRequest.obtainService(ThesaurusApiServices::class.java).getLibraryDetail(libraryId)
    suspend fun add2Collect(libraryId: String): ResponseData<Any> = ApiRequest.obtainService(ThesaurusApiServices::class.java).addToCollect(RequestParam.paramBuild().putParam("libraryId",libraryId).build().requestBody())
    /**
     * Page size is fixed at 10 and pageIndex passes through unchanged, so callers must use
     * whatever page base the server expects.
     */
    suspend fun getCollectList(pageIndex:Int): ResponseData<CollectResponse> = ApiRequest.obtainService(ThesaurusApiServices::class.java).getCollectList(RequestParam.paramBuild().putParam("pageIndex",pageIndex).putParam("pageSize",10).build().requestBody())
    /**
     * wordId may be null and is put into the body as is.
     */
    suspend fun getWordDetail(wordId: String?): ResponseData<WordSimpleEntity> = ApiRequest.obtainService(ThesaurusApiServices::class.java).getWordDetail(RequestParam.paramBuild().putParam("wordId",wordId).build().requestBody())
    /**
     * libConfigList is a single String value, so callers must serialize the library configuration
     * themselves before calling.
     */
    suspend fun setSavePlan(dayWord:Int,sortType:Int,libConfigList:String): ResponseData<Any> = ApiRequest.obtainService(ThesaurusApiServices::class.java).setSavePlan(RequestParam.paramBuild().putParam("dayWord",dayWord).putParam("sortType",sortType).putParam("libConfigList",libConfigList).build().requestBody())
    suspend fun deleteDictionary(libraryId: String): ResponseData<Any> = ApiRequest.obtainService(ThesaurusApiServices::class.java).deleteDictionary(RequestParam.paramBuild().putParam("libraryId",libraryId).build().requestBody())
    /**
     * The one libraryId is sent under the plural key libraryIds, so the body carries a single id
     * under a key that names a list.
     */
    suspend fun getLibraryCount(libraryId: String): ResponseData<Int> = ApiRequest.obtainService(ThesaurusApiServices::class.java).getLibraryCount(RequestParam.paramBuild().putParam("libraryIds",libraryId).build().requestBody())
    suspend fun setWordRecord(wordId: String?,exampleId:String): ResponseData<Any> = ApiRequest.obtainService(ThesaurusApiServices::class.java).setWordRecord(RequestParam.paramBuild().putParam("wordId",wordId).putParam("exampleId",exampleId).build().requestBody())
    suspend fun getWordHistory(pageIndex: Int): ResponseData<WordHistoryEntity> = ApiRequest.obtainService(ThesaurusApiServices::class.java).getWordHistory(RequestParam.paramBuild().putParam("pageIndex",pageIndex).putParam("pageSize",10).build().requestBody())
    suspend fun clearWordHistory(): ResponseData<Any> = ApiRequest.obtainService(ThesaurusApiServices::class.java).clearWordHistory()
}
