/*
 * Holds a user's email and text notification choices plus a frequency number, and copies them to
 * and from a Parcel so they can pass between Android components.
 */
package com.zalrarix.incyte.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import h5.b_2

@Keep
data class NotificationPreference (
    @b_2("isEmail")
    var isEmail: Boolean,
    @b_2("isText")
    var isText: Boolean,
    @b_2("notificationFrequency")
    var notificationFrequency: Int
):Parcelable{
    /**
     * Reads fields in exactly the order writeToParcel writes them, and any nonzero int becomes
     * true.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt()
    )

    companion object {
        @JvmField
        val CREATOR = object: Parcelable.Creator<NotificationPreference> {
            override fun createFromParcel(parcel: Parcel): NotificationPreference {
                return NotificationPreference(parcel)
            }

            override fun newArray(size: Int): Array<NotificationPreference?>? {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Each Boolean is stored as an int, 1 for true and 0 for false, and the frequency is written
     * unchanged.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (isEmail) 1 else 0)
        dest.writeInt(if (isText) 1 else 0)
        dest.writeInt(notificationFrequency)
    }

    override fun describeContents() = 0
}
