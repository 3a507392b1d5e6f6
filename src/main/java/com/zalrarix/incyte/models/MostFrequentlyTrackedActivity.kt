/*
 * Carries a labelled group of activity entries with a displayOrder value, and lets it cross
 * Android component boundaries as a Parcel. writeToParcel and the Parcel constructor must handle
 * the fields in the same order: a presence flag with the optional list, then displayOrder, then
 * label. CREATOR is how the framework rebuilds instances, and each nested ActivityData item is
 * read through its own CREATOR.
 */
package com.zalrarix.incyte.models

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import h5.b_2

@Keep
data class MostFrequentlyTrackedActivity(

    @b_2("activities")
    val activities: List<ActivityData>?,

    @b_2("displayOrder")
    val displayOrder: Int,

    @b_2("label")
    val label: String
) : Parcelable {
    constructor(parcel: Parcel) : this(
        // A leading 0 marks a null list, otherwise the size and the items follow
        if (parcel.readInt() == 0) {
            null
        } else {
            // The count is read before the list is built, so the list gets its exact size; each
            // ActivityData.CREATOR call reads one item from the current position, so the items
            // must be read strictly in sequence.
            val size = parcel.readInt()
            val list = ArrayList<ActivityData>(size)
            for (i in 0 until size) {
                list.add(ActivityData.CREATOR.createFromParcel(parcel))
            }
            list
        },
        parcel.readInt(),
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (activities == null) {
            parcel.writeInt(0)
        } else {
            // For example, two entries are written as 1, 2 and then both items, while an empty
            // list is written as 1, 0 so it reads back as empty rather than null.
            parcel.writeInt(1)
            parcel.writeInt(activities.size)
            for (data in activities) {
                data.writeToParcel(parcel, flags)
            }
        }
        parcel.writeInt(displayOrder)
        parcel.writeString(label)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MostFrequentlyTrackedActivity> {
        override fun createFromParcel(parcel: Parcel): MostFrequentlyTrackedActivity {
            return MostFrequentlyTrackedActivity(parcel)
        }

        override fun newArray(size: Int): Array<MostFrequentlyTrackedActivity?> {
            return arrayOfNulls(size)
        }
    }
}
