/*
 * Pairs a date string with a numeric type, and copies them to and from a Parcel for passing
 * between Android components.
 */
package com.zalrarix.incyte.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import h5.b_2

@Keep
data class ProcedureDetails(
    @b_2("procedureDate")
    val procedureDate: String,
    @b_2("procedureType")
    val procedureType: Int
):Parcelable{
    /**
     * Reads the string and then the int, the order writeToParcel uses. ProcedureSummery reads
     * these fields inline from its own parcel, so this layout also fixes its format.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt()
    ) {
    }

    companion object {
        @JvmField
        val CREATOR = object: Parcelable.Creator<ProcedureDetails> {
            override fun createFromParcel(parcel: Parcel): ProcedureDetails {
                return ProcedureDetails(parcel)
            }

            override fun newArray(size: Int): Array<ProcedureDetails?>? {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(procedureDate)
        dest.writeInt(procedureType)
    }
}
