/*
 * Makes a collected word Parcelable by hand, writing fields in declaration order. Each nested list
 * is prefixed by its size, and the two flags are stored as 0 or 1. CREATOR reads everything back
 * in exactly that order. A field added or moved must change writeToParcel and createFromParcel
 * together, or every later read in the parcel shifts.
 */
package com.lorrenor.learn.ui.thesaurus.data.response

import android.os.Parcel
import android.os.Parcelable

/**
 * isSpread and isPlaying are var, unlike the other fields, and are parceled too, so their current
 * values survive a round trip.
 */
data class CollectWordInfo(val id:String, val wordId:String, val word:String, val type: Int,val wordClassList:ArrayList<WordClassInfo>, val wordPhoneticList:ArrayList<WordPhoneticInfo>,val audioUrl:String?,val videoUrl:String?,val gifUrl:String?,val thumbnail:String?,var isSpread:Boolean, var isPlaying:Boolean):Parcelable{
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(wordId)
        dest.writeString(word)
        dest.writeInt(type)
        dest.writeInt(wordClassList.size)
        for(info in wordClassList)
            info.writeToParcel(dest,0)
        dest.writeInt(wordPhoneticList.size)
        for(info in wordPhoneticList)
            info.writeToParcel(dest,0)
        dest.writeString(audioUrl)
        dest.writeString(videoUrl)
        dest.writeString(gifUrl)
        dest.writeString(thumbnail)
        dest.writeInt(if(isSpread) 1 else 0)
        dest.writeInt(if(isPlaying) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object :Parcelable.Creator<CollectWordInfo>{
            override fun createFromParcel(source: Parcel): CollectWordInfo {
                // The !! matches the non-null id, wordId and word that writeToParcel writes. A
                // parcel holding null here throws NullPointerException.
                val id = source.readString()!!
                val wordId = source.readString()!!
                val word = source.readString()!!
                val type = source.readInt()
                val wordClassSize = source.readInt()
                val wordClassList =ArrayList<WordClassInfo>(wordClassSize)
                var size = wordClassSize
                // Each nested item reads its own fields from the shared source, so it must consume
                // exactly what its writeToParcel wrote.
                while (size!=0)
                {
                    wordClassList.add(WordClassInfo.CREATOR.createFromParcel(source))
                    size--
                }
                val wordPhoneticSize = source.readInt()
                val wordPhoneticList =ArrayList<WordPhoneticInfo>(wordPhoneticSize)
                size = wordPhoneticSize
                while (size!=0)
                {
                    wordPhoneticList.add(WordPhoneticInfo.CREATOR.createFromParcel(source))
                    size--
                }
                val audioUrl = source.readString()
                val videoUrl = source.readString()
                val gifUrl = source.readString()
                val thumbnail = source.readString()
                // Any nonzero int reads as true, matching the 1 written for true.
                val isSpread = source.readInt()!=0
                val isPlaying = source.readInt()!=0
                return CollectWordInfo(id,wordId,word,type,wordClassList,wordPhoneticList,audioUrl,videoUrl,gifUrl,thumbnail,isSpread,isPlaying)
            }

            override fun newArray(size: Int): Array<CollectWordInfo?> {
                return arrayOfNulls<CollectWordInfo>(size)
            }
        }
    }
}
