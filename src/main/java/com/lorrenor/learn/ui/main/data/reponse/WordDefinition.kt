/*
 * Holds one definition text in a given language, linked to its word class and word.
 */
package com.lorrenor.learn.ui.main.data.reponse

data class WordDefinition(
    val content: String,
    val createdTime: Long,
    val id: Long,
    val language: String,
    val modifiedTime: Long,
    val wordClassId: Long,
    val wordId: Long
)
