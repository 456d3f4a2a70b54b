package com.lorrenor.learn.ui.thesaurus.data.response

import java.io.Serializable

/**
 * 词库信息
 */
data class LibraryInfo constructor(
    val id: String,
    val name: String,
    val categoryId: String,
    val type: Int,
    val description: String,
    val wordCount: Int,
    val exampleCount: Int,
    val isAdd: Boolean,
    val coverUrl: String
) : Serializable
