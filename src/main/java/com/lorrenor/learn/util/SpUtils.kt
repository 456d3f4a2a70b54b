/*
 * Typed accessors over the sp_utils preferences file. User holds the agreement flag, login-prompt
 * flag, user info, token, subtitle mode and playback speed; mainCache holds cached strings for the
 * home lists. Each access fetches the preferences through the application context, and every write
 * goes through put, which saves asynchronously with apply.
 */
package com.lorrenor.learn.util

import android.content.Context
import android.content.SharedPreferences
import com.lorrenor.learn.AnihowApp

// 本地缓存：登录用户的设置与首页列表缓存，存于 SharedPreferences
object SpUtils {

    private val sp: SharedPreferences
        get() = AnihowApp.getContext().getSharedPreferences("sp_utils", Context.MODE_PRIVATE)

    /**
     * Booleans and Floats get typed puts; every other value must be a String or null, since
     * anything else fails the cast. A null string removes the key, so the getters fall back to
     * their defaults.
     */
    private fun put(key: String, value: Any?) {
        sp.edit().apply {
            when (value) {
                is Boolean -> putBoolean(key, value)
                is Float -> putFloat(key, value)
                else -> putString(key, value as String?)
            }
        }.apply()
    }

    object User {
        // 是否已同意隐私协议
        var userAgreement: Boolean
            get() = sp.getBoolean("userAgreement", false)
            set(value) = put("userAgreement", value)

        // 是否已打开登录页（只有第一次401打开登录）
        var isShowLogin: Boolean
            get() = sp.getBoolean("isShowLogin", false)
            /**
             * Gives the setter its own JVM name, which would otherwise clash with
             * setShowLogin(Boolean) below.
             */
            @JvmName("putShowLogin")
            set(value) = put("isShowLogin", value)

        fun setShowLogin(show: Boolean) {
            isShowLogin = show
        }

        // 用户信息 json，"" 表示未登录
        var userInfo: String
            get() = sp.getString("userInfo", "") ?: ""
            set(value) = put("userInfo", value)

        fun setToken(token: String) = put("token", token)

        /**
         * Returns "" when no token is stored; UnifiedInterceptor adds its auth headers only for a
         * non-empty value.
         */
        fun getToken(): String = sp.getString("token", "") ?: ""

        // 字幕："no" 关闭，"eg" 英文，"egOrCn" 中英文
        var isSubtitle: String
            /**
             * Renamed because the getter's JVM name would otherwise be isSubtitle(), the same
             * signature as the function below.
             */
            @JvmName("getSubtitle")
            get() = sp.getString("isSubtitle", "egOrCn") ?: "egOrCn"
            set(value) = put("isSubtitle", value)

        fun isSubtitle(): String = isSubtitle

        // 视频播放速度
        var videoSpeed: Float
            get() = sp.getFloat("videoSpeed", 1f)
            /**
             * Renamed so the setter does not clash with setVideoSpeed(Float) on the JVM.
             */
            @JvmName("putVideoSpeed")
            set(value) = put("videoSpeed", value)

        fun setVideoSpeed(speed: Float) {
            videoSpeed = speed
        }
    }

    // 首页列表缓存
    object mainCache {
        /**
         * Each entry is a nullable string: null means nothing is cached, and assigning null
         * removes the key.
         */
        var discover: String?
            get() = sp.getString("discover", null)
            set(value) = put("discover", value)
        var recommend: String?
            get() = sp.getString("recommend", null)
            set(value) = put("recommend", value)
        var title1: String?
            get() = sp.getString("title1", null)
            set(value) = put("title1", value)
        var title2: String?
            get() = sp.getString("title2", null)
            set(value) = put("title2", value)
        var title3: String?
            get() = sp.getString("title3", null)
            set(value) = put("title3", value)
        var feedback: String?
            get() = sp.getString("feedback", null)
            set(value) = put("feedback", value)
    }
}
