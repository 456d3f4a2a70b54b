/*
 * Wraps a page of WordData rows with its Pagination, so the whole page can pass through a Parcel
 * as one list item, typed RECOMMEND by default. The list is written as a count followed by each
 * row, then the pagination as a Serializable, then itemType.
 */
package com.lorrenor.learn.ui.main.data.reponse

import android.os.Parcel
import android.os.Parcelable

import com.lorrenor.learn.ui.QuickMultipleEntity
import com.lorrenor.learn.ui.thesaurus.data.response.Pagination

data class WordDataList(
    val list: ArrayList<WordData>,
    val pagination: Pagination,
    override var itemType: Int = QuickMultipleEntity.RECOMMEND
) : QuickMultipleEntity(), Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(list.size)
        list.forEach {
            it.writeToParcel(parcel, 0)
        }
        parcel.writeSerializable(pagination)
        parcel.writeInt(itemType)
    }

    companion object CREATOR : Parcelable.Creator<WordDataList> {
        override fun createFromParcel(parcel: Parcel): WordDataList {
            val size = parcel.readInt()
            val list: ArrayList<WordData> = ArrayList(size)
            // Counts down from the written size, so exactly that many rows are read before the
            // pagination; a size of 0 reads none.
            var index = size
            while (index != 0) {
                list.add(WordData.createFromParcel(parcel))
                index -= 1
            }
            val pagination = parcel.readSerializable() as Pagination
            val itemType = parcel.readInt()
            return WordDataList(list, pagination, itemType)
        }

        override fun newArray(size: Int): Array<WordDataList?> {
            return arrayOfNulls(size)
        }
    }
}
