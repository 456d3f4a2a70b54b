/*
 * Saves and restores lists as JSON strings in the sp_list preferences file, keyed by a
 * caller-chosen tag. Reading rebuilds an ArrayList of the given element class; a missing tag or
 * unparsable JSON returns null. getInstance creates the single instance on first call.
 */
package com.lorrenor.learn.util

import android.content.Context
import com.google.gson.reflect.TypeToken
import com.lorrenor.learn.AnihowApp

// 以 tag 为 key，把列表以 json 存于 SharedPreferences
class SpUtil private constructor() {

    private val sp = AnihowApp.getContext().getSharedPreferences("sp_list", Context.MODE_PRIVATE)

    fun <T> setDataList(tag: String, list: List<T>?) {
        sp.edit().putString(tag, JsonUtil.toJson(list)).apply()
    }

    fun <T> getDataList(tag: String, clazz: Class<T>): List<T>? {
        val json = sp.getString(tag, null) ?: return null
        return try {
            JsonUtil.gson.fromJson<ArrayList<T>>(json, TypeToken.getParameterized(ArrayList::class.java, clazz).type)
        } catch (e: Exception) {
            null
        }
    }

    companion object {
        private var instance: SpUtil? = null

        fun getInstance(): SpUtil? {
            if (instance == null) instance = SpUtil()
            return instance
        }
    }
}
