/*
 * Nests a ProcedureDetails under a display order and flattens both into one Parcel for passing
 * between Android components.
 */
package com.zalrarix.incyte.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import h5.b_2

@Keep
data class ProcedureSummery(
    @b_2("displayOrder")
    val displayOrder: Int,
    @b_2("procedureDetails")
    val procedureDetails: ProcedureDetails
):Parcelable{
    // The details are written inline, without a class name header
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        ProcedureDetails.CREATOR.createFromParcel(parcel)
    ) {
    }

    companion object {
        @JvmField
        val CREATOR = object: Parcelable.Creator<ProcedureSummery> {
            override fun createFromParcel(parcel: Parcel): ProcedureSummery {
                return ProcedureSummery(parcel)
            }

            override fun newArray(size: Int): Array<ProcedureSummery?>? {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents() = 0

    /**
     * This calls the details' writeToParcel directly rather than writeParcelable, so the reader
     * must use the details' CREATOR at the same point. For displayOrder 2 and type 5, the parcel
     * holds 2, then the date, then 5.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(displayOrder)
        procedureDetails.writeToParcel(parcel, flags)
    }
}
