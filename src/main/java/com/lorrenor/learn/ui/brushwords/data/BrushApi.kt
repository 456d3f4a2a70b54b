/*
 * Wraps each brush-word network call: every method builds a request body from named parameters,
 * asks ApiRequest for BrushApiService on each call, and suspends until the ResponseData arrives.
 * The methods do not depend on each other and need no call order. All except getBrushList return
 * ResponseData<Any>, so callers learn the outcome only from that wrapper.
 */
package com.lorrenor.learn.ui.brushwords.data

import com.lorrenor.learn.net.ApiRequest
import com.lorrenor.learn.net.RequestParam.Companion.paramBuild
import com.lorrenor.learn.net.ResponseData
import com.lorrenor.learn.ui.brushwords.data.response.WordBrushResponse

object BrushApi {
    suspend fun getBrushList(word: String?): ResponseData<WordBrushResponse> =
        ApiRequest.obtainService(BrushApiService::class.java).getBrushList(
            paramBuild().putParam("word", word).build().requestBody()
        )

    suspend fun collectWord(wordId: String?): ResponseData<Any> =
        ApiRequest.obtainService(BrushApiService::class.java).collectWord(
            paramBuild().putParam("wordId", wordId).build().requestBody()
        )

    suspend fun deleteCollect(wordId: String?): ResponseData<Any> =
        ApiRequest.obtainService(BrushApiService::class.java).deleteCollect(
            paramBuild().putParam("wordId", wordId).build().requestBody()
        )

    /**
     * wordId and types travel in one body, and types is passed as a single string.
     */
    suspend fun reportError(wordId: String?, types: String?): ResponseData<Any> =
        ApiRequest.obtainService(BrushApiService::class.java).reportError(
            paramBuild().putParam("wordId", wordId).putParam("types", types)
                .build().requestBody()
        )

    suspend fun hideWord(wordId: String?): ResponseData<Any> =
        ApiRequest.obtainService(BrushApiService::class.java).hideWord(
            paramBuild().putParam("wordId", wordId).build().requestBody()
        )

    /**
     * Shares the config-save endpoint with repeatWord but sends showDefined instead of repeat; a
     * null show is passed to putParam as is.
     */
    suspend fun hideDef(show: Int?): ResponseData<Any> =
        ApiRequest.obtainService(BrushApiService::class.java).repeatWord(
            paramBuild().putParam("showDefined", show).build().requestBody()
        )

    suspend fun repeatWord(repeat: Int): ResponseData<Any> =
        ApiRequest.obtainService(BrushApiService::class.java).repeatWord(
            paramBuild().putParam("repeat", repeat).build().requestBody()
        )

    /**
     * The whole libraryList string goes under the single key libraryId.
     */
    suspend fun filterWord(libraryList: String?): ResponseData<Any> =
        ApiRequest.obtainService(BrushApiService::class.java).filterLibrary(
            paramBuild().putParam("libraryId", libraryList).build().requestBody()
        )
}
