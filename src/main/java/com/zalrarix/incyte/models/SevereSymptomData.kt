/*
 * Carries per-symptom mild, moderate, severe and total counts with a score, and flattens them into
 * a Parcel by hand. writeToParcel and CREATOR.createFromParcel share one fixed layout: four ints,
 * then the id string, then one more int.
 */
package com.zalrarix.incyte.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import h5.b_2

@Keep
data class SevereSymptomData(
    @b_2("mildCount")
    val mildCount: Int,
    @b_2("moderateCount")
    val moderateCount: Int,
    @b_2("severeCount")
    val severeCount: Int,
    @b_2("severityScore")
    val severityScore: Int,
    @b_2("symptomId")
    val symptomId: String,
    @b_2("totalCount")
    val totalCount: Int
): Parcelable
{
    // The write order is the parcel format; adding or moving a field means changing
    // createFromParcel at the same position.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(mildCount)
        parcel.writeInt(moderateCount)
        parcel.writeInt(severeCount)
        parcel.writeInt(severityScore)
        parcel.writeString(symptomId)
        parcel.writeInt(totalCount)
    }

    // Returning 0 declares that no special objects such as file descriptors are written.
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SevereSymptomData> {
        override fun createFromParcel(parcel: Parcel): SevereSymptomData {
            // Kotlin evaluates the arguments left to right, so each read matches the write at the
            // same position; a null id string throws at the !!.
            return SevereSymptomData(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<SevereSymptomData?> {
            return arrayOfNulls(size)
        }
    }
}
