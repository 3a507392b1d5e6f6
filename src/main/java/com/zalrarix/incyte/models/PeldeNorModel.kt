/*
 * Holds a list of PeldeNorData together with an integer syncdate and parcels both. The list is
 * written as a count followed by each element in turn, then syncdate. The constructor reads back
 * the same layout.
 */
package com.zalrarix.incyte.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import h5.b_2

@Keep
data class PeldeNorModel(
    @b_2("data") val peldeNorData: List<PeldeNorData>,
    @b_2("syncdate") val syncdate: Int
) : Parcelable {
    /**
     * The leading count sizes the ArrayList and drives how many elements are read. A count of 0
     * gives an empty list.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { size ->
            ArrayList<PeldeNorData>(size).apply {
                repeat(size) { add(PeldeNorData.CREATOR.createFromParcel(parcel)) }
            }
        },
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeInt(peldeNorData.size)
        for (data in peldeNorData) {
            // Elements are written back to back without per-element null markers, which works
            // because the list type does not allow null elements.
            data.writeToParcel(this, flags)
        }
        writeInt(syncdate)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PeldeNorModel> {
        override fun createFromParcel(parcel: Parcel) = PeldeNorModel(parcel)

        override fun newArray(size: Int) = arrayOfNulls<PeldeNorModel>(size)
    }
}
