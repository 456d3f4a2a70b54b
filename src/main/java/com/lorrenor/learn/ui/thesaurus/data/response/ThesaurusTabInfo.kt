package com.lorrenor.learn.ui.thesaurus.data.response

import java.io.Serializable

/**
 * @ClassName:      ThesaurusTabInfo
 * @Description:    词库列表详细数据
 */
data class ThesaurusTabInfo(
    val id: String,
    val name: String,
    val description: String,
    val libraryList: ArrayList<LibraryInfo>
) : Serializable
