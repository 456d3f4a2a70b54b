/*
 * Carries the key1 and url pair from the image upload endpoint, and is parcelable so it can pass
 * between components; writing and reading both use the order key1 then url.
 */
package com.lorrenor.learn.ui.user.data

import android.os.Parcel
import android.os.Parcelable

data class UploadResult(
    val key1:String,
    val url:String
) : Parcelable {
    /**
     * A null in either slot throws on the non-null assertion.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.key1)
        parcel.writeString(this.url)
    }

    companion object CREATOR : Parcelable.Creator<UploadResult> {
        override fun createFromParcel(parcel: Parcel): UploadResult {
            return UploadResult(parcel)
        }

        override fun newArray(size: Int): Array<UploadResult?> {
            return arrayOfNulls(size)
        }
    }
}
