package com.lorrenor.learn.ui.thesaurus.data.response

import java.io.Serializable

/**
 * 分页器
 */
data class Pagination(
    //分页大小
    var pageSize: Int,
    //当前页数
    var page: Int,
    //总结果数
    var totalSize: Int,
    //总页数
    var totalPage: Int
) : Serializable
