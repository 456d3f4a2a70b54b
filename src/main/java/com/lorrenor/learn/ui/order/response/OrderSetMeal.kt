/*
 * Holds one membership plan and flattens it into a Parcel so it can travel in Intents or Bundles;
 * select is its only mutable field.
 */
package com.lorrenor.learn.ui.order.response

import android.os.Parcel
import android.os.Parcelable

/**
 * 会员套餐
 */
class OrderSetMeal(
    val id: Long,
    val name: String,
    val totalFee: Float,
    val desc: String,
    val originalPrice: Float,
    val defaulted: Boolean,
    var select: Boolean
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * The write order must match createFromParcel exactly; booleans are written as the ints 1 or
     * 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(name)
        dest.writeFloat(totalFee)
        dest.writeString(desc)
        dest.writeFloat(originalPrice)
        dest.writeInt(if (defaulted) 1 else 0)
        dest.writeInt(if (select) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<OrderSetMeal> {
        /**
         * Reads fields back in the same order they were written; a null string becomes "" and any
         * nonzero int reads as true.
         */
        override fun createFromParcel(parcel: Parcel): OrderSetMeal = OrderSetMeal(
            parcel.readLong(),
            parcel.readString() ?: "",
            parcel.readFloat(),
            parcel.readString() ?: "",
            parcel.readFloat(),
            parcel.readInt() != 0,
            parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<OrderSetMeal?> = arrayOfNulls(size)
    }
}
