/*
 * Holds a label, a displayOrder value and a list of symptom ids, and copies them through an
 * Android Parcel. Both reading and writing follow the order displayOrder, label, id count, then
 * the ids as plain ints, with no nested Parcelable involved.
 */
package com.zalrarix.incyte.models

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import h5.b_2

@Keep
data class NewSymptoms(

    @b_2("displayOrder")
    val displayOrder: Int,

    @b_2("label")
    val label: String,

    @b_2("symptomIds")
    val symptomIds: List<Int>
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        kotlin.run {
            // Each id takes one int, so the list [4, 9] is stored as 2, 4, 9 after the label;
            // reading the count first tells the loop where the ids end.
            val size = parcel.readInt()
            val list = ArrayList<Int>(size)
            for (i in 0 until size) {
                list.add(parcel.readInt())
            }
            list
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(displayOrder)
        parcel.writeString(label)
        parcel.writeInt(symptomIds.size)
        for (number in symptomIds) {
            parcel.writeInt(number)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NewSymptoms> {
        override fun createFromParcel(parcel: Parcel): NewSymptoms {
            return NewSymptoms(parcel)
        }

        override fun newArray(size: Int): Array<NewSymptoms?> {
            return arrayOfNulls(size)
        }
    }
}
