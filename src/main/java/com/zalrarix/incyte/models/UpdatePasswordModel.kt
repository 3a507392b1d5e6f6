/*
 * Holds a new and an old password and makes them Parcelable. Creator must read the two strings in
 * the order writeToParcel writes them, newPassword first, or the values come back swapped.
 */
package com.zalrarix.incyte.models

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import h5.b_2

@Keep
data class UpdatePasswordModel(
    @b_2("newPassword")
    val newPassword: String,
    @b_2("oldPassword")
    val oldPassword: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(newPassword)
        parcel.writeString(oldPassword)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<UpdatePasswordModel> {
        override fun createFromParcel(parcel: Parcel): UpdatePasswordModel {
            // Each !! throws if the parcel held a null string at that position.
            return UpdatePasswordModel(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<UpdatePasswordModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UpdatePasswordModel> = Creator()
    }
}
