/*
 * Carries a list of ProcedureData plus an integer type, mapped from JSON by Gson field names, and
 * passes them between Android components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel must keep the same field order: item count, then the items, then the
 * type.
 */
package com.zalrarix.incyte.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Procedures(
    @SerializedName("procedureData")
    val procedureData: List<ProcedureData>,
    @SerializedName("procedureType")
    val procedureType: Int
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The count goes first so the reader knows how many items to pull. For example, two items
        // are written as 2, item one, item two, and then procedureType.
        out.writeInt(procedureData.size)
        procedureData.forEach {
            it.writeToParcel(out, flags)
        }
        out.writeInt(procedureType)
    }

    companion object CREATOR : Parcelable.Creator<Procedures> {
        override fun createFromParcel(parcel: Parcel): Procedures {
            val list = parcel.readInt()
            val procedureData = ArrayList<ProcedureData>(list)
            for (i in 0 until list) {
                procedureData.add(ProcedureData.CREATOR.createFromParcel(parcel))
            }
            val type = parcel.readInt()
            return Procedures(
                procedureData,
                type
            )
        }

        override fun newArray(size: Int): Array<Procedures?> {
            return arrayOfNulls(size)
        }
    }
}
