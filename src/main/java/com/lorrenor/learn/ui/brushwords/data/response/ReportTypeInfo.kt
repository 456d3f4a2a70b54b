/*
 * Carries one selectable report type (an id, its label and whether it is checked) and flattens it
 * into a Parcel so a list of them can pass between Android components.
 */
package com.lorrenor.learn.ui.brushwords.data.response

import android.os.Parcel
import android.os.Parcelable

/** 举报类型信息*/
class ReportTypeInfo(
    val errorId: Int,
    val errorType: String,
    var checked: Boolean
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(errorId)
        parcel.writeString(errorType)
        // There is no boolean write here, so true is stored as 1 and false as 0; createFromParcel
        // turns any nonzero value back into true.
        parcel.writeInt(if (checked) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ReportTypeInfo> {
            override fun createFromParcel(parcel: Parcel): ReportTypeInfo {
                val errorId = parcel.readInt()
                val errorType = parcel.readString()
                val checked = parcel.readInt() != 0
                // Fields are read in write order; a null label makes the !! throw.
                return ReportTypeInfo(errorId, errorType!!, checked)
            }

            override fun newArray(size: Int): Array<ReportTypeInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
