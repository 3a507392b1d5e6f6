/*
 * Describes one piece of meditation media by duration, numeric type and url, and writes it to a
 * Parcel as a string, a flagged Int and a string, in the order the Parcel constructor reads them
 * back.
 */
package com.zalrarix.incyte.models

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import h5.b_2

@Keep
data class MeditationDetail(@field:b_2("duration")
                            val duration: String?,
                            @field:b_2("type")
                            val type: Int?,
                            @field:b_2("url")
                            val url: String?) : Parcelable {
    /**
     * A 0 flag yields a null type without reading another Int; any other flag means the next Int
     * is the type.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(duration)
        // A presence flag precedes the nullable type
        if (type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(type)
        }
        parcel.writeString(url)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MeditationDetail> {
            override fun createFromParcel(parcel: Parcel): MeditationDetail {
                return MeditationDetail(parcel)
            }

            override fun newArray(size: Int): Array<MeditationDetail?> {
                return arrayOfNulls(size)
            }
        }
    }
}
