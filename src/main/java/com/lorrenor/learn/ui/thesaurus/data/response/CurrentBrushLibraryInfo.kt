/*
 * Moves a Pagination and a list of LibrarySimpleInfo through a Parcel. writeToParcel writes the
 * pagination as a Serializable, then the list size, then each item's fields. CREATOR reads them
 * back in that same order, so the two sides must change together.
 */
package com.lorrenor.learn.ui.thesaurus.data.response

import android.os.Parcel
import android.os.Parcelable

/**
 * 当前单词本信息
 */
class CurrentBrushLibraryInfo constructor(
    val pagination: Pagination,
    val list: ArrayList<LibrarySimpleInfo>
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(pagination)
        dest.writeInt(list.size)
        list.forEach {
            it.writeToParcel(dest, 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<CurrentBrushLibraryInfo> {
        override fun createFromParcel(parcel: Parcel): CurrentBrushLibraryInfo {
            val pagination = parcel.readSerializable() as Pagination
            val listSize = parcel.readInt()
            val list = ArrayList<LibrarySimpleInfo>(listSize)
            // Reads exactly listSize items, so a size of 0 leaves the list empty.
            for (i in 0 until listSize) {
                list.add(LibrarySimpleInfo.CREATOR.createFromParcel(parcel))
            }
            return CurrentBrushLibraryInfo(pagination, list)
        }

        override fun newArray(size: Int): Array<CurrentBrushLibraryInfo?> {
            return arrayOfNulls(size)
        }
    }
}
