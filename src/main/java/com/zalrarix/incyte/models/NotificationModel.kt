/*
 * Holds an id, a nested Message, a reference id and a type, and moves them through an Android
 * Parcel. The Message sits between id and referenceId, so its own read must consume exactly what
 * its write produced for the later ints to line up.
 */
package com.zalrarix.incyte.models

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import h5.b_2

@Keep
data class NotificationModel(

    @b_2("id")
    val id: Int,

    @b_2("updateMessage")
    val message: Message,

    @b_2("refrenceId")
    val referenceId: Int,

    @b_2("type")
    val type: Int
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        Message.CREATOR.createFromParcel(parcel),
        parcel.readInt(),
        parcel.readInt()
    )


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        // Message writes its fields into this same parcel, which is why its position in this
        // sequence must match the constructor.
        message.writeToParcel(parcel, flags)
        parcel.writeInt(referenceId)
        parcel.writeInt(type)
    }

    /**
     * Returning 0 declares that the flattened data holds no special objects such as file
     * descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NotificationModel> {
        override fun createFromParcel(parcel: Parcel): NotificationModel {
            return NotificationModel(parcel)
        }

        override fun newArray(size: Int): Array<NotificationModel?> {
            return arrayOfNulls(size)
        }
    }
}
