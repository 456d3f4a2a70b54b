/*
 * Holds one subtitle line (its start and end as text, plus its content) and writes the three
 * strings to a Parcel.
 */
package com.lorrenor.learn.ui.brushwords.data.response

import android.os.Parcel
import android.os.Parcelable

data class SubtitleInfo(
    val start: String,
    val end: String,
    val content: String
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(start)
        parcel.writeString(end)
        parcel.writeString(content)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SubtitleInfo> {
            override fun createFromParcel(parcel: Parcel): SubtitleInfo {
                // Reads start, end and content in write order; any null string makes the !! throw.
                return SubtitleInfo(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<SubtitleInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
