package com.lorrenor.learn.ui.thesaurus.data.response

import java.io.Serializable

/**
 * 单词库分类
 */
data class ThesaurusEntity(
    val list: ArrayList<ThesaurusTabInfo>,
    val pagination: Pagination
) : Serializable
