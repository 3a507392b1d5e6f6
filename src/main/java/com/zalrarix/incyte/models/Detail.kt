/*
 * Detail carries a symptom date string and an integer severity, and it can be written to and
 * rebuilt from an Android Parcel. writeToParcel and the Parcel constructor must handle the fields
 * in the same order: the date, then the severity.
 */
package com.zalrarix.incyte.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import h5.b_2

@Keep
data class Detail(
    @b_2("symptomDate") val symptomDate: String,
    @b_2("symptomSeverity") val symptomSeverity: Int) : Parcelable {
    /**
     * Reads the fields back in the order writeToParcel wrote them. The !! holds because
     * writeToParcel only ever writes the non-null symptomDate.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(symptomDate)
        parcel.writeInt(symptomSeverity)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Detail> {
        override fun createFromParcel(parcel: Parcel): Detail {
            return Detail(parcel)
        }

        override fun newArray(size: Int): Array<Detail?> {
            return arrayOfNulls(size)
        }
    }
}
