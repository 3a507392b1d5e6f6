/*
 * Holds a type with hematocrit, hemoglobin, platelet count and white cell values, and parcels them
 * as a fixed run of primitives with no presence flags, since none of the fields is nullable.
 */
package com.zalrarix.incyte.models

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import serialization.JsonKey

@Keep
data class IxsaVikTarget(
    @JsonKey("type")
    val type: Int,
    @JsonKey("hematocrit")
    val hematocrit: Double,
    @JsonKey("hemoglobin")
    val hemoglobin: Double,
    @JsonKey("plateletCount")
    val plateletCount: Int,
    @JsonKey("wbcLeukocytes")
    val wbcLeukocytes: Double
) :Parcelable{
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readInt(),
            parcel.readDouble()) {
    }

    /**
     * The order is Int, Double, Double, Int, Double, matching the constructor's reads one for one;
     * a Parcel stores no field names, so reordering only one side would load values into the wrong
     * fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(type)
        parcel.writeDouble(hematocrit)
        parcel.writeDouble(hemoglobin)
        parcel.writeInt(plateletCount)
        parcel.writeDouble(wbcLeukocytes)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<IxsaVikTarget> {
        override fun createFromParcel(parcel: Parcel): IxsaVikTarget {
            return IxsaVikTarget(parcel)
        }

        override fun newArray(size: Int): Array<IxsaVikTarget?> {
            return arrayOfNulls(size)
        }
    }
}
