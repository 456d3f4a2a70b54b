/*
 * Flattens a word history record into a Parcel and rebuilds it from one. A Parcel is read back in
 * sequence with no field names, so writeToParcel and Creator.createFromParcel must handle the same
 * fields in the same order. Each list travels as a count followed by its elements, which are
 * written and read by the element types themselves. CREATOR is the field the Android framework
 * uses to find the reader.
 */
package com.lorrenor.learn.ui.thesaurus.data.response

import android.os.Parcel
import android.os.Parcelable

/**
 * Description: 单词历史记录信息
 */
data class WordHistoryInfo (
    // 记录 id
    val id: String,
    // 单词 id
    val wordId: String,
    // 单词
    val word: String,
    // 类型
    val type: Int,
    /**
     * 词性列表
     *  @see WordClassInfo
     */
    val wordClassList: ArrayList<WordClassInfo>,
    /**
     * 发音音标列表
     *  @see WordPhoneticInfo
     */
    val wordPhoneticList: ArrayList<WordPhoneticInfo>,
    // 音频
    val audioUrl: String?,
    // 视频
    val videoUrl: String?,
    // GIF 地址
    val gifUrl: String?,
    // 封面图
    val thumbnail: String?,
    // 是否展开
    var isSpread: Boolean,
    // 是否正在播放
    var isPlaying: Boolean,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Any field added to the class must be written here and read at the same position in
     * createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(wordId)
        parcel.writeString(word)
        parcel.writeInt(type)
        // The size comes first so the reader knows how many WordClassInfo entries to read. With
        // two entries, this writes 2 and then each entry's own fields.
        parcel.writeInt(wordClassList.size)
        for (wordClass in wordClassList) {
            wordClass.writeToParcel(parcel, 0)
        }
        parcel.writeInt(wordPhoneticList.size)
        for (phonetic in wordPhoneticList) {
            phonetic.writeToParcel(parcel, 0)
        }
        parcel.writeString(audioUrl)
        parcel.writeString(videoUrl)
        parcel.writeString(gifUrl)
        parcel.writeString(thumbnail)
        // Booleans are written as ints: true as 1 and false as 0.
        parcel.writeInt(if(isSpread) 1 else 0)
        parcel.writeInt(if(isPlaying) 1 else 0)
    }

    class Creator : Parcelable.Creator<WordHistoryInfo> {
        override fun createFromParcel(parcel: Parcel) : WordHistoryInfo {
            // The first three strings are required. Reading a null here throws, so they must have
            // been written as non-null values.
            val id = parcel.readString()!!
            val wordId = parcel.readString()!!
            val word = parcel.readString()!!
            val type = parcel.readInt()
            val wordClassListSize = parcel.readInt()
            val wordClassList = arrayListOf<WordClassInfo>()
            for (i in 0 until wordClassListSize) {
                wordClassList.add(WordClassInfo.CREATOR.createFromParcel(parcel))
            }
            val wordPhoneticListSize = parcel.readInt()
            val wordPhoneticList = arrayListOf<WordPhoneticInfo>()
            for (i in 0 until wordPhoneticListSize) {
                wordPhoneticList.add(WordPhoneticInfo.CREATOR.createFromParcel(parcel))
            }
            // These four values may be null and are passed on as read.
            val audioUrl = parcel.readString()
            val videoUrl = parcel.readString()
            val gifUrl = parcel.readString()
            val thumbnail = parcel.readString()
            // Any non-zero int reads as true, which matches the 1 written for true.
            val isSpread = parcel.readInt() != 0
            val isPlaying = parcel.readInt() != 0
            return WordHistoryInfo(
                id, wordId, word, type, wordClassList, wordPhoneticList,
                audioUrl, videoUrl, gifUrl, thumbnail, isSpread, isPlaying
            )
        }

        override fun newArray(size: Int): Array<WordHistoryInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is how Android finds the creator by
         * reflection.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<WordHistoryInfo> = Creator()
    }

}
