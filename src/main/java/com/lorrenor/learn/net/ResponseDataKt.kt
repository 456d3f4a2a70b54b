/*
 * Unwraps a reply: a status other than 200 throws with message, otherwise it returns data, which
 * may be null.
 */
@file:JvmName("ResponseDataKt")

package com.lorrenor.learn.net

//状态码不为200时抛出异常，否则返回data
fun <T> ResponseData<T>.dataConvert(): T? {
    if (status != 200) {
        throw Exception(message)
    }
    return data
}
