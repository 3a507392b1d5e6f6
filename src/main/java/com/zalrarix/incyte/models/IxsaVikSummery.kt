/*
 * Pairs an IxsaVikDetails with its display position and parcels both, nesting the details' own
 * layout before the order value.
 */
package com.zalrarix.incyte.models

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import serialization.JsonKey

@Keep
data class IxsaVikSummery(
        @JsonKey("ixsaVikDetails")
    val ixsaVikDetails: IxsaVikDetails,
        @JsonKey("displayOrder")
    val displayOrder: Int
) : Parcelable {
    constructor(parcel: Parcel) : this(
        IxsaVikDetails.CREATOR.createFromParcel(parcel),
        parcel.readInt()) {
    }

    /**
     * The details go first because the Parcel constructor reads them before the Int; swapping
     * either side would shift every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        ixsaVikDetails.writeToParcel(parcel,flags)
        parcel.writeInt(displayOrder)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<IxsaVikSummery> {
        override fun createFromParcel(parcel: Parcel): IxsaVikSummery {
            return IxsaVikSummery(parcel)
        }

        override fun newArray(size: Int): Array<IxsaVikSummery?> {
            return arrayOfNulls(size)
        }
    }
}
