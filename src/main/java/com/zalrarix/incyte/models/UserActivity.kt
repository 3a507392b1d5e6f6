/*
 * Wraps one activity string with a checked flag and makes it Parcelable; only activity is written
 * and read back.
 */
package com.zalrarix.incyte.models

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import h5.b_2

@Keep
data class UserActivity(
    @b_2("activity")
    val activity: String
) : Parcelable {
    /**
     * Declared outside the constructor, so it is left out of equals, hashCode and copy, and it is
     * not parceled: a rebuilt instance starts false.
     */
    var isChecked: Boolean = false

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(activity)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<UserActivity> {
        override fun createFromParcel(parcel: Parcel): UserActivity {
            return UserActivity(
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<UserActivity?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserActivity> = Creator()
    }
}
