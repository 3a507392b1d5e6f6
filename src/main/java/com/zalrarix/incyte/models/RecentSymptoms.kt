/*
 * Wraps the CommonSymptom list from the "commonSymptoms" JSON key and sends it through Android
 * Parcels as an element count followed by each element in order.
 */
package com.zalrarix.incyte.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import h5.Json

@Keep
data class RecentSymptoms(
    @Json("commonSymptoms")
    val commonSymptoms: List<CommonSymptom>
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(commonSymptoms.size)
        commonSymptoms.forEach {
            it.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<RecentSymptoms> {
        override fun createFromParcel(src: Parcel): RecentSymptoms {
            // Reading must mirror writeToParcel: the size comes first, then exactly that many
            // CommonSymptom records, each reading its own fields from the Parcel.
            val size = src.readInt()
            return RecentSymptoms(
                ArrayList<CommonSymptom>(size).apply {
                    repeat(size) {
                        add(CommonSymptom.CREATOR.createFromParcel(src))
                    }
                })
        }

        override fun newArray(size: Int): Array<RecentSymptoms?> {
            return arrayOfNulls(size)
        }
    }
}
