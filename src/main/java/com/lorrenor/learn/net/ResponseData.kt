/*
 * Wraps a server reply. Only status 200 counts as success, and the default 0 does not.
 */
package com.lorrenor.learn.net

import java.io.Serializable

//返回的数据，status和message固定，data类型是泛型
class ResponseData<T> : Serializable {
    var status 		= 0
        private set
    val message 	= ""
    var data: T? = null
        private set

    fun success(): Boolean {
        return status == 200
    }
}
