/*
 * Holds one answer option and how many answers chose it, tagged with field keys. It is parcelled
 * as two plain ints with no null flags, since both fields are non-null.
 */
package com.zalrarix.incyte.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import h5.b_2

@Keep
data class TriviaTrendsModelItem(
    @b_2("AnswerCount")
    val answerCount: Int,
    @b_2("answerOption")
    val answerOption: Int
) : Parcelable {
    /**
     * Reads answerCount first and then answerOption, the same order writeToParcel writes them.
     * Swapping either side would silently swap the values.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(answerCount)
        parcel.writeInt(answerOption)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TriviaTrendsModelItem> {
        override fun createFromParcel(parcel: Parcel): TriviaTrendsModelItem {
            return TriviaTrendsModelItem(parcel)
        }

        override fun newArray(size: Int): Array<TriviaTrendsModelItem?> {
            return arrayOfNulls(size)
        }
    }

}
