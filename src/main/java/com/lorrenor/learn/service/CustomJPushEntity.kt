package com.lorrenor.learn.service

import java.io.Serializable

/**
 * 极光推送自定义数据
 */
data class CustomJPushEntity(val page: String, val data: Any): Serializable {
}
