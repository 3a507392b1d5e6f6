/*
 * DisplayOrder holds four optional integers and converts them into a ProgressRecord. In a Parcel,
 * each nullable field becomes a presence flag followed by its value only when one is present. The
 * read and write sides must follow the same order: def, t1, t2, t3.
 */
package com.zalrarix.incyte.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import h5.b_2
import content.ProgressRecord

@Keep
data class DisplayOrder(
    @b_2("def") val def: Int?,
    @b_2("t1") val t1: Int?,
    @b_2("t2") val t2: Int?,
    @b_2("t3") val t3: Int?) : Parcelable {
    // Each value is preceded by a presence flag: 0 means null.
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt()) {
    }

    /**
     * For example, def=3, t1=null, t2=5, t3=null writes 1,3,0,1,5,0, which makes six ints. The
     * constructor consumes exactly these six.
     */
    override public fun writeToParcel(parcel: Parcel, flags: Int) {
        if (def == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The smart cast to Int works because def is a val that has just been checked for
            // null.
            parcel.writeInt(def)
        }
        if (t1 == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(t1)
        }
        if (t2 == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(t2)
        }
        if (t3 == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(t3)
        }
    }

    public override fun describeContents(): Int {
        return 0
    }

    /**
     * Builds a new ProgressRecord on each call, setting def as minutes, t1 as sessions, t2 as
     * streak and t3 as goal. Null values go straight to the setters unchanged.
     */
    public fun toCategoryDisplayOrderDBModel(): ProgressRecord {
        val categoryDisplayOrderDBModel = ProgressRecord()
        categoryDisplayOrderDBModel.setMinutes(def)
        categoryDisplayOrderDBModel.setSessions(t1)
        categoryDisplayOrderDBModel.setStreak(t2)
        categoryDisplayOrderDBModel.setGoal(t3)
        return categoryDisplayOrderDBModel
    }

    companion object CREATOR : Parcelable.Creator<DisplayOrder> {
        override fun createFromParcel(parcel: Parcel): DisplayOrder {
            return DisplayOrder(parcel)
        }

        override fun newArray(size: Int): Array<DisplayOrder?> {
            return arrayOfNulls(size)
        }
    }
}
