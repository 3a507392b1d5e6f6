/*
 * Holds the icon, heading, heading colour and body of a message, and parcels them as int, string,
 * int, string in that order. The CREATOR reads them back in the same order. Unlike the other
 * models here, its fields carry no b_2 annotations.
 */
package com.zalrarix.incyte.models

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class TPDefaultMessage(
    val messageIcon: Int,
    val messageHead: String,
    val messageHeadColor: Int,
    val messageBody: String
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(messageIcon)
        parcel.writeString(messageHead)
        parcel.writeInt(messageHeadColor)
        parcel.writeString(messageBody)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TPDefaultMessage> {
            override fun createFromParcel(parcel: Parcel): TPDefaultMessage {
                return TPDefaultMessage(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<TPDefaultMessage?> {
                return arrayOfNulls(size)
            }
        }
    }
}
