/*
 * Wraps a single record date string so it can travel between Android components in a Parcel.
 */
package com.zalrarix.incyte.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import h5.b_2

@Keep
data class ProcedureData (
    @b_2("daterecord")
    var dateRecord: String
):Parcelable{
    /**
     * writeToParcel always writes the non-null dateRecord, so the !! holds for parcels this class
     * wrote.
     */
    private constructor(parcel: Parcel) : this(parcel.readString()!!) {
    }

    companion object {
        @JvmField
        val CREATOR = object: Parcelable.Creator<ProcedureData> {
            override fun createFromParcel(parcel: Parcel): ProcedureData {
                return ProcedureData(parcel)
            }

            override fun newArray(size: Int): Array<ProcedureData?>? {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(dateRecord)
    }
}
