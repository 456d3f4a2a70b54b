package com.lorrenor.learn.net

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

//接口请求统一入口  retrofit+OkHttp

object ApiRequest {

    private const val URL_TEST = "http://192.168.50.126:9103"
    private const val URL_REAL = "https://api.learn-app.example"

    fun <T> obtainService(service: Class<T>): T {
        // The literal comparison is always true, so URL_TEST is never chosen; the system property
        // "api.base.url" points the app at another server (the backend stand-in of stubs/server).
        val baseUrl = if ("prod" == "prod") System.getProperty("api.base.url", URL_REAL) else URL_TEST
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(getOkHttpClient())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(service)
    }

    /**
     * Each obtainService call builds a new client. LogInterceptor is added after
     * UnifiedInterceptor, so it sees the request as UnifiedInterceptor passes it on.
     */
    private fun getOkHttpClient(): OkHttpClient {
        return OkHttpClient.Builder().apply {
            connectTimeout(15000, TimeUnit.MILLISECONDS)
            readTimeout(15000, TimeUnit.MILLISECONDS)
            writeTimeout(15000, TimeUnit.MILLISECONDS)
            addInterceptor(UnifiedInterceptor())
            addInterceptor(LogInterceptor())
        }.build()
    }
}
