/*
 * Carries an image, a title and an update message as three non-null strings, which are written to
 * a Parcel and read back in that fixed order.
 */
package com.zalrarix.incyte.models

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import h5.b_2

@Keep
data class Message(@field:b_2("image")
                   val image: String,
                   @field:b_2("title")
                   val title: String,
                   @field:b_2("message")
                   val updateMessage: String) : Parcelable {
    /**
     * Each !! throws a NullPointerException if the parcel holds a null string at that position;
     * parcels written by writeToParcel never do, because every field is non-null.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(image)
        parcel.writeString(title)
        parcel.writeString(updateMessage)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Message> {
            override fun createFromParcel(parcel: Parcel): Message {
                return Message(parcel)
            }

            override fun newArray(size: Int): Array<Message?> {
                return arrayOfNulls(size)
            }
        }
    }
}
