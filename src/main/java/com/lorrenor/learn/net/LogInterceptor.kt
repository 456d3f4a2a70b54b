/*
 * Logs each OkHttp call after it completes. intercept forwards the request, then printLog writes
 * the URL, the request headers, the request body and the response body as one verbose entry under
 * TAG. Both body readers read copies of buffered data, so the caller still gets the full response.
 */
package com.lorrenor.learn.net

import android.util.Log

import java.io.IOException
import java.nio.charset.Charset

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

import okio.Buffer

class LogInterceptor : Interceptor {

    val TAG = "anihow"

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        //一个就是你的请求，一个就是你请求的Response。
        val request = chain.request()
        // A rebuilt copy of the request is sent. If proceed throws, nothing is logged and the
        // exception propagates.
        val response = chain.proceed(request.newBuilder().build())
        val header = request.headers().toString()
        printLog(header, request, response)
        return response
    }

    //格式化日志
    private fun printLog(header: String, request: Request, response: Response) {
        val logResult = """
            url : ${request.url()}
            header : $header
            requestBody : ${getRequestStr(request)}
            response : ${getResponseStr(response)}
            """.trimIndent()
        Log.v(TAG, logResult)
    }

    //将requestBody的信息取出来转化成字符串
    fun getRequestStr(request: Request): String? {
        val requestBody = request.body()
        var logResult: String? = null
        if (requestBody != null) {
            val buffer = Buffer()
            try {
                requestBody.writeTo(buffer)
            } catch (e: IOException) {

                e.printStackTrace()
            }
            // This is read even after a failed write, so a partial body may be logged. A request
            // with no body logs as null.
            logResult = buffer.clone().readString(Charset.forName("UTF-8"))
        }
        return logResult

    }

    fun getResponseStr(response: Response?): String? {
        val responseBody = response?.body()
        var logResult: String? = null
        if (responseBody != null) {
            // Buffering the whole body and reading a clone of that buffer leaves the original
            // bytes unread for whatever code consumes the response.
            val source = responseBody.source()
            try {
                //将整个响应体读入缓冲区
                source.request(Long.MAX_VALUE)
            } catch (e: IOException) {
                e.printStackTrace()
            }
            //clone 复制了 读字符串
            logResult = source.buffer.clone().readString(Charset.forName("UTF-8"))
        }
        return logResult


    }
}
