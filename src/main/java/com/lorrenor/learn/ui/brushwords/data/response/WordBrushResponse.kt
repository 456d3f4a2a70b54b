/*
 * Wraps a page of word entries with its pagination and writes both to a Parcel. It writes a count,
 * then each entry through its own writeToParcel, then the pagination as a Serializable.
 */
package com.lorrenor.learn.ui.brushwords.data.response

import android.os.Parcel
import android.os.Parcelable
import com.lorrenor.learn.ui.thesaurus.data.response.Pagination

/**单词刷的数据类*/
data class WordBrushResponse(
    val list: ArrayList<BrushWordInfo>,
    val pagination: Pagination
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(list.size)
        for (info in list) info.writeToParcel(parcel,0 )
        parcel.writeSerializable(pagination)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<WordBrushResponse> {
            override fun createFromParcel(parcel: Parcel): WordBrushResponse {
                val size = parcel.readInt()
                val list = ArrayList<BrushWordInfo>(size)
                repeat(size) {
                    // Reads exactly as many entries as the stored count; for a count of 2 it
                    // consumes two entry records before the pagination.
                    list.add( BrushWordInfo.CREATOR.createFromParcel(parcel) )
                }

                // Pagination is read last to match the write order; the cast fails if the value
                // read is not a Pagination.
                return WordBrushResponse(
                   list,
                    parcel.readSerializable() as Pagination

                )
            }

            override fun newArray(size: Int): Array<WordBrushResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
