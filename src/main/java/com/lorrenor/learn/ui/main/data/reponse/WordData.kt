/*
 * Carries one word record that a multi-type list can show, and writes it into an Android Parcel
 * and reads it back. writeToParcel and createFromParcel must keep the same field order, since a
 * Parcel stores no field names. The two nullable timestamps each travel as a presence flag
 * followed by the value.
 */
package com.lorrenor.learn.ui.main.data.reponse

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

import com.lorrenor.learn.ui.QuickMultipleEntity

data class WordData(
    val id: Long,
    val userId: String? = null,
    val text: String? = null,
    val word: String? = null,
    val createdTime: Long? = null,
    val modifiedTime: Long? = null,
    val imgUrl: String? = null,
    override var itemType: Int
) : QuickMultipleEntity(), Parcelable {
    fun getContent(): String {
        // Falls back to word when text is null or empty; for example, text "" and word "cat" gives
        // "cat", and both null gives an empty string.
        return if (TextUtils.isEmpty(text)) word ?: "" else text ?: ""
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(userId)
        parcel.writeString(text)
        parcel.writeString(word)
        // A presence flag precedes each nullable timestamp
        if (createdTime != null) {
            parcel.writeInt(1)
            parcel.writeLong(createdTime)
        } else {
            parcel.writeInt(0)
        }
        if (modifiedTime != null) {
            parcel.writeInt(1)
            parcel.writeLong(modifiedTime)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(imgUrl)
        parcel.writeInt(itemType)
    }

    companion object CREATOR : Parcelable.Creator<WordData> {
        override fun createFromParcel(parcel: Parcel): WordData {
            // Reads in exactly the order writeToParcel wrote: id, userId, text, word, the two
            // flagged timestamps, imgUrl, then itemType.
            return WordData(
                parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readLong() else null,
                if (parcel.readInt() != 0) parcel.readLong() else null,
                parcel.readString(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<WordData?> {
            return arrayOfNulls(size)
        }
    }
}
