/*
 * Unwraps a ResponseData, throwing its message unless status equals 200.
 */
package com.lorrenor.learn.net

//状态码不为200时抛出异常，否则返回data
fun <T> dataConvert(response: ResponseData<out T>): T? {
    if (response.status != 200) {
        throw Exception(response.message)
    }
    return response.data
}
