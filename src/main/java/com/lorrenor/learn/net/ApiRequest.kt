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
        // The literal comparison is always true, so every service built here uses URL_REAL and
        // URL_TEST is never chosen.
        val baseUrl = if ("prod" == "prod") URL_REAL else URL_TEST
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
