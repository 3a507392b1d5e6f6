/*
 * Holds a numeric procedure type and a date string in mutable fields, and writes them to a Parcel
 * for moving between Android components.
 */
package com.zalrarix.incyte.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import h5.b_2

@Keep
data class ProcedureModel (
    @b_2("procedureType")
    var procedureType: Int,
    @b_2("procedureDate")
    var procedureDate: String
):Parcelable{
    /**
     * Unlike ProcedureDetails, the int comes before the string here, so the two classes' parcels
     * are not interchangeable even though they hold the same fields.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!
    ) {
    }

    companion object {
        @JvmField
        val CREATOR = object: Parcelable.Creator<ProcedureModel> {
            override fun createFromParcel(parcel: Parcel): ProcedureModel {
                return ProcedureModel(parcel)
            }

            override fun newArray(size: Int): Array<ProcedureModel?>? {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(procedureType)
        dest.writeString(procedureDate)
    }
}
