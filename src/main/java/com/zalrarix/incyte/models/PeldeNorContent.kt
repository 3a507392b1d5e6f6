/*
 * Holds a question with its options, correct option id and response text, and flattens it to and
 * from a Parcel. writeToParcel and the Parcel constructor must handle the fields in the same
 * order.
 */
package com.zalrarix.incyte.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import h5.b_2

@Keep
data class PeldeNorContent(
    @b_2("correctoptionid") val correctoptionid: Int?,
    @b_2("dayofsequence") val dayofsequence: Int?,
    @b_2("options") val options: List<Option>?,
    @b_2("question") val question: String?,
    @b_2("responsebody") val responsebody: String?,
    @b_2("responsetitle") val responsetitle: String?
) : Parcelable {

    // Nullable values are prefixed with a 0/1 presence flag.
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { Option.CREATOR.createFromParcel(parcel) },
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * Writes fields in exactly the order the Parcel constructor reads them, so reordering either
     * side would shift every later value.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (correctoptionid == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(correctoptionid)
        }
        if (dayofsequence == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(dayofsequence)
        }
        // A list of two options writes 1, 2, then each option's fields; an empty list writes 1, 0
        // and reads back as an empty list, not null.
        if (options == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(options.size)
            for (option in options) {
                option.writeToParcel(out, flags)
            }
        }
        // writeString accepts null itself, so these strings need no presence flag.
        out.writeString(question)
        out.writeString(responsebody)
        out.writeString(responsetitle)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<PeldeNorContent> {
        override fun createFromParcel(parcel: Parcel): PeldeNorContent {
            return PeldeNorContent(parcel)
        }

        override fun newArray(size: Int): Array<PeldeNorContent?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PeldeNorContent> = Creator()
    }
}
