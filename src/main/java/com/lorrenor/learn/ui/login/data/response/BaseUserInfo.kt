/*
 * Login result holding the user, token and machine id, made Parcelable by hand so it can travel
 * between Android components. The secondary constructor must read the fields in the same order
 * that writeToParcel writes them.
 */
package com.lorrenor.learn.ui.login.data.response

import android.os.Parcel
import android.os.Parcelable

data class BaseUserInfo(
    val user: UserInfo,
    val token: String,
    val machineId: String
) : Parcelable {
    /**
     * The user is read first through UserInfo.CREATOR, to match its inline write. The two !! reads
     * rely on token and machineId being non-null, which their Kotlin types ensure when written.
     */
    constructor(parcel: Parcel) : this(
        UserInfo.CREATOR.createFromParcel(parcel),
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The user is written inline, without a class name header
        user.writeToParcel(parcel, 0)
        parcel.writeString(token)
        parcel.writeString(machineId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BaseUserInfo> {
        override fun createFromParcel(parcel: Parcel): BaseUserInfo {
            return BaseUserInfo(parcel)
        }

        override fun newArray(size: Int): Array<BaseUserInfo?> {
            return arrayOfNulls(size)
        }
    }
}
