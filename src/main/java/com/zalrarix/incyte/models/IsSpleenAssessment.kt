/*
 * Holds a display order and a flag marking a spleen assessment card, parsed from JSON and
 * parcelled as two ints in that order.
 */
package com.zalrarix.incyte.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class IsSpleenAssessment(
    @SerializedName("displayOrder")
    val displayOrder: Int,
    @SerializedName("isSpleenAssessmentCard")
    val isSpleenAssessmentCard: Boolean
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(displayOrder)
        // The Boolean is stored as an int; the reader treats any non-zero value as true, so 1
        // reads back as true and 0 as false.
        out.writeInt(if (isSpleenAssessmentCard) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<IsSpleenAssessment> {
        override fun createFromParcel(parcel: Parcel): IsSpleenAssessment {
            return IsSpleenAssessment(
                parcel.readInt(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<IsSpleenAssessment?> {
            return arrayOfNulls(size)
        }
    }

}
