/*
 * Holds one example sentence as Chinese and English text and writes both to a Parcel, Chinese
 * first.
 */
package com.lorrenor.learn.ui.brushwords.data.response

import android.os.Parcel
import android.os.Parcelable

/**例句*/
data class SentencesList(
    val cnText: String,
    val enText: String
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cnText)
        parcel.writeString(enText)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SentencesList> {
            override fun createFromParcel(parcel: Parcel): SentencesList {
                // Reads in the same order as writeToParcel, so swapping either side would swap the
                // two texts; a null string makes the !! throw.
                return SentencesList(
                    parcel.readString()!!,
                    parcel.readString()!!,
                )
            }

            override fun newArray(size: Int): Array<SentencesList?> {
                return arrayOfNulls(size)
            }
        }
    }
}
