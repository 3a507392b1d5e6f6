/*
 * Holds an error code and description, and parcels them as an int followed by a string that
 * CREATOR reads back in that order.
 */
package com.zalrarix.incyte.models

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import h5.b_2

@Keep
data class ApiFailureResponse(
    @field:b_2("errorCode")
    val errorCode: Int,

    @field:b_2("description")
    val description: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(errorCode)
        parcel.writeString(description)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ApiFailureResponse> {
        /**
         * The assertion on readString matches the non-null description; a parcel holding null at
         * that slot makes this throw NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel): ApiFailureResponse {
            return ApiFailureResponse(
                parcel.readInt(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ApiFailureResponse?> {
            return arrayOfNulls(size)
        }
    }
}
