/*
 * Wraps a list of ImpactedActivity items and parcels it by handing each item to ImpactedActivity's
 * own writeToParcel and CREATOR, so the list's parcel layout depends on that class.
 */
package com.zalrarix.incyte.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import h5.b_2
import java.util.ArrayList

@Keep
data class ActivityImpact(
    @b_2("activities")
    val activities: List<ImpactedActivity>
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ActivityImpact> {
        override fun createFromParcel(source: Parcel): ActivityImpact {
            return ActivityImpact(source)
        }

        override fun newArray(size: Int): Array<ActivityImpact?> {
            return arrayOfNulls(size)
        }
    }

    // The list is written as a count followed by each item's own parcel data
    private constructor(rawData: Parcel) : this(
        rawData.readInt().let { size ->
            ArrayList<ImpactedActivity>(size).apply {
                // Each createFromParcel call consumes one item's data from the shared parcel, so
                // items return in the order they were written; a count of 0 gives an empty list.
                repeat(size) {
                    add(ImpactedActivity.CREATOR.createFromParcel(rawData))
                }
            }
        }
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // The count has to come first so that the reading constructor knows how many items to
            // rebuild.
            writeInt(activities.size)
            activities.forEach {
                it.writeToParcel(dest, flags)
            }
        }
    }
}
