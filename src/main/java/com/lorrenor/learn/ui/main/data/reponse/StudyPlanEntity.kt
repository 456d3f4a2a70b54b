/*
 * Describes one user's study plan: daily word count, timing, sort type and selected libraries. It
 * is Serializable, like each LibConfig it holds.
 */
package com.lorrenor.learn.ui.main.data.reponse

import java.io.Serializable

data class StudyPlanEntity(
    val createdTime: Long,
    val dayWord: Int,
    val endTime: Long,
    val id: Long,
    val libConfigList: ArrayList<LibConfig>,
    val modifiedTime: Long,
    val remainDay: Int,
    val sortType: Int,
    var totalCount: Int,
    val userId: Long,
    val wordCount: Int
):Serializable
