/*
 * Per-user settings record, covering audio gender and language types, hint flags, the wrong-answer
 * repeat flag and a tap count, made Parcelable by hand. The constructor must read the fields in
 * exactly the order writeToParcel writes them, so any added or reordered field needs both changed
 * together.
 */
package com.lorrenor.learn.ui.login.data.response

import android.os.Parcel
import android.os.Parcelable

data class UserConfig(
    ///音频性别
    var audioGenderType: Int,
    ///音频语言类型
    var audioLanuageType: Int,
    val createdTime: Long,
    ///是否显示一日一练tip
    var dayHint: Boolean,
    ///是否显示高频考点的tip
    var hotHint: Boolean,
    val id: Long,
    val modifiedTime: Long,
    ///是否开启错题重复
    val repeat: Boolean,
    val userId: Long,
    ///释义界面点单词的次数
    var showDefined: Long
) : Parcelable {
    /**
     * Booleans come back as ints, and any nonzero value reads as true. For example, a dayHint
     * written as 1 is read as 1 != 0, which gives true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readLong(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readLong(),
        parcel.readLong(),
        parcel.readInt() != 0,
        parcel.readLong(),
        parcel.readLong()
    ) {
    }

    /**
     * Written in this order: int, int, long, int, int, long, long, int, long, long. Booleans are
     * written as 1 or 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(audioGenderType)
        parcel.writeInt(audioLanuageType)
        parcel.writeLong(createdTime)
        parcel.writeInt(if (dayHint) 1 else 0)
        parcel.writeInt(if (hotHint) 1 else 0)
        parcel.writeLong(id)
        parcel.writeLong(modifiedTime)
        parcel.writeInt(if (repeat) 1 else 0)
        parcel.writeLong(userId)
        parcel.writeLong(showDefined)
    }

    /**
     * Returns 0 because none of the written fields is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserConfig> {
        override fun createFromParcel(parcel: Parcel): UserConfig {
            return UserConfig(parcel)
        }

        override fun newArray(size: Int): Array<UserConfig?> {
            return arrayOfNulls(size)
        }
    }
}
