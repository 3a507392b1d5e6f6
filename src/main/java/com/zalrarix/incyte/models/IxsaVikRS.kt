package com.zalrarix.incyte.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
class IxsaVikRS : ArrayList<IxsaVikClassModel>(), Parcelable {

    // A marker is written, followed by the list items.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
        parcel.writeList(this)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<IxsaVikRS> {
        override fun createFromParcel(parcel: Parcel): IxsaVikRS {
            // The marker is read only to keep the parcel position aligned. The list items follow it.
            parcel.readInt()
            val result = IxsaVikRS()
            parcel.readList(result, IxsaVikClassModel::class.java.classLoader)
            return result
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
