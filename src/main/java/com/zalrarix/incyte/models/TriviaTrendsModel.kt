package com.zalrarix.incyte.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.util.ArrayList

@Keep
class TriviaTrendsModel() : ArrayList<TriviaTrendsModelItem>(), Parcelable {
    /**
     * Consumes the int and the items that writeToParcel writes, so the parcel position stays aligned with
     * the write side.
     */
    constructor(parcel: Parcel) : this() {
        parcel.readInt()
        parcel.readList(this, TriviaTrendsModelItem::class.java.classLoader)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
        parcel.writeList(this)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TriviaTrendsModel> {
        override fun createFromParcel(parcel: Parcel): TriviaTrendsModel {
            return TriviaTrendsModel(parcel)
        }

        override fun newArray(size: Int): Array<TriviaTrendsModel?> {
            return arrayOfNulls(size)
        }
    }

}
