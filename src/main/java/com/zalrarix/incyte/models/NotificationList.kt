/*
 * Wraps a list of notifications so the whole collection can travel in one Parcel. The count is
 * written first and each NotificationModel then writes itself. The Parcel constructor reverses
 * this by reading the count and asking NotificationModel.CREATOR for that many entries.
 */
package com.zalrarix.incyte.models

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import h5.b_2

@Keep
data class NotificationList(

    @b_2("notifications")
    val notifications: List<NotificationModel>
) : Parcelable {
    constructor(parcel: Parcel) : this(
        kotlin.run {
            // No null flag is stored, so an empty list writes only 0 and reads back as an empty
            // list.
            val size = parcel.readInt()
            val list = ArrayList<NotificationModel>(size)
            for (i in 0 until size) {
                list.add(NotificationModel.CREATOR.createFromParcel(parcel))
            }
            list
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(notifications.size)
        for (model in notifications) {
            model.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NotificationList> {
        override fun createFromParcel(parcel: Parcel): NotificationList {
            return NotificationList(parcel)
        }

        override fun newArray(size: Int): Array<NotificationList?> {
            return arrayOfNulls(size)
        }
    }
}
