/*
 * Parcels a phonetic entry as an int type followed by the phonetic string, and CREATOR reads the
 * int first, then the string.
 */
package com.lorrenor.learn.ui.brushwords.data.response

import android.os.Parcel
import android.os.Parcelable

data class WordPhoneticList(
    val type: Int,
    val phonetic: String
):Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(type)
        parcel.writeString(phonetic)
    }

    companion object CREATOR: Parcelable.Creator<WordPhoneticList> {
        override fun createFromParcel(parcel: Parcel): WordPhoneticList {
            // This read order must mirror writeToParcel. Swapping the two reads would put the
            // parcel out of step with what was written.
            return WordPhoneticList(parcel.readInt(), parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<WordPhoneticList?> {
            return arrayOfNulls(size)
        }
    }
}
