/*
 * Pairs a symptom id string with an integer count, each tagged with a b_2 key. The object parcels
 * as the string followed by the int, and the Parcel constructor must read them in that same order.
 */
package com.zalrarix.incyte.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import h5.b_2

@Keep
data class FrequentlyTrackedSymptomData(
    @b_2("symptomId") val symptomId: String,
    @b_2("totalCount") val totalCount: Int
) : Parcelable {
    /**
     * The reads mirror writeToParcel, so reordering either side shifts every later field; !!
     * throws on a null id.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeString(symptomId)
        writeInt(totalCount)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<FrequentlyTrackedSymptomData> {
        override fun createFromParcel(parcel: Parcel) = FrequentlyTrackedSymptomData(parcel)

        override fun newArray(size: Int) = arrayOfNulls<FrequentlyTrackedSymptomData>(size)
    }
}
