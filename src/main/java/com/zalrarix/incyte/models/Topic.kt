/*
 * Describes a topic with optional ids, order, title and image, tagged with field keys. It can be
 * parcelled field by field, and it can be copied into a MeditationRecord for storage. Nullable
 * ints use a 0/1 presence flag before the value. Strings go through writeString and readString,
 * which carry null themselves.
 */
package com.zalrarix.incyte.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import content.MeditationRecord
import h5.b_2

@Keep
data class Topic(
    @b_2("categoryId")
    val categoryId: Int?,
    @b_2("displayOrder")
    val displayOrder: Int?,
    @b_2("title")
    val title: String? = "",
    @b_2("topicId")
    val topicId: Int?,
    @b_2("topicImage")
    val topicImage: String? = ""
) : Parcelable {
    /**
     * The read order is categoryId, displayOrder, title, topicId, topicImage. It mirrors
     * writeToParcel, so the two must change together.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt()==0) null else parcel.readInt(),
        if (parcel.readInt()==0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt()==0) null else parcel.readInt(),
        parcel.readString())

    /**
     * Each call builds a new record and copies fields across under other names: categoryId becomes
     * count, topicId becomes dayIndex, topicImage becomes notes, title becomes label and
     * displayOrder becomes level. Nulls are copied as they are.
     */
    fun toTopicDbModel(): MeditationRecord {
        val meditationRecord = MeditationRecord()
        meditationRecord.count = categoryId
        meditationRecord.dayIndex = topicId
        meditationRecord.notes = topicImage
        meditationRecord.label = title
        meditationRecord.level = displayOrder
        return meditationRecord
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Example: categoryId 3, displayOrder null gives 1, 3, then 0, then the title string.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {


        if(categoryId==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(categoryId)
        }

        if(displayOrder==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(displayOrder)
        }
        parcel.writeString(title)

        if(topicId==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(topicId)
        }

        parcel.writeString(topicImage)
    }

    companion object CREATOR : Parcelable.Creator<Topic> {
        override fun createFromParcel(parcel: Parcel): Topic {
            return Topic(parcel)
        }

        override fun newArray(size: Int): Array<Topic?> {
            return arrayOfNulls(size)
        }
    }

}
