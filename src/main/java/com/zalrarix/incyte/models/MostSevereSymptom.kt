/*
 * Wraps a labelled list of severe symptom entries with a displayOrder value so they can pass
 * through an Android Parcel. Fields are written and read back as displayOrder, label, count, then
 * each SevereSymptomData item, so writeToParcel and the Parcel constructor have to stay in step.
 */
package com.zalrarix.incyte.models

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import h5.b_2

@Keep
data class MostSevereSymptom(

    @b_2("displayOrder")
    val displayOrder: Int,

    @b_2("label")
    val label: String,

    @b_2("symptoms")
    val symptoms: List<SevereSymptomData>
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        kotlin.run {
            // For example, three symptoms are written as the int 3 followed by three items, and
            // this loop reads exactly three back.
            val size = parcel.readInt()
            val list = ArrayList<SevereSymptomData>(size)
            for (i in 0 until size) {
                list.add(SevereSymptomData.CREATOR.createFromParcel(parcel))
            }
            list
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {

        // symptoms is non-nullable, so unlike a nullable list no presence flag is written before
        // the count.
        parcel.writeInt(displayOrder)
        parcel.writeString(label)
        parcel.writeInt(symptoms.size)
        for (data in symptoms) {
            data.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MostSevereSymptom> {
        override fun createFromParcel(parcel: Parcel): MostSevereSymptom {
            return MostSevereSymptom(parcel)
        }

        override fun newArray(size: Int): Array<MostSevereSymptom?> {
            return arrayOfNulls(size)
        }
    }
}
