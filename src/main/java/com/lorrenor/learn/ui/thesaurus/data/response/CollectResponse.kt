/*
 * Carries one page of collected words between Android components. writeToParcel writes the
 * pagination as a Serializable, then the list length, then each item. CREATOR reads them back in
 * that same order.
 */
package com.lorrenor.learn.ui.thesaurus.data.response

import android.os.Parcel
import android.os.Parcelable

class CollectResponse(val pagination: Pagination, val list: ArrayList<CollectWordInfo>) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int)
    {
        dest.writeSerializable(pagination)
        dest.writeInt(list.size)
        for(info in list)
            info.writeToParcel(dest,0)
    }

    companion object {
        @JvmField
        val CREATOR = object :Parcelable.Creator<CollectResponse>{
            override fun createFromParcel(source: Parcel): CollectResponse {
                // The cast requires the parcel to hold a Pagination; any other type throws
                // ClassCastException.
                val pagination = source.readSerializable() as Pagination
                val listSize = source.readInt()
                val list =ArrayList<CollectWordInfo>(listSize)
                var size = listSize
                // Counts down from the written length, so a length of 0 gives an empty list.
                while (size!=0)
                {
                    list.add(CollectWordInfo.CREATOR.createFromParcel(source))
                    size--
                }
                return CollectResponse(pagination, list)
            }

            override fun newArray(size: Int): Array<CollectResponse?>  = arrayOfNulls(size)
        }
    }
}
