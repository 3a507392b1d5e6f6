package com.zalrarix.incyte.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import h5.b_2

@Keep
data class SymptomModel(
    @b_2("type")
    val elvoTor: Int,
    @b_2("symptomDate")
    var symptomDate: String,
    @b_2("symptoms")
    var userSymptoms: List<UserSymptom>,
    @b_2("activities")
    var userActivities: List<UserActivity>,
    @b_2("AFBResourceId")
    val afbResourceId: Int? = null,
    @b_2("ActivityResourceId")
    val activityResourceId: Int? = null,
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(elvoTor)
        parcel.writeString(symptomDate)

        // Each list is prefixed by its size. An empty list costs a single int, and its items are
        // read back with repeat.
        parcel.writeInt(userSymptoms.size)
        userSymptoms.forEach { it.writeToParcel(parcel, flags) }

        parcel.writeInt(userActivities.size)
        userActivities.forEach { it.writeToParcel(parcel, flags) }

        // Nullable ints are written as a presence flag followed by the value
        if (afbResourceId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // afbResourceId is a val checked just above, so it smart-casts to Int here.
            parcel.writeInt(afbResourceId)
        }
        if (activityResourceId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(activityResourceId)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SymptomModel> {
        override fun createFromParcel(parcel: Parcel): SymptomModel {
            // Reads follow the write order: type, date, symptoms, activities, then two
            // flag-prefixed ints. When a flag is 0, no value follows it, so the next read is the
            // following flag.
            return SymptomModel(
                parcel.readInt(),
                parcel.readString()!!,
                arrayListOf<UserSymptom>().apply { repeat(parcel.readInt()) { add(UserSymptom.CREATOR.createFromParcel(parcel)) } },
                arrayListOf<UserActivity>().apply { repeat(parcel.readInt()) { add(UserActivity.CREATOR.createFromParcel(parcel)) } },
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<SymptomModel?> {
            return arrayOfNulls(size)
        }
    }
}
