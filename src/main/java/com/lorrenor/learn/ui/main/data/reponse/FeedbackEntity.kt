/*
 * Holds one page of feedback history: a list of Feedback plus its Pagination. It parcels the list
 * as a count followed by each item written inline, then the Serializable pagination and the item
 * type. The Parcel constructor reads them back in that same order.
 */
package com.lorrenor.learn.ui.main.data.reponse

import android.os.Parcel
import android.os.Parcelable

import com.lorrenor.learn.ui.QuickMultipleEntity
import com.lorrenor.learn.ui.thesaurus.data.response.Pagination

/**
 * Desc   : 历史意见反馈
 */
data class FeedbackEntity(
    val list: ArrayList<Feedback>,
    val pagination: Pagination,
    override val itemType: Int
) : QuickMultipleEntity(), Parcelable {
    constructor(parcel: Parcel) : this(
        arrayListOf<Feedback>().apply {
            // The leading count drives the loop: a count of 3 reads three Feedback records, and 0
            // yields an empty list.
            var listSize = parcel.readInt()
            while (listSize != 0) {
                add(Feedback.CREATOR.createFromParcel(parcel))

                listSize--
            }
        },
        parcel.readSerializable() as Pagination,
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(list.size)
        list.forEach {
            it.writeToParcel(parcel, 0)
        }
        parcel.writeSerializable(pagination)
        parcel.writeInt(itemType)

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FeedbackEntity> {
        override fun createFromParcel(parcel: Parcel): FeedbackEntity {
            return FeedbackEntity(parcel)
        }

        override fun newArray(size: Int): Array<FeedbackEntity?> {
            return arrayOfNulls(size)
        }
    }
}
