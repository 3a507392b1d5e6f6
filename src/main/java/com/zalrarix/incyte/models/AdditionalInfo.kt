/*
 * Holds appointment details with active and dirty flags and an optional Location, and parcels them
 * field by field; reading mirrors writing exactly, so any change to one order must also be made in
 * the other.
 */
package com.zalrarix.incyte.models

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import h5.b_2

@Keep
data class AdditionalInfo(
    @b_2("isActive")
    val isActive: Boolean,
    @b_2("isDirty")
    val isDirty: Boolean,
    @b_2("location")
    val location: Location?,
    @b_2("appointmentId")
    val appointmentId: String,
    @b_2("appointmentDate")
    val appointmentDate: String,
    @b_2("appointmentType")
    val appointmentType: String
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<AdditionalInfo> {
        override fun createFromParcel(source: Parcel): AdditionalInfo = AdditionalInfo(source)

        override fun newArray(size: Int): Array<AdditionalInfo?> = arrayOfNulls(size)
    }

    /**
     * Booleans travel as ints, and any nonzero value reads back as true; for example, a written 1
     * restores isActive as true.
     */
    private constructor(rawData: Parcel) : this(
        rawData.readInt() != 0,
        rawData.readInt() != 0,
        rawData.readInt().let {
            // A marker of 0 means no Location data follows, so nothing more is read for it;
            // otherwise the creator that parcelableCreator returns for Location reads that data.
            if (it == 0) {
                null
            } else {
                parcelableCreator<Location>().createFromParcel(rawData)
            }
        },
        rawData.readString()!!,
        rawData.readString()!!,
        rawData.readString()!!,
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(if (isActive) 1 else 0)
            writeInt(if (isDirty) 1 else 0)
            location?.let {
                writeInt(1)
                it.writeToParcel(dest, flags)
            } ?: writeInt(0)
            writeString(appointmentId)
            writeString(appointmentDate)
            writeString(appointmentType)
        }
    }
}
