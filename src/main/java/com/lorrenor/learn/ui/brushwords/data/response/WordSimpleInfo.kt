/*
 * Carries one word entry's media URLs, caption data and timestamps, and lets Android pass it
 * between components as a Parcelable. writeToParcel writes the fields in one fixed sequence, with
 * each SubtitleInfo list preceded by its size, and the companion CREATOR reads them back in that
 * same sequence. Both methods must be changed together, because any mismatch in order or type
 * shifts every later read.
 */
package com.lorrenor.learn.ui.brushwords.data.response

import android.os.Parcel
import android.os.Parcelable

data class WordSimpleInfo(
    val videoUrl: String,
    val audioUrl: String,
    val captionCnJson: String,
    val captionCnList: ArrayList<SubtitleInfo>,
    val captionJson: String,
    val content: String,
    val copyrightUrl: String,
    val createdTime: Long,
    val gifUrl: String,
    val id: Long,
    val modifiedTime: Long,
    val originUrl: String,
    val thumbnail: String,
    val wordId: Long,
    val captionList: ArrayList<SubtitleInfo>
) : Parcelable {
    // 创建CREATOR对象，用于从Parcel对象中创建对象
    companion object CREATOR : Parcelable.Creator<WordSimpleInfo> {

        /**
         * Rebuilds the object by reading fields in exactly the order writeToParcel wrote them;
         * each readString()!! throws if that slot holds a null string.
         */
        override fun createFromParcel(parcel: Parcel): WordSimpleInfo {

            // 从Parcel对象中读取数据，并创建对象

            val videoUrl = parcel.readString()!!
            val audioUrl = parcel.readString()!!
            val captionCnJson = parcel.readString()!!

            val size = parcel.readInt()
            val captionCnList = ArrayList<SubtitleInfo>(size)
            // Counting down from size to 1 runs the loop size times, e.g. size 3 gives i = 3, 2, 1
            // and three items; a size of 0 leaves the list empty.
            for (i in size downTo 1) {
                captionCnList.add(SubtitleInfo.CREATOR.createFromParcel(parcel))
            }

            val captionJson = parcel.readString()!!
            val content = parcel.readString()!!
            val copyrightUrl = parcel.readString()!!
            val createdTime = parcel.readLong()
            val gifUrl = parcel.readString()!!
            val id = parcel.readLong()
            val modifiedTime = parcel.readLong()
            val originUrl = parcel.readString()!!
            val thumbnail = parcel.readString()!!
            val wordId = parcel.readLong()

            // The second list is read last because writeToParcel appends it after wordId.
            val captionListSize = parcel.readInt()
            val captionList = ArrayList<SubtitleInfo>(captionListSize)
            for (i in captionListSize downTo 1) {
                captionList.add(SubtitleInfo.CREATOR.createFromParcel(parcel))
            }

            return WordSimpleInfo(
                videoUrl,
                audioUrl,
                captionCnJson,
                captionCnList,
                captionJson,
                content,
                copyrightUrl,
                createdTime,
                gifUrl,
                id,
                modifiedTime,
                originUrl,
                thumbnail,
                wordId,
                captionList
            )

        }

        override fun newArray(size: Int): Array<WordSimpleInfo?> {
            // 创建对象数组
            return arrayOfNulls(size)
        }
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        // 如果你的类中包含特殊的描述内容，例如文件句柄，需要返回这些描述内容。
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // 将当前类的数据写入 Parcel 对象中
        parcel.writeString(videoUrl)
        parcel.writeString(audioUrl)
        parcel.writeString(captionCnJson)
        parcel.writeInt(captionCnList.size)
        for (item in captionCnList) {
            // Each caption writes itself inline with flags 0, so SubtitleInfo.CREATOR must read
            // that same layout back.
            item.writeToParcel(parcel, 0)
        }

        parcel.writeString(captionJson)
        parcel.writeString(content)
        parcel.writeString(copyrightUrl)
        parcel.writeLong(createdTime)
        parcel.writeString(gifUrl)
        parcel.writeLong(id)
        parcel.writeLong(modifiedTime)
        parcel.writeString(originUrl)
        parcel.writeString(thumbnail)
        parcel.writeLong(wordId)

        parcel.writeInt(captionList.size)
        for (item in captionList) {
            item.writeToParcel(parcel, 0)
        }
    }


}
