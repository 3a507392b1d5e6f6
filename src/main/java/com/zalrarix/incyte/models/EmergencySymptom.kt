/*
 * EmergencySymptom holds a display order, a label and a list of symptom ids, and it passes through
 * a Parcel. The list is stored as its length followed by each id, so the reader knows how many
 * ints to consume.
 */
package com.zalrarix.incyte.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import h5.b_2

@Keep
data class EmergencySymptom(
    @b_2("displayOrder") val displayOrder: Int,
    @b_2("label") val label: String,
    @b_2("symptomIds") val symptomIds: List<Int>) : Parcelable {
    /**
     * List(n) runs its lambda n times in index order, reading exactly the ids that writeToParcel
     * wrote after the count.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        List(parcel.readInt()) { parcel.readInt() }) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(displayOrder)
        parcel.writeString(label)
        // The count comes first. An empty list writes only 0, and the constructor then reads no
        // ids; a list of 7 and 9 writes 2,7,9.
        parcel.writeInt(symptomIds.size)
        for (i in 0 until symptomIds.size) {
            parcel.writeInt(symptomIds[i])
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EmergencySymptom> {
        override fun createFromParcel(parcel: Parcel): EmergencySymptom {
            return EmergencySymptom(parcel)
        }

        override fun newArray(size: Int): Array<EmergencySymptom?> {
            return arrayOfNulls(size)
        }
    }
}
