/*
 * Holds one appointment's id, type, date, optional address and notes, and carries them across
 * Android Parcels. writeToParcel emits the fields in a fixed order, and createFromParcel reads
 * them back in that same order.
 */
package com.zalrarix.incyte.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import h5.b_2

@Keep
data class AppointmentModel(
    @b_2("appointmentId") var appointmentId: String?,
    @b_2("appointmentType") var appointmentType: String? = "",
    @b_2("appointmentDate") var appointmentDate: String? = "",
    @b_2("location") var location: AddressModel? = null,
    @Transient var notes: String?
):Parcelable{
    companion object CREATOR : Parcelable.Creator<AppointmentModel> {
        override fun createFromParcel(parcel: Parcel): AppointmentModel {
            // Reads must follow writeToParcel's sequence exactly. For example, a flag of 0 skips
            // the address, so the next string read is notes.
            return AppointmentModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else AddressModel.CREATOR.createFromParcel(parcel) },
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<AppointmentModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
       return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(appointmentId)
        dest.writeString(appointmentType)
        dest.writeString(appointmentDate)
        // A leading 0/1 marks whether a location follows
        if (location == null) dest.writeInt(0) else {
            dest.writeInt(1)
            location!!.writeToParcel(dest, flags)
        }
        // Notes is written even though the property is marked @Transient, so it survives the
        // parcel round trip.
        dest.writeString(notes)
    }
}
