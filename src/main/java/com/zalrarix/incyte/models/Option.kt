/*
 * Pairs an optional numeric id with optional text, and copies both to and from a Parcel so they
 * can pass between Android components.
 */
package com.zalrarix.incyte.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import h5.b_2

@Keep
data class Option(
    @b_2("id")
    val id: Int?,
    @b_2("text")
    val text: String?
):Parcelable{
    // A leading flag int marks whether the id is present
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString()) {
    }

    companion object {
        @JvmField
        val CREATOR = object: Parcelable.Creator<Option> {
            override fun createFromParcel(parcel: Parcel): Option {
                return Option(parcel)
            }

            override fun newArray(size: Int): Array<Option?>? {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents() = 0

    /**
     * When the id is null, only the 0 flag is written. An id of 7 writes 1 and then 7, so the
     * reader knows whether a second int follows.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(id)
        }
        // Text may be null, and writeString and readString keep a null as null.
        dest.writeString(text)
    }
}
