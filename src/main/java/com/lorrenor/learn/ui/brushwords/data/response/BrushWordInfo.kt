/*
 * Carries one word's brush data between components as a Parcelable, with its examples and related
 * words nested inside. writeToParcel and the Parcel constructor must write and read fields in the
 * same order, because a Parcel holds no field names. Nested lists are written as a count followed
 * by each element's own parcel data.
 */
package com.lorrenor.learn.ui.brushwords.data.response

import android.os.Parcel
import android.os.Parcelable

data class BrushWordInfo(
    val audioCount: Int,//发音次数
    val collection: Int,//是否收藏
    val createdTime: Long,
    val id: String,//单词id
    val modifiedTime: Long,
    val type: Int,
    val word: String,//单词
    val wordExampleList: ArrayList<WordSimpleInfo>,//例句
    val wordAssociateList: ArrayList<RelateWord?>?//相关单词
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readInt(),
        parcel.readString()!!,
        arrayListOf<WordSimpleInfo>().apply {
            // The example list has no null marker: its count comes first, then each WordSimpleInfo
            // in turn, so an empty list reads back as empty and never as null.
            repeat(parcel.readInt()) {
                add(WordSimpleInfo.createFromParcel(parcel))
            }
        },
        parcel.run {
            // Example: a list [a, null] is written as 1, 2, 1, a's fields, 0, while a null list is
            // just 0.
            if (readInt() != 0)
                arrayListOf<RelateWord?>().apply {
                    repeat(readInt()) {
                        add(if (readInt() != 0) RelateWord.createFromParcel(parcel) else null)
                    }
                }
            else null
        }
    )

    fun collected(): Boolean {
        // Only the value 1 counts as collected; any other number reads as false.
        return collection == 1
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(audioCount)
        parcel.writeInt(collection)
        parcel.writeLong(createdTime)
        parcel.writeString(id)
        parcel.writeLong(modifiedTime)
        parcel.writeInt(type)
        parcel.writeString(word)
        parcel.writeInt(wordExampleList.size)
        wordExampleList.forEach {
            it.writeToParcel(parcel, 0)
        }
        wordAssociateList?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { info ->
                info?.let {
                    parcel.writeInt(1)
                    it.writeToParcel(parcel, 0)
                } ?: run {
                    parcel.writeInt(0)
                }
            }
        } ?: run {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BrushWordInfo> {
        override fun createFromParcel(parcel: Parcel): BrushWordInfo {
            return BrushWordInfo(parcel)
        }

        override fun newArray(size: Int): Array<BrushWordInfo?> {
            return arrayOfNulls(size)
        }
    }
}
