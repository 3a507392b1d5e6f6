/*
 * Holds a labelled list of frequently tracked symptom entries with a displayOrder value, and
 * copies it to and from an Android Parcel. The Parcel constructor reads displayOrder, then label,
 * then a count followed by that many FrequentlyTrackedSymptomData items, which mirrors
 * writeToParcel exactly. Changing the order in one without the other corrupts every field read
 * after the change.
 */
package com.zalrarix.incyte.models

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import h5.b_2

@Keep
data class MostFrequentlyTrackedSymptom(

    @b_2("displayOrder")
    val displayOrder: Int,

    @b_2("label")
    val label: String,

    @b_2("symptoms")
    val symptoms: List<FrequentlyTrackedSymptomData>
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        kotlin.run {
            // The list has no null marker, so the count comes first; a count of 0 yields an empty
            // list.
            val size = parcel.readInt()
            val list = ArrayList<FrequentlyTrackedSymptomData>(size)
            for (i in 0 until size) {
                list.add(FrequentlyTrackedSymptomData.CREATOR.createFromParcel(parcel))
            }
            list
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(displayOrder)
        parcel.writeString(label)
        parcel.writeInt(symptoms.size)
        for (data in symptoms) {
            data.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MostFrequentlyTrackedSymptom> {
        override fun createFromParcel(parcel: Parcel): MostFrequentlyTrackedSymptom {
            return MostFrequentlyTrackedSymptom(parcel)
        }

        override fun newArray(size: Int): Array<MostFrequentlyTrackedSymptom?> {
            return arrayOfNulls(size)
        }
    }
}
