/*
 * Holds a page of word study history with its pagination and passes both through a Parcel. The
 * list goes first, as a size followed by each WordHistoryInfo, and then pagination as a
 * Serializable; createFromParcel reads them back in that same order.
 */
package com.lorrenor.learn.ui.thesaurus.data.response

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

/**
 * @ClassName:      WordHistoryEntity
 * @Description:    单词学习历史实体类
 */
@SuppressLint("ParcelCreator")
data class WordHistoryEntity(
    val list: ArrayList<WordHistoryInfo>,
    val pagination: Pagination
) : Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(list.size)
        list.forEach {
            it.writeToParcel(dest, 0)
        }
        dest.writeSerializable(pagination)
    }

    companion object CREATOR : Parcelable.Creator<WordHistoryEntity> {
        override fun createFromParcel(source: Parcel): WordHistoryEntity {
            val listSize = source.readInt()
            val list = ArrayList<WordHistoryInfo>(listSize)
            for (index in 0 until listSize) {
                list.add(WordHistoryInfo.CREATOR.createFromParcel(source))
            }
            // readSerializable returns a nullable Serializable, so this cast throws if the stored
            // object is null or is not a Pagination.
            val pagination: Pagination = source.readSerializable() as Pagination
            return WordHistoryEntity(list, pagination)
        }

        override fun newArray(size: Int): Array<WordHistoryEntity?> {
            return arrayOfNulls(size)
        }
    }
}
