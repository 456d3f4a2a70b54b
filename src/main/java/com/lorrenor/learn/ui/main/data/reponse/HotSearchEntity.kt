/*
 * Holds one hot-search entry, typing only id and word; every other field stays Any.
 */
package com.lorrenor.learn.ui.main.data.reponse

data class HotSearchEntity(
    val createdTime: Any,
    val frequency: Any,
    val id: Long,
    val isClose: Any,
    val modifiedTime: Any,
    val status: Any,
    val word: String,
    val wordId: Any
)
