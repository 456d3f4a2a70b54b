/*
 * Holds one definition of a word, linked to its word and word class, and flattens it into a Parcel
 * as five strings in declaration order. createFromParcel reads them back in that order, and
 * WordClassInfo calls both methods directly to nest definitions inside its own parcel.
 */
package com.lorrenor.learn.ui.thesaurus.data.response

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

/**
 * @ClassName:      WordDefinitionInfo
 * @Description:    单词释义数据对象
 */
@SuppressLint("ParcelCreator")
data class WordDefinitionInfo(
    val id: String,
    val wordId: String,
    val wordClassId: String,
    val language: String,
    val content: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(wordId)
        dest.writeString(wordClassId)
        dest.writeString(language)
        dest.writeString(content)
    }

    companion object CREATOR : Parcelable.Creator<WordDefinitionInfo> {
        override fun createFromParcel(source: Parcel): WordDefinitionInfo {
            val id: String? = source.readString()
            val wordId: String? = source.readString()
            val wordClassId: String? = source.readString()
            val language: String? = source.readString()
            val content: String? = source.readString()
            // Every field is non-null, so each string read back is forced with !!, and a null read
            // throws a NullPointerException.
            return WordDefinitionInfo(id!!, wordId!!, wordClassId!!, language!!, content!!)
        }

        override fun newArray(size: Int): Array<WordDefinitionInfo?> {
            return arrayOfNulls(size)
        }
    }
}
