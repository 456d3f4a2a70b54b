/*
 * Holds one word class entry of a word, with its type labels and the definitions under it.
 */
package com.lorrenor.learn.ui.main.data.reponse

data class WordClass(
    val createdTime: Long,
    val id: Long,
    val modifiedTime: Long,
    val type: String,
    val typeShort: String,
    val wordDefinitionList: List<WordDefinition>,
    val wordId: Long
)
