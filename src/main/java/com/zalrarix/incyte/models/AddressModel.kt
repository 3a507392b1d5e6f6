/*
 * Carries one address with coordinates and street lines, and writes it to an Android Parcel in a
 * fixed field order that CREATOR reads back in the same order, keeping nulls intact.
 */
package com.zalrarix.incyte.models

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import h5.b_2

@Keep
data class AddressModel(

    @field:b_2("locationName")
    var locationName: String? = "",
    @field:b_2("city")
    var city: String? = "",
    @field:b_2("district")
    var district: String? = "",
    @field:b_2("state")
    var state: String? = "",
    @field:b_2("postalCode")
    var postalCode: String? = "",
    @field:b_2("country")
    var country: String? = "",
    @field:b_2("latitude")
    var latitude: Double? = 0.0,
    @field:b_2("longitude")
    var longitude: Double? = 0.0,
    @field:b_2("street")
    var street: List<String>? = listOf(),

    ) : Parcelable {

    /**
     * The field order here is the parcel format, so createFromParcel must change in step with it
     * or every later read shifts.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(locationName)
        parcel.writeString(city)
        parcel.writeString(district)
        parcel.writeString(state)
        parcel.writeString(postalCode)
        parcel.writeString(country)
        // A leading 0/1 flag marks whether the coordinate is present
        val lat = latitude
        // A null coordinate writes only the flag and no double, so the reader must check the flag
        // first; for example, latitude null and longitude 12.5 write 0, 1, 12.5.
        if (lat == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(lat)
        }
        val lng = longitude
        if (lng == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(lng)
        }
        // A null list reads back as null from createStringArrayList, not as an empty list.
        parcel.writeStringList(street)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AddressModel> {
        /**
         * Constructor defaults are bypassed here, so written nulls come back as null, not as empty
         * strings or 0.0.
         */
        override fun createFromParcel(parcel: Parcel): AddressModel {
            return AddressModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else parcel.readDouble() },
                parcel.readInt().let { if (it == 0) null else parcel.readDouble() },
                parcel.createStringArrayList()
            )
        }

        override fun newArray(size: Int): Array<AddressModel?> {
            return arrayOfNulls(size)
        }
    }
}
