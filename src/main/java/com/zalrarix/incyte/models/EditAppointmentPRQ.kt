/*
 * EditAppointmentPRQ carries an appointment's id, type, date and an optional AddressModel location
 * in mutable fields, and it passes through a Parcel. The three strings go first, then a presence
 * flag for location, followed by the AddressModel's own parcel data when the flag is 1.
 */
package com.zalrarix.incyte.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import h5.b_2

@Keep
data class EditAppointmentPRQ(
    @b_2("appointmentId") var appointmentId: String,
    @b_2("appointmentType") var appointmentType: String,
    @b_2("appointmentDate") var appointmentDate: String,
    @b_2("location") var location: AddressModel?) : Parcelable {
    /**
     * The flag must be read after the three strings and before the AddressModel data, matching the
     * write order.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else AddressModel.CREATOR.createFromParcel(parcel)) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(appointmentId)
        parcel.writeString(appointmentType)
        parcel.writeString(appointmentDate)
        // location is a var, so it is copied into a local value before the null check. This lets
        // Kotlin smart-cast it for the writeToParcel call.
        val location = this.location
        if (location == null) {
            // A 0 flag with no address data after it makes the constructor return a null location.
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            location.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EditAppointmentPRQ> {
        override fun createFromParcel(parcel: Parcel): EditAppointmentPRQ {
            return EditAppointmentPRQ(parcel)
        }

        override fun newArray(size: Int): Array<EditAppointmentPRQ?> {
            return arrayOfNulls(size)
        }
    }
}
