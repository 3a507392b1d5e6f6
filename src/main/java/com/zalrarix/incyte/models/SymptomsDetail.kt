/*
 * Pairs a symptom id with its occurrence count and parcels them as two consecutive ints.
 */
package com.zalrarix.incyte.models

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import h5.b_2

@Keep
data class SymptomsDetail(
    @b_2("symptomId")
    val symptomId:Int,
    @b_2("occurrences")
    val occurrences:Int
):Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(symptomId)
        parcel.writeInt(occurrences)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SymptomsDetail> {
            override fun createFromParcel(parcel: Parcel): SymptomsDetail {
                // Kotlin evaluates arguments left to right, so the first readInt fills symptomId
                // and the second fills occurrences, matching the write order. Swapping the
                // constructor parameters would silently exchange the two values.
                return SymptomsDetail(parcel.readInt(),parcel.readInt())
            }

            override fun newArray(size: Int): Array<SymptomsDetail?> {
                return arrayOfNulls(size)
            }
        }
    }
}
