/*
 * Holds a numeric status and a description text, and copies both to and from a Parcel so they can
 * pass between Android components.
 */
package com.zalrarix.incyte.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import h5.b_2

@Keep
data class ProcedureDeleteResponse(
    @b_2("status")
    val status: Int,
    @b_2("statusDescription")
    val statusDescription: String
):Parcelable{
    /**
     * Reads the int first and then the string, matching writeToParcel. Swapping either order would
     * misread the data.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!
    ) {
    }

    companion object {
        @JvmField
        val CREATOR = object: Parcelable.Creator<ProcedureDeleteResponse> {
            override fun createFromParcel(parcel: Parcel): ProcedureDeleteResponse {
                return ProcedureDeleteResponse(parcel)
            }

            override fun newArray(size: Int): Array<ProcedureDeleteResponse?>? {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(status)
        dest.writeString(statusDescription)
    }
}
