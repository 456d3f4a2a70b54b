/*
 * Rebuilds every outgoing request with platform and app-version headers. When the stored token is
 * non-empty, it also adds that token both as a token header and as a Bearer Authorization header,
 * replacing any same-named headers.
 */
package com.lorrenor.learn.net

import com.lorrenor.learn.BuildConfig
import com.lorrenor.learn.util.SpUtils
import okhttp3.Interceptor
import okhttp3.Response

// 给每个请求加上公共请求头：平台、版本，以及已登录时的 token
class UnifiedInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
            .header("platform", "android")
            .header("version", BuildConfig.VERSION_NAME)
        val token = SpUtils.User.getToken()
        if (token.isNotEmpty()) {
            builder.header("token", token)
            builder.header("Authorization", "Bearer $token")
        }
        return chain.proceed(builder.build())
    }
}
