/*
 * Holds one category with its topics, turns it into a ContentRecord with a nested ProgressRecord
 * and one MeditationRecord per topic, and passes it between Android components as a Parcel.
 * writeToParcel and the Parcel constructor must handle the same fields in the same order. Each
 * nullable Int or list is preceded by a 0/1 presence flag.
 */
package com.zalrarix.incyte.models

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import content.ContentRecord
import content.MeditationRecord
import content.ProgressRecord

import serialization.JsonKey

@Keep
data class Category(
    @JsonKey("categoryId")
    var categoryId: Int?,
    @JsonKey("categoryImage")
    val categoryImage: String? = "",
    @JsonKey("displayOrder")
    val displayOrder: DisplayOrder,
    @JsonKey("title")
    val title: String? = "",
    @JsonKey("topics")
    val topics: List<Topic>? = emptyList(),
    @JsonKey("type")
    val type: Int?
) : Parcelable {

    /**
     * Declared outside the primary constructor, so it is left out of equals, hashCode, copy and
     * the parcel; a Category rebuilt from a Parcel always starts with 0 here.
     */
    var sortOrder: Int? = 0
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        DisplayOrder.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        // presence flag, then the item count and the items themselves
        if (parcel.readInt() == 0) null else {
            val size = parcel.readInt()
            ArrayList<Topic>(size).apply { repeat(size) { add(Topic.CREATOR.createFromParcel(parcel)) } }
        },
        if (parcel.readInt() == 0) null else parcel.readInt()
    ) {
    }


    fun toCategoryDBModel():ContentRecord {
        return ContentRecord().apply {
            position = categoryId
            // The label is needed because inside apply a bare title would resolve to the
            // ContentRecord's own title, not the category's.
            summary = this@Category.title
            detail = ProgressRecord().apply {
                minutes = displayOrder.def
                sessions = displayOrder.t1
                streak = displayOrder.t2
                goal = displayOrder.t3
            }
            startDay = type
            title = categoryImage
            endDay = sortOrder

            // Topics are added only when the record's tags list is non-null; if tags is null, or
            // topics is null, nothing is added.
            topics?.forEach {
                tags?.add(MeditationRecord().apply{count = it.categoryId
                    level = it.displayOrder
                    label = it.title
                    dayIndex = it.topicId
                    notes = it.topicImage
                })
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {

        // For a categoryId of 7 this writes 1 then 7; for null it writes only 0, which the
        // constructor's first readInt checks before it reads a value.
        if (categoryId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(categoryId!!)
        }
        parcel.writeString(categoryImage)
        displayOrder.writeToParcel(parcel, flags)
        parcel.writeString(title)
        if (topics == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(topics.size)
            topics.forEach { it.writeToParcel(parcel, flags) }
        }
        if (type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(type)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Category> {
        override fun createFromParcel(parcel: Parcel): Category {
            return Category(parcel)
        }

        override fun newArray(size: Int): Array<Category?> {
            return arrayOfNulls(size)
        }

    }
}
