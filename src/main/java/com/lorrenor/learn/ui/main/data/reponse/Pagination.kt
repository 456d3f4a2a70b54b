/*
 * Describes the page position and totals of a paged result, as nested in SearchEntity.
 */
package com.lorrenor.learn.ui.main.data.reponse

data class Pagination(
    val page: Int,
    val pageSize: Int,
    val totalPage: Int,
    val totalSize: Int
)
