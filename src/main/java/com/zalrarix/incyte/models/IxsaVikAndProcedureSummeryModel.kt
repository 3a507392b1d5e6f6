/*
 * Pairs an optional IxsaVikDetails and an optional ProcedureDetails with a displayOrder and makes
 * the pair parcelable. writeToParcel puts a 0 or 1 flag before each detail. The Parcel constructor
 * reads each flag, builds the detail through its CREATOR only when the flag is not 0, and reads
 * displayOrder last, so both sides must keep this order.
 */
package com.zalrarix.incyte.models

import android.os.Parcel
import android.os.Parcelable

data class IxsaVikAndProcedureSummeryModel(val ixsaVikSummery: IxsaVikDetails?,
            val procedureSummery: ProcedureDetails?,
            val displayOrder: Int) : Parcelable {

    // Each nullable detail is preceded by an int flag: 0 means null, otherwise the detail follows.
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else IxsaVikDetails.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else ProcedureDetails.CREATOR.createFromParcel(parcel),
        parcel.readInt()) {
    }

    /**
     * With only procedureSummery set, the parcel holds 0, then 1 and the procedure's own data,
     * then displayOrder.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        when (ixsaVikSummery) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                ixsaVikSummery.writeToParcel(parcel, flags)
            }
        }
        when (procedureSummery) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                procedureSummery.writeToParcel(parcel, flags)
            }
        }
        parcel.writeInt(displayOrder)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<IxsaVikAndProcedureSummeryModel> {
        override fun createFromParcel(parcel: Parcel): IxsaVikAndProcedureSummeryModel {
            return IxsaVikAndProcedureSummeryModel(parcel)
        }

        override fun newArray(size: Int): Array<IxsaVikAndProcedureSummeryModel?> {
            return arrayOfNulls(size)
        }
    }
}
