/*
 * Holds per-symptom mild, moderate, severe and total counts plus a list of Detail entries, and
 * makes them Parcelable by hand. The list is stored as a length prefix followed by each Detail's
 * own serialized form, so the reader takes the count first and then calls Detail.CREATOR that many
 * times.
 */
package com.zalrarix.incyte.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import h5.b_2

@Keep
data class SymptomDetail(
    @b_2("symptomId")
    val symptomId: Int,

    @b_2("mildCount")
    val mildCount: Int,

    @b_2("moderateCount")
    val moderateCount: Int,

    @b_2("severeCount")
    val severeCount: Int,

    @b_2("totalCount")
    val totalCount: Int,

    @b_2("details")
    val details: List<Detail>,
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(symptomId)
        parcel.writeInt(mildCount)
        parcel.writeInt(moderateCount)
        parcel.writeInt(severeCount)
        parcel.writeInt(totalCount)

        // The count must come before the elements; for an empty list only a 0 is written, and the
        // reader adds nothing.
        parcel.writeInt(details.size)
        details.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SymptomDetail> {
        override fun createFromParcel(parcel: Parcel): SymptomDetail {
            // Reads the five ints in write order, then rebuilds details into an ArrayList; with
            // two entries the prefix read is 2 and Detail.CREATOR runs twice.
            return SymptomDetail(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                arrayListOf<Detail>().apply { repeat(parcel.readInt()) { add(Detail.CREATOR.createFromParcel(parcel)) } }
            )
        }

        override fun newArray(size: Int): Array<SymptomDetail?> {
            return arrayOfNulls(size)
        }
    }
}
