/*
 * Flattens a word library summary, including its nested GifList entries, into a Parcel and
 * rebuilds it through CREATOR. Fields are written in constructor order, the GIF list as a count
 * followed by each entry, and booleans as ints. createFromParcel reads them in that same order,
 * relying on Kotlin evaluating arguments left to right.
 */
package com.lorrenor.learn.ui.thesaurus.data.response

import android.os.Parcel
import android.os.Parcelable

/**
 * 简易词库
 */
class LibrarySimpleInfo constructor(
    val id: String,
    val name: String,
    val description: String,
    val wordCount: Int,
    val exampleCount: Int,
    val currentCount: Int,
    val gifList: ArrayList<GifList>,
    val coverUrl: String,
    val deleted: Boolean,
    val isAdd: Boolean,
    var checked: Boolean,
    var type: Int
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(description)
        dest.writeInt(wordCount)
        dest.writeInt(exampleCount)
        dest.writeInt(currentCount)
        // The count tells the reader how many GifList records come before coverUrl.
        dest.writeInt(gifList.size)
        gifList.forEach {
            it.writeToParcel(dest, 0)
        }
        dest.writeString(coverUrl)
        // Booleans are stored as 1 or 0, and on read any nonzero int becomes true.
        dest.writeInt(if (deleted) 1 else 0)
        dest.writeInt(if (isAdd) 1 else 0)
        dest.writeInt(if (checked) 1 else 0)
        dest.writeInt(type)
    }

    companion object CREATOR : Parcelable.Creator<LibrarySimpleInfo> {
        override fun createFromParcel(parcel: Parcel): LibrarySimpleInfo {
            return LibrarySimpleInfo(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                arrayListOf<GifList>().apply {
                    // The loop bound is read once, so a stored count of 2 reads two GifList
                    // records and leaves the parcel positioned at coverUrl.
                    for (i in 0 until parcel.readInt()) {
                        this += GifList.createFromParcel(parcel)
                    }
                },
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<LibrarySimpleInfo?> {
            return arrayOfNulls(size)
        }
    }

}
