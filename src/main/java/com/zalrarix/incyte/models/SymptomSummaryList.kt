/*
 * Holds a flag saying whether any symptom was ever tracked, plus a list of SymptomDetail entries,
 * and moves both through a Parcel. writeToParcel writes the flag as an int, then the list size,
 * then each entry through its own writeToParcel. The CREATOR reads the same three parts back in
 * exactly that order, so both sides must change together.
 */
package com.zalrarix.incyte.models

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import h5.b_2

@Keep
data class SymptomSummaryList(
    @b_2("isEverTracked")
    val isEverTracked: Boolean,
    @b_2("symptomDetails")
    val symptomDetails: List<SymptomDetail>,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isEverTracked) 1 else 0)
        // The size goes first so the reader knows how many entries follow. An empty list writes 0
        // and reads back as an empty list.
        parcel.writeInt(symptomDetails.size)
        symptomDetails.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SymptomSummaryList> {
            override fun createFromParcel(parcel: Parcel): SymptomSummaryList {
                // Any nonzero int is read back as true, not only 1.
                val isEverTracked = parcel.readInt() != 0
                val count = parcel.readInt()
                val symptomDetails = ArrayList<SymptomDetail>(count)
                repeat(count) {
                    symptomDetails.add(SymptomDetail.CREATOR.createFromParcel(parcel))
                }
                return SymptomSummaryList(isEverTracked, symptomDetails)
            }

            override fun newArray(size: Int): Array<SymptomSummaryList?> {
                return arrayOfNulls(size)
            }
        }
    }
}
