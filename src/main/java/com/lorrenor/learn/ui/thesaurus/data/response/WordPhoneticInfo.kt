/*
 * Writes a phonetic entry into a Parcel as three strings (type, id, phonetic) and reads them back
 * in the same order. WordHistoryInfo relies on this to embed entries in its own parcel after a
 * count.
 */
package com.lorrenor.learn.ui.thesaurus.data.response

import android.os.Parcel
import android.os.Parcelable

/**
 * Description: 单词发音信息
 */
data class WordPhoneticInfo(
    // 发音类型
    val type: String,
    // 音标 id
    val id: String,
    // 音标
    val phonetic: String,
) : Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(id)
        parcel.writeString(phonetic)
    }

    class Creator : Parcelable.Creator<WordPhoneticInfo> {
        /**
         * Reading must consume exactly the three strings that writeToParcel wrote, or the rest of
         * an enclosing WordHistoryInfo parcel is read out of place. A null string throws here.
         */
        override fun createFromParcel(parcel: Parcel): WordPhoneticInfo {
            val type = parcel.readString()!!
            val id = parcel.readString()!!
            val phonetic = parcel.readString()!!
            return WordPhoneticInfo(type, id, phonetic)
        }

        override fun newArray(size: Int): Array<WordPhoneticInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WordPhoneticInfo> = Creator()
    }
}
