/*
 * Carries a status code and a description, parcelled as an int followed by a string and rebuilt by
 * Creator in the same order. Unlike the data classes beside it, it defines equals, hashCode and
 * toString by hand, all based on both fields. Two responses with the same status and description
 * therefore compare equal and hash alike.
 */
package com.zalrarix.incyte.models

import android.os.Parcel
import android.os.Parcelable

class IxsaVikDeleteResponse(
    val status: Int,
    val description: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(status)
        parcel.writeString(description)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<IxsaVikDeleteResponse> {
        override fun createFromParcel(parcel: Parcel): IxsaVikDeleteResponse {
            return IxsaVikDeleteResponse(
                parcel.readInt(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<IxsaVikDeleteResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IxsaVikDeleteResponse> = Creator()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IxsaVikDeleteResponse) return false

        if (status != other.status) return false
        if (description != other.description) return false

        return true
    }

    override fun hashCode(): Int {
        var result = status.hashCode()
        // Example: status 1 gives 31 * 1 + description.hashCode(), since an Int's hashCode is its
        // own value.
        result = 31 * result + description.hashCode()
        return result
    }

    override fun toString(): String {
        return "IxsaVikDeleteResponse(status=$status, description=$description)"
    }

}
