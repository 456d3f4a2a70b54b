/*
 * Holds the credential fields returned by UserApi.oss, with Gson mapping the capitalised JSON keys
 * onto the properties. It can travel through a Parcel: writeToParcel writes the six strings in
 * declaration order, and the private constructor reads them back in that same order, so both lists
 * must change together.
 */
package com.lorrenor.learn.ui.user.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OssInfo(
    @SerializedName("AccessKeyId") val accessKeyId:String,
    @SerializedName("SecurityToken") val securityToken:String,
    @SerializedName("EndPoint") val endPoint:String,
    @SerializedName("BucketName") val bucketName:String,
    @SerializedName("AccessKeySecret") val accessKeySecret:String,
    @SerializedName("Expiration") val expiration:String
) : Parcelable {
    /**
     * Each readString is asserted non-null, so a parcel with a null field throws here instead of
     * building a partial object.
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

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.accessKeyId)
        parcel.writeString(this.securityToken)
        parcel.writeString(this.endPoint)
        parcel.writeString(this.bucketName)
        parcel.writeString(this.accessKeySecret)
        parcel.writeString(this.expiration)

    }

    companion object CREATOR : Parcelable.Creator<OssInfo> {
        override fun createFromParcel(parcel: Parcel): OssInfo {
            return OssInfo(parcel)
        }

        override fun newArray(size: Int): Array<OssInfo?> {
            return arrayOfNulls(size)
        }
    }
}
