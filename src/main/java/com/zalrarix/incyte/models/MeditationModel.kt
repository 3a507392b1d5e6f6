/*
 * Wraps a list of MeditationData with a syncdate. The list is parcelled as a count followed by
 * each item's own MeditationData encoding, and the syncdate comes last.
 */
package com.zalrarix.incyte.models

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import h5.b_2

@Keep
data class MeditationModel(@field:b_2("data")
                           val meditationDataList: List<MeditationData>,
                           @field:b_2("syncdate")
                           val syncdate: Int) : Parcelable {
    /**
     * The count is read first so that List calls MeditationData.CREATOR that many times, with each
     * call reading exactly one item; the result is never null.
     */
    constructor(parcel: Parcel) : this(
            List(parcel.readInt()) { MeditationData.CREATOR.createFromParcel(parcel) },
            parcel.readInt())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Size followed by the items, without per-item null flags
        parcel.writeInt(meditationDataList.size)
        for (data in meditationDataList) {
            data.writeToParcel(parcel, flags)
        }
        parcel.writeInt(syncdate)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MeditationModel> {
            override fun createFromParcel(parcel: Parcel): MeditationModel {
                return MeditationModel(parcel)
            }

            override fun newArray(size: Int): Array<MeditationModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
