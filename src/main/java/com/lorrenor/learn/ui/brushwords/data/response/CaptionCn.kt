/*
 * Holds one caption segment's text with its start and end times kept as strings, and parcels them
 * in the order content, end, start.
 */
package com.lorrenor.learn.ui.brushwords.data.response

import android.os.Parcel
import android.os.Parcelable

data class CaptionCn(
    val content: String,//内容
    val end: String,//结束时间
    val start: String//开始时间
) : Parcelable {
    /**
     * Reads in the same order writeToParcel writes; a null string in the parcel makes the !!
     * throw.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(content)
        parcel.writeString(end)
        parcel.writeString(start)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CaptionCn> {
        override fun createFromParcel(parcel: Parcel): CaptionCn {
            return CaptionCn(parcel)
        }

        override fun newArray(size: Int): Array<CaptionCn?> {
            return arrayOfNulls(size)
        }
    }
}
