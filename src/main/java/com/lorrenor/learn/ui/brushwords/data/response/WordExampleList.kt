/*
 * Parcels one example as a single string and reads it back through CREATOR.
 */
package com.lorrenor.learn.ui.brushwords.data.response

import android.os.Parcel
import android.os.Parcelable

data class WordExampleList(
    val content: String,
):Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(content)
    }

    companion object CREATOR: Parcelable.Creator<WordExampleList> {

        override fun createFromParcel(parcel: Parcel): WordExampleList {
            // !! throws if a null string was written at this position or if the parcel is out of
            // step with the writer.
            return WordExampleList(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<WordExampleList?> {
            return arrayOfNulls(size)
        }
    }
}
