/*
 * A Gson-mappable list of Procedures that is also Parcelable. Its parcel form is one int, which
 * createFromParcel reads back before returning a new instance.
 */
package com.zalrarix.incyte.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
class ProceduresRS : ArrayList<Procedures>(), Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<ProceduresRS> {
        override fun createFromParcel(parcel: Parcel): ProceduresRS {
            val proceduresRS = ProceduresRS()
            // Reading the int that writeToParcel wrote keeps the parcel position aligned for later
            // reads.
            parcel.readInt()
            return proceduresRS
        }

        override fun newArray(size: Int): Array<ProceduresRS?> {
            return arrayOfNulls(size)
        }
    }
}
