package com.lorrenor.learn.ui.thesaurus.data.response

/**
 * 单词库搜索
 */
data class ThesaurusSearchEntity constructor(
    val list: ArrayList<LibraryInfo>,
    val pagination: Pagination
)
