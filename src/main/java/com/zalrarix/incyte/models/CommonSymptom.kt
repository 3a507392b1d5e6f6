/*
 * Carries a single symptom id, keyed as commonSymptomId in JSON, and parcels it as one Int.
 */
package com.zalrarix.incyte.models

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import serialization.JsonKey

@Keep
data class CommonSymptom(
    @JsonKey("commonSymptomId")
    val commonSymptomId: Int
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt()) {

    }

    /**
     * The constructor reads exactly this one Int back, so any field added here must be written and
     * read in the same position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(commonSymptomId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CommonSymptom> {
        override fun createFromParcel(parcel: Parcel): CommonSymptom {
            return CommonSymptom(parcel)
        }

        override fun newArray(size: Int): Array<CommonSymptom?> {
            return arrayOfNulls(size)
        }
    }
}
