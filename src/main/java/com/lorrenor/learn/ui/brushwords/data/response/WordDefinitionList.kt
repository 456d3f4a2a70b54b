/*
 * Parcels a definition as two strings, language then content, and CREATOR rebuilds it by reading
 * them in the same order.
 */
package com.lorrenor.learn.ui.brushwords.data.response

import android.os.Parcel
import android.os.Parcelable

data class WordDefinitionList(
    val language: String,
    val content: String,
):Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(language)
        parcel.writeString(content)
    }

    companion object CREATOR: Parcelable.Creator<WordDefinitionList> {

        override fun createFromParcel(parcel: Parcel): WordDefinitionList {
            // Kotlin evaluates arguments left to right, so the first read fills language. A null
            // string at either position throws at !!.
            return WordDefinitionList(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<WordDefinitionList?> {
            return arrayOfNulls(size)
        }
    }
}
