/*
 * Plain data for one history entry; quantity and userInfo are left untyped.
 */
package com.lorrenor.learn.ui.main.data.reponse

data class HistoryList(
    val createdTime: Long,
    val deleted: Boolean,
    val id: Long,
    val modifiedTime: Long,
    val quantity: Any,
    val text: String,
    val userId: Long,
    val userInfo: Any
)
