/*
 * Describes an appointment request with a type, a date and an optional address. It passes through
 * a Parcel as the two strings, then a presence flag, then the nested address, and is read back in
 * that same order.
 */
package com.zalrarix.incyte.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import h5.JsonName

@Keep
data class CreateAppointmentPRQ(
        @JsonName("appointmentType") var appointmentType: String,
        @JsonName("appointmentDate") var appointmentDate: String,
        @JsonName("location") var location: AddressModel?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.appointmentType)
        out.writeString(this.appointmentDate)
        // The 0 or 1 marker tells createFromParcel whether nested address data follows.
        if (location == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            location?.writeToParcel(out, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<CreateAppointmentPRQ> {
        override fun createFromParcel(parcel: Parcel): CreateAppointmentPRQ {
            // Both strings are declared non-null, so a null read here throws instead of building
            // the object.
            val appointmentType = parcel.readString()!!
            val appointmentDate = parcel.readString()!!

            return CreateAppointmentPRQ(
                    appointmentType,
                    appointmentDate,
                    if (parcel.readInt() == 0) null else AddressModel.CREATOR.createFromParcel(
                            parcel
                    )
            )
        }

        override fun newArray(size: Int): Array<CreateAppointmentPRQ?> {
            return arrayOfNulls(size)
        }
    }
}
