/*
 * Holds one reading with its date, type code, target, unit and value, keeping all but the type and
 * unit as nullable strings. It parcels them in the order date, type, target, unit, value, and
 * Creator reads them back in that order.
 */
package com.zalrarix.incyte.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import h5.b_2

@Keep
data class IxsaVikDetails(
    @b_2("ixsaVikDate")
    val ixsaVikDate: String?,
    @b_2("ixsaVikType")
    val ixsaVikType: Int,
    @b_2("target")
    val target: String?,
    @b_2("unit")
    val unit: String,
    @b_2("value")
    val value: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ixsaVikDate)
        parcel.writeInt(ixsaVikType)
        // writeString accepts null and readString returns it as null, so only unit, which must be
        // non-null, uses !! when read.
        parcel.writeString(target)
        parcel.writeString(unit)
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<IxsaVikDetails> {
        override fun createFromParcel(parcel: Parcel): IxsaVikDetails {
            return IxsaVikDetails(
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<IxsaVikDetails?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IxsaVikDetails> = Creator()
    }
}
