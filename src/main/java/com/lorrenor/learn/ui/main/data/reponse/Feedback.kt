/*
 * Holds one feedback record and flattens it into a Parcel so it can be passed between Android
 * components. The Parcel constructor reads fields in the exact order that writeToParcel writes
 * them, and CREATOR rebuilds instances through that constructor.
 */
package com.lorrenor.learn.ui.main.data.reponse

import android.os.Parcel
import android.os.Parcelable

import com.lorrenor.learn.ui.QuickMultipleEntity
import com.lorrenor.learn.ui.login.data.response.UserInfo

/**
 * Desc   : 意见反馈
 */
data class Feedback(
    val id: Long,
    val userId: Long,
    val adminUserId: Long,
    val type: Int,
    val userInfo: UserInfo,
    val content: String,
    val end: String,
    val createdTime: Long,
    val modifiedTime: Long,
    override val itemType: Int
) : QuickMultipleEntity(), Parcelable {
    /**
     * Reads fields back in write order. The nested UserInfo is read inline via its CREATOR, and a
     * null string in the parcel throws here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readInt(),
        UserInfo.CREATOR.createFromParcel(parcel),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readLong(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeLong(userId)
        parcel.writeLong(adminUserId)
        parcel.writeInt(type)
        // UserInfo is written inline rather than as a Parcelable with its class name, so reading
        // it must call UserInfo.CREATOR directly.
        userInfo.writeToParcel(parcel, 0)
        parcel.writeString(content)
        parcel.writeString(end)
        parcel.writeLong(createdTime)
        parcel.writeLong(modifiedTime)
        parcel.writeInt(itemType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Feedback> {
        override fun createFromParcel(parcel: Parcel): Feedback {
            return Feedback(parcel)
        }

        override fun newArray(size: Int): Array<Feedback?> {
            return arrayOfNulls(size)
        }
    }
}
