/*
 * Holds one activity entry with an optional goal, a direction, a list of ints, a total and nested
 * symptom details, filled from JSON through Gson field names and passed between Android components
 * as a Parcelable. writeToParcel writes the fields in declaration order and CREATOR reads them
 * back in that same order, so the two must change together. The optional goal is preceded by a 0/1
 * presence flag, and each list is written as a count followed by its items.
 */
package com.zalrarix.incyte.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ImpactedActivity(
    @SerializedName("activityName")
    val activityName: String,
    @SerializedName("activityGoal")
    val activityGoal: Int?,
    @SerializedName("direction")
    val direction: Int,
    @SerializedName("value")
    val value: List<Int>,
    @SerializedName("totalValue")
    val totalValue: Int,
    @SerializedName("symptomDetails")
    val symptomsDetails: List<SymptomsDetail>
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ImpactedActivity> {
        override fun createFromParcel(parcel: Parcel): ImpactedActivity {
            return ImpactedActivity(
                parcel.readString()!!,
                parcel.readInt().let {
                    // A flag of 0 means the goal was null and no value follows; any other flag
                    // means the goal int comes next, so flags 1 then 30 give a goal of 30.
                    if (it == 0) null
                    else parcel.readInt()
                },
                parcel.readInt(),
                ArrayList<Int>().also { list ->
                    repeat(parcel.readInt()) {
                        list.add(parcel.readInt())
                    }
                },
                parcel.readInt(),
                ArrayList<SymptomsDetail>().also { list ->
                    repeat(parcel.readInt()) {
                        // Each nested SymptomsDetail reads its own fields from the same parcel, so
                        // its CREATOR and writeToParcel must also stay in step.
                        list.add(SymptomsDetail.CREATOR.createFromParcel(parcel))
                    }
                })
        }

        override fun newArray(size: Int): Array<ImpactedActivity?> {
            return arrayOfNulls(size)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeString(activityName)
            if (activityGoal == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(activityGoal)
            }
            writeInt(direction)
            // The size comes before the items so the reader's repeat loop knows how many ints to
            // take; an empty list writes only 0.
            writeInt(value.size)
            value.forEach {
                writeInt(it)
            }
            writeInt(totalValue)
            writeInt(symptomsDetails.size)
            symptomsDetails.forEach {
                it.writeToParcel(out, flags)
            }
        }
    }
}
