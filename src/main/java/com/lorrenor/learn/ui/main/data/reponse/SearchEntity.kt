/*
 * One response type covers two shapes: a word lookup with its word classes, and a paged history
 * list with its Pagination.
 */
package com.lorrenor.learn.ui.main.data.reponse

data class SearchEntity(
    val createdTime: Any,
    val id: Long,
    val modifiedTime: Any,
    val phoneticList: Any,
    val type: Any,
    val word: String,
    val wordClassList: List<WordClass>,

    val list: ArrayList<HistoryList>,
    val pagination: Pagination
)
