/*
 * Wraps one shared Gson instance, also used by SpUtil, for serialization, class-based parsing and
 * single-key lookup; both readers return null or the caller's default rather than throwing.
 */
package com.lorrenor.learn.util

import com.google.gson.Gson
import com.google.gson.JsonParser

// Gson 的 json 转换
object JsonUtil {

    internal val gson = Gson()

    fun toJson(any: Any?): String = gson.toJson(any)

    // 空或无法解析时返回 null
    fun <T> fromJson(json: String?, clazz: Class<T>): T? {
        if (json.isNullOrEmpty()) return null
        return try {
            gson.fromJson(json, clazz)
        } catch (e: Exception) {
            null
        }
    }

    // 取 json 中 key 对应的值，取不到时返回 default
    fun getValue(json: String, key: String, default: String): String {
        return try {
            val element = JsonParser.parseString(json).asJsonObject.get(key)
            if (element == null || element.isJsonNull) default else element.asString
        } catch (e: Exception) {
            default
        }
    }
}
