/*
 * Carries a status code and its description, parcelled as an int followed by a string and read
 * back in that same order.
 */
package com.zalrarix.incyte.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class CreateProcedureResponse(
        var status: Int,
        var statusDescription: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(status)
        out.writeString(statusDescription)
    }

    companion object CREATOR : Parcelable.Creator<CreateProcedureResponse> {
        override fun createFromParcel(parcel: Parcel): CreateProcedureResponse {
            val status = parcel.readInt()
            // The non-null assertion makes a missing description throw rather than yield a null
            // property.
            val statusDescription: String = parcel.readString()!!
            return CreateProcedureResponse(status, statusDescription)
        }

        /**
         * Every slot of the returned array starts null.
         */
        override fun newArray(size: Int): Array<CreateProcedureResponse?> {
            return arrayOfNulls(size)
        }
    }
}
