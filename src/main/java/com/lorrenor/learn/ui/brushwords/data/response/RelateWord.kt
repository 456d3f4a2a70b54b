/*
 * Parcels a related word's text and target word id, both nullable, so they pass through Parcel
 * without the !! checks the other response types use.
 */
package com.lorrenor.learn.ui.brushwords.data.response

import android.os.Parcel
import android.os.Parcelable

data class RelateWord(
    val word: String?,
    val targetWordId: String?
) : Parcelable {

    /**
     * Field order must match writeToParcel: word first, then targetWordId.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(word)
        parcel.writeString(targetWordId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RelateWord> {
        override fun createFromParcel(parcel: Parcel): RelateWord {
            return RelateWord(parcel)
        }

        override fun newArray(size: Int): Array<RelateWord?> {
            return arrayOfNulls(size)
        }
    }
}
