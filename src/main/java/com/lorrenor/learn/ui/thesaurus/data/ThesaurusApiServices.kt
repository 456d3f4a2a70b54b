/*
 * Declares the Retrofit interface behind ThesaurusApi, with one suspend POST method per endpoint.
 * Each method returns the ResponseData wrapper of its payload type. Arguments reach the server
 * either as a prepared RequestBody through @Body or, for the library detail call, as a query
 * parameter. Methods without parameters declare no body at all.
 */
package com.lorrenor.learn.ui.thesaurus.data

import com.lorrenor.learn.net.ResponseData
import com.lorrenor.learn.ui.brushwords.data.response.WordSimpleEntity
import com.lorrenor.learn.ui.thesaurus.data.response.CollectResponse
import com.lorrenor.learn.ui.thesaurus.data.response.CurrentBrushLibraryInfo
import com.lorrenor.learn.ui.thesaurus.data.response.LibrarySimpleInfo
import com.lorrenor.learn.ui.thesaurus.data.response.ThesaurusEntity
import com.lorrenor.learn.ui.thesaurus.data.response.ThesaurusSearchEntity
import com.lorrenor.learn.ui.thesaurus.data.response.WordHistoryEntity
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

interface ThesaurusApiServices {
    /**
     * Every path starts with a slash, which Retrofit resolves from the host root. Any path segment
     * in the base URL is therefore dropped for these calls.
     */
    @POST("/word/library/user/list")
    suspend fun getWordListCurrentLook(): ResponseData<CurrentBrushLibraryInfo>
    @POST("/word/library/list")
    suspend fun getMyLibraryList():ResponseData<ThesaurusEntity>
    @POST("/word/library/list/search")
    suspend fun searchLibraryList(@Body body: RequestBody):ResponseData<ThesaurusSearchEntity>
    @POST("/word/library/detail")
    suspend fun getLibraryDetail(@Query("libraryId") libraryId:String):ResponseData<LibrarySimpleInfo>
    @POST("/word/library/user/add")
    suspend fun addToCollect(@Body body: RequestBody):ResponseData<Any>
    @POST("/word/collect/list")
    suspend fun getCollectList(@Body body: RequestBody):ResponseData<CollectResponse>
    @POST("/word/word/detail")
    suspend fun getWordDetail(@Body body: RequestBody):ResponseData<WordSimpleEntity>

    @POST("/account/user/plan/save")
    suspend fun setSavePlan(@Body requestBody: RequestBody):ResponseData<Any>

    /**
     * ThesaurusApi.deleteDictionary calls this method by the name deleteDictionary, so a rename
     * must change both.
     */
    @POST("/word/library/user/delete")
    suspend fun deleteDictionary(@Body requestBody: RequestBody): ResponseData<Any>
    /**
     * The payload is a bare Int inside ResponseData, so the converter must find a number there.
     */
    @POST("/word/library/count")
    suspend fun getLibraryCount(@Body requestBody: RequestBody):ResponseData<Int>
    @POST("/word/word/record")
    suspend fun setWordRecord(@Body requestBody: RequestBody):ResponseData<Any>

    @POST("/word/word/history/list")
    suspend fun getWordHistory(@Body requestBody: RequestBody):ResponseData<WordHistoryEntity>

    @POST("/word/word/history/clear")
    suspend fun clearWordHistory():ResponseData<Any>
}
