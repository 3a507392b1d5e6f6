/*
 * Holds a description, a heading and an optional icon number, and flattens them into a Parcel so
 * Android can rebuild an equal copy in another component; reading follows the same field order as
 * writing.
 */
package com.zalrarix.incyte.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class AboutDataModel(
    var description: String,
    var head: String,
    var icon: Int?
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<AboutDataModel> {
        override fun createFromParcel(source: Parcel): AboutDataModel {
            return AboutDataModel(source)
        }

        override fun newArray(size: Int): Array<AboutDataModel?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Kotlin evaluates these arguments left to right, so the reads match writeToParcel's order; a
     * marker of 0 gives a null icon, and any nonzero marker makes the next int the icon.
     */
    private constructor(rawData: Parcel) : this(
        rawData.readString()!!,
        rawData.readString()!!,
        rawData.readInt().takeIf { it != 0 }?.let { rawData.readInt() }
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(description)
            writeString(head)
            // A presence marker precedes the optional icon value
            icon?.let {
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0)
        }
    }
}
