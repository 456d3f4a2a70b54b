/*
 * Moves a whole word entry through a Parcel: id, word and the collection int, then four nested
 * lists. Each list is written as a count followed by its elements, and each element writes itself
 * through its own class's writeToParcel. createFromParcel reads the same sequence back through
 * each class's CREATOR. The two methods share no state, but they must agree exactly on field and
 * list order, so a new field has to go at the same position in both.
 */
package com.lorrenor.learn.ui.brushwords.data.response

import android.os.Parcel
import android.os.Parcelable

data class WordSimpleEntity(
    val id: String,
    val word: String,
    var collection: Int,
    val wordPhoneticList: ArrayList<WordPhoneticList>,
    val wordClassList: ArrayList<WordClassList>,
    val sentencesList: ArrayList<SentencesList>,
    val wordExampleList: ArrayList<WordExampleList>
):Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(word)
        // collection is a var, so the value written is whatever it holds when the entry is
        // parcelled.
        parcel.writeInt(collection)
        // Each list is prefixed by its size. For example, two phonetics write 2 and then both
        // entries, and the reader loops twice.
        parcel.writeInt(wordPhoneticList.size)
        wordPhoneticList.forEach {
            it.writeToParcel(parcel, 0)
        }
        parcel.writeInt(wordClassList.size)
        wordClassList.forEach {
            it.writeToParcel(parcel, 0)
        }
        parcel.writeInt(sentencesList.size)
        sentencesList.forEach {
            it.writeToParcel(parcel, 0)
        }
        parcel.writeInt(wordExampleList.size)
        wordExampleList.forEach {
            it.writeToParcel(parcel, 0)
        }
    }

    companion object CREATOR: Parcelable.Creator<WordSimpleEntity> {
        override fun createFromParcel(parcel: Parcel): WordSimpleEntity {
            val id = parcel.readString()!!
            val word = parcel.readString()!!
            val collection = parcel.readInt()
            // size serves as both the ArrayList's initial capacity and the loop count. A negative
            // value read from a misaligned parcel would make the ArrayList constructor throw.
            val size = parcel.readInt()
            val wordPhoneticList = ArrayList<WordPhoneticList>(size)
            wordPhoneticList.also { phoneticList ->
                repeat(size) {
                    phoneticList.add(WordPhoneticList.CREATOR.createFromParcel(parcel))
                }
            }
            // This read must come after the phonetic loop, because the class count sits right
            // after the last phonetic entry in the parcel.
            val wordClassSize = parcel.readInt()
            val wordClassList = ArrayList<WordClassList>(wordClassSize)
            wordClassList.also { list ->
                repeat(wordClassSize) {
                    list.add(WordClassList.CREATOR.createFromParcel(parcel))
                }
            }
            val sentenceSize = parcel.readInt()
            val sentencesList = ArrayList<SentencesList>(sentenceSize)
            sentencesList.also { sentencesLst ->
                repeat(sentenceSize) {
                    sentencesLst.add(SentencesList.CREATOR.createFromParcel(parcel))
                }
            }
            val wordExampleSize = parcel.readInt()
            val wordExampleList = ArrayList<WordExampleList>(wordExampleSize)
            wordExampleList.also { wordExampleLst ->
                repeat(wordExampleSize) {
                    wordExampleLst.add(WordExampleList.CREATOR.createFromParcel(parcel))
                }
            }
            return WordSimpleEntity(id, word, collection, wordPhoneticList, wordClassList, sentencesList, wordExampleList)
        }

        override fun newArray(size: Int): Array<WordSimpleEntity?> {
            return arrayOfNulls(size)
        }
    }
}
