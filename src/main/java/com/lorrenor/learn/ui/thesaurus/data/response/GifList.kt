/*
 * Flattens one word GIF entry into a Parcel as gifUrl, id and word, and rebuilds it by reading the
 * same three values in the same order.
 */
package com.lorrenor.learn.ui.thesaurus.data.response

import android.os.Parcel
import android.os.Parcelable

/**
 * 单词动图
 */
data class GifList(
    val gifUrl: String,
    val id: Long,
    val word: String
) : Parcelable {


    companion object CREATOR : Parcelable.Creator<GifList> {
        override fun createFromParcel(parcel: Parcel): GifList {
            // Both strings are asserted non-null, so a parcel holding a null string here throws.
            return GifList(
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<GifList?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(gifUrl)
        dest.writeLong(id)
        dest.writeString(word)
    }


}
