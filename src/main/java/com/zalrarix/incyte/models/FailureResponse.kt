/*
 * Holds an error description with a numeric status and passes it between Android components as a
 * Parcel. The parcel constructor reads the fields in the order writeToParcel writes them, string
 * first and then int. equals and hashCode both use these two fields, so equal instances hash
 * alike.
 */
package com.zalrarix.incyte.models

import android.os.Parcel
import android.os.Parcelable

class FailureResponse(
    val description: String,
    val status: Int,
) : Parcelable {

    /**
     * readString() returns null if a null string was written, and the !! then throws instead of
     * building an object with a null description.
     */
    constructor(parcel: Parcel) : this(parcel.readString()!!, parcel.readInt())

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeString(description)
        writeInt(status)
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FailureResponse) return false

        if (description != other.description) return false
        if (status != other.status) return false

        return true
    }

    override fun hashCode() = description.hashCode() * 31 + status.hashCode()

    override fun toString() = "FailureResponse(description=$description, status=$status)"

    companion object CREATOR : Parcelable.Creator<FailureResponse> {
        override fun createFromParcel(parcel: Parcel) = FailureResponse(parcel)

        override fun newArray(size: Int) = arrayOfNulls<FailureResponse>(size)
    }
}
