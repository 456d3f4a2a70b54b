/*
 * Carries one word class, its type and short type, together with its definitions across an Android
 * Parcel. writeToParcel writes the two strings, then a count, then each definition in turn.
 * CREATOR reads them back in exactly that order, so the two methods must change together.
 */
package com.lorrenor.learn.ui.brushwords.data.response

import android.os.Parcel
import android.os.Parcelable

data class WordClassList(
    val type: String,
    val typeShort: String,
    val wordDefinitionList: ArrayList<WordDefinitionList>
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(typeShort)
        // The count goes first so the reader knows how many nested definitions to read. An empty
        // list writes 0 and comes back as an empty list.
        parcel.writeInt(wordDefinitionList.size)
        wordDefinitionList.forEach {
            it.writeToParcel(parcel, 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<WordClassList> {

        override fun createFromParcel(parcel: Parcel): WordClassList {
            // !! throws if the parcel holds a null string at this position.
            val type = parcel.readString()!!
            val typeShort = parcel.readString()!!
            val size = parcel.readInt()
            val wordDefinitionList = ArrayList<WordDefinitionList>(size)
            wordDefinitionList.also { list ->
                repeat(size) {
                    val definition = WordDefinitionList.CREATOR.createFromParcel(parcel)
                    list.add(definition)
                }
            }
            return WordClassList(type, typeShort, wordDefinitionList)
        }

        override fun newArray(size: Int): Array<WordClassList?> {
            return arrayOfNulls(size)
        }
    }
}
