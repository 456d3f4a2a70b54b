/*
 * UserInfo holds a user's account, membership and profile fields and turns them into an Android
 * Parcel so the object can be passed between components. writeToParcel writes each field in one
 * fixed order and hands the nested UserConfig to that type's own writeToParcel. The nested
 * Creator, exposed as CREATOR, rebuilds an instance by reading the same positions back, so a field
 * added, removed or moved must be changed in both places.
 */
package com.lorrenor.learn.ui.login.data.response

import android.os.Parcel
import android.os.Parcelable

data class UserInfo(
    val appleUserId: String,
    var avatar: String,
    val createdTime: Long,
    val id: Long,
    val isAnonymous: Int,
    var isMember: Int,
    val machineId: String,
    val memberDays: Int,
    val memberExpire: Long,
    val mobile: String,
    val modifiedTime: Long,
    var name: String,
    val noticeWords: List<String>,
    val qqId: String,
    val renew: String,
    val token: String,
    val userConfig: UserConfig,
    val wechatId: String,
    var feedbackUnRead: Int,

    ) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(appleUserId)
        parcel.writeString(avatar)
        parcel.writeLong(createdTime)
        parcel.writeLong(id)
        parcel.writeInt(isAnonymous)
        parcel.writeInt(isMember)
        parcel.writeString(machineId)
        parcel.writeInt(memberDays)
        parcel.writeLong(memberExpire)
        parcel.writeString(mobile)
        parcel.writeLong(modifiedTime)
        parcel.writeString(name)
        parcel.writeStringList(noticeWords)
        parcel.writeString(qqId)
        parcel.writeString(renew)
        parcel.writeString(token)
        // UserConfig is written in place rather than through writeParcelable, so no class name is
        // stored and the reader must call UserConfig.CREATOR at exactly this position.
        userConfig.writeToParcel(parcel, 0)
        parcel.writeString(wechatId)
        parcel.writeInt(feedbackUnRead)

    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    // Reads the fields in the same order writeToParcel wrote them
    class Creator : Parcelable.Creator<UserInfo> {
        override fun createFromParcel(parcel: Parcel): UserInfo {
            return UserInfo(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readLong(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString()!!,
                parcel.createStringArrayList()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                UserConfig.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<UserInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserInfo> = Creator()
    }


}
