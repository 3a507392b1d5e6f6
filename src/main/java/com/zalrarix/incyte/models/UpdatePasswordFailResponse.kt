/*
 * Carries a failed password update's description and error code, tagged with field keys. It is
 * parcelled as a string and then an int.
 */
package com.zalrarix.incyte.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import h5.b_2

@Keep
data class UpdatePasswordFailResponse(
    @b_2("description")
    val description: String,
    @b_2("errorCode")
    val errorCode: Int
) : Parcelable {
    /**
     * The !! throws a NullPointerException if the parcel holds a null string. The write side only
     * ever writes the non-null description.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(description)
        parcel.writeInt(errorCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UpdatePasswordFailResponse> {
        override fun createFromParcel(parcel: Parcel): UpdatePasswordFailResponse {
            return UpdatePasswordFailResponse(parcel)
        }

        override fun newArray(size: Int): Array<UpdatePasswordFailResponse?> {
            return arrayOfNulls(size)
        }
    }

}
