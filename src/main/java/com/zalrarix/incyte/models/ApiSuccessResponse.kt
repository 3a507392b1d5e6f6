/*
 * Carries a status int and a description, parcelled as the int then the string and rebuilt in that
 * same order by CREATOR.
 */
package com.zalrarix.incyte.models

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import h5.b_2

@Keep
data class ApiSuccessResponse(
    @field:b_2("status")
    val status: Int,

    @field:b_2("description")
    val description: String,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(status)
        parcel.writeString(description)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ApiSuccessResponse> {
        /**
         * The description must be non-null in the parcel; if readString returns null, the
         * assertion throws NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel): ApiSuccessResponse {
            return ApiSuccessResponse(
                parcel.readInt(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ApiSuccessResponse?> {
            return arrayOfNulls(size)
        }
    }


}
