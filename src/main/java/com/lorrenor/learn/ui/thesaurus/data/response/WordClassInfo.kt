/*
 * Carries one part of speech of a word, with its definitions, through a Parcel by writing fields
 * in a fixed order and rebuilding them in that same order. The definition list is written as a
 * count, then each WordDefinitionInfo in turn, so reading depends on that count.
 */
package com.lorrenor.learn.ui.thesaurus.data.response

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

/**
 * @ClassName:      WordClassInfo
 * @Description:    单词词性及释义数据对象
 */
@SuppressLint("ParcelCreator")
data class WordClassInfo(
    val id: String,
    val wordId: String?,
    val type: String?,
    val wordDefinitionList: ArrayList<WordDefinitionInfo>,
    val typeShort: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(wordId)
        dest.writeString(type)
        // The count tells createFromParcel how many nested definitions come before typeShort; a
        // size of 2 means two five-string definition blocks, then typeShort.
        dest.writeInt(wordDefinitionList.size)
        wordDefinitionList.forEach {
            // Each definition writes its strings inline into this same parcel, with flags fixed at
            // 0.
            it.writeToParcel(dest, 0)
        }
        dest.writeString(typeShort)
    }

    companion object CREATOR : Parcelable.Creator<WordClassInfo> {
        override fun createFromParcel(source: Parcel): WordClassInfo {
            val id: String? = source.readString()
            val wordId: String? = source.readString()
            val type: String? = source.readString()
            val wordDefinitionListSize: Int = source.readInt()
            val wordDefinitionList = ArrayList<WordDefinitionInfo>(wordDefinitionListSize)
            for (index in 0 until wordDefinitionListSize) {
                wordDefinitionList.add(WordDefinitionInfo.CREATOR.createFromParcel(source))
            }
            val typeShort: String? = source.readString()
            // Only id is forced with !!, matching its non-null declaration; the other fields stay
            // nullable.
            return WordClassInfo(id!!, wordId, type, wordDefinitionList, typeShort)
        }

        override fun newArray(size: Int): Array<WordClassInfo?> {
            return arrayOfNulls(size)
        }
    }
}
