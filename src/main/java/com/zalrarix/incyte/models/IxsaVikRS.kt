package com.zalrarix.incyte.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
class IxsaVikRS : ArrayList<IxsaVikClassModel>(), Parcelable {

    // Only a marker is written; the list items themselves are not parcelled.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<IxsaVikRS> {
        override fun createFromParcel(parcel: Parcel): IxsaVikRS {
            // The marker is read only to keep the parcel position aligned. The result is always an
            // empty list.
            parcel.readInt()
            return IxsaVikRS()
        }

        override fun newArray(size: Int): Array<IxsaVikRS?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IxsaVikRS> = Creator()
    }
}
