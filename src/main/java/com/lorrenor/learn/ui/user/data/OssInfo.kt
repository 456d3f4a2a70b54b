package com.lorrenor.learn.ui.user.data

import android.os.Parcel
import android.os.Parcelable

data class OssInfo(
    val AccessKeyId:String,
    val SecurityToken:String,
    val EndPoint:String,
    val BucketName:String,
    val AccessKeySecret:String,
    val Expiration:String
) : Parcelable {
    /**
     * Strings must be read in the same order writeToParcel writes them. If a null string was
     * written, the !! throws NullPointerException.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!

    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order here is the wire format for the private constructor. Reordering one side without
     * the other swaps values silently.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.AccessKeyId)
        parcel.writeString(this.SecurityToken)
        parcel.writeString(this.EndPoint)
        parcel.writeString(this.BucketName)
        parcel.writeString(this.AccessKeySecret)
        parcel.writeString(this.Expiration)

    }

    /**
     * The companion is named CREATOR because Parcelable lookup expects a creator under that name.
     */
    companion object CREATOR : Parcelable.Creator<OssInfo> {
        override fun createFromParcel(parcel: Parcel): OssInfo {
            return OssInfo(parcel)
        }

        override fun newArray(size: Int): Array<OssInfo?> {
            return arrayOfNulls(size)
        }
    }
}
