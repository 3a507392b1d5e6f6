/*
 * Pairs an activity name with its total count and moves both through a Parcel as one string
 * followed by one int.
 */
package com.zalrarix.incyte.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import h5.b_2

@Keep
data class ActivityData(
    @b_2("activityName")
    val activityName: String,
    @b_2("totalCount")
    val totalCount: Int
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ActivityData> {
        override fun createFromParcel(source: Parcel): ActivityData {
            return ActivityData(source)
        }

        override fun newArray(size: Int): Array<ActivityData?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * The order must match writeToParcel, because Parcel reads are positional; reading a null
     * string throws through the !!.
     */
    private constructor(rawData: Parcel) : this(
        rawData.readString()!!,
        rawData.readInt()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(activityName)
            writeInt(totalCount)
        }
    }
}
