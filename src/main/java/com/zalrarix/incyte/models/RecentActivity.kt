/*
 * Wraps the list of ActivityByUser entries read from the "activities" JSON key and passes it
 * through Android Parcels as a count followed by each element.
 */
package com.zalrarix.incyte.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import h5.Json

@Keep
data class RecentActivity(
    @Json("activities")
    val activities: List<ActivityByUser>
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(activities.size)
        activities.forEach {
            it.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<RecentActivity> {
        override fun createFromParcel(src: Parcel): RecentActivity {
            // The count written first tells how many elements to read back; for a count of 3,
            // three ActivityByUser records are read in order.
            val size = src.readInt()
            return RecentActivity(
                ArrayList<ActivityByUser>(size).apply {
                    repeat(size) {
                        add(ActivityByUser.CREATOR.createFromParcel(src))
                    }
                })
        }

        override fun newArray(size: Int): Array<RecentActivity?> {
            return arrayOfNulls(size)
        }
    }
}
