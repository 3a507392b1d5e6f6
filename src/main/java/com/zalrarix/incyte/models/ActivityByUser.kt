/*
 * Carries an activity name with its frequency and sort order, and moves them through a Parcel as a
 * string then two ints; only activityFrequency can be reassigned.
 */
package com.zalrarix.incyte.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import h5.b_2

@Keep
data class ActivityByUser(
    @b_2("activityName")
    val activityName: String,
    @b_2("activityFrequency")
    var activityFrequency: Int,
    @b_2("sortOrder")
    val sortOrder: Int
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ActivityByUser> {
        override fun createFromParcel(source: Parcel): ActivityByUser {
            return ActivityByUser(source)
        }

        override fun newArray(size: Int): Array<ActivityByUser?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Parcel reads are positional, so this order must stay in step with writeToParcel; a null name
     * in the parcel makes the !! throw.
     */
    private constructor(rawData: Parcel) : this(
        rawData.readString()!!,
        rawData.readInt(),
        rawData.readInt()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(activityName)
            writeInt(activityFrequency)
            writeInt(sortOrder)
        }
    }
}
