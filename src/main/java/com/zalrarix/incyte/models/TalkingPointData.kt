/*
 * Gathers eight summary sections into one object and parcels it by delegating to each section in
 * turn. writeToParcel calls each section's writeToParcel in declaration order, and
 * createFromParcel rebuilds each section through its own CREATOR in that same order. Nothing marks
 * where one section ends, so each section's read must consume exactly what its write produced. A
 * mismatch in any one section shifts every later section. Every section is non-null in the
 * constructor, so the stream carries no null markers.
 */
package com.zalrarix.incyte.models

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import h5.b_2

@Keep
data class TalkingPointData(
    @b_2("ixsaVik")
    val ixsaVik: IxsaVikSummery,
    @b_2("emergencySymptom")
    val emergencySymptom: EmergencySymptom,
    @b_2("mostFrequentlyTrackedActivity")
    val mostFrequentlyTrackedActivity: MostFrequentlyTrackedActivity,
    @b_2("mostFrequentlyTrackedSymptom")
    val mostFrequentlyTrackedSymptom: MostFrequentlyTrackedSymptom,
    @b_2("mostSevereSymptom")
    val mostSevereSymptom: MostSevereSymptom,
    @b_2("newSymptoms")
    val newSymptoms: NewSymptoms,
    @b_2("procedure")
    val procedure: ProcedureSummery,
    @b_2("spleenAssessment")
    val spleenAssessment: IsSpleenAssessment,
):Parcelable {
    companion object {
        /**
         * A parcelable creator class for Parcelable objects.
         */
        @JvmField val CREATOR = object : Parcelable.Creator<TalkingPointData> {
            override fun createFromParcel(parcel: Parcel): TalkingPointData {
                // Argument position, constructor order and the write order in writeToParcel must
                // all agree. Adding a section means inserting it at the same place in all three.
                return TalkingPointData(
                    IxsaVikSummery.CREATOR.createFromParcel(parcel),
                    EmergencySymptom.CREATOR.createFromParcel(parcel),
                    MostFrequentlyTrackedActivity.CREATOR.createFromParcel(parcel),
                    MostFrequentlyTrackedSymptom.CREATOR.createFromParcel(parcel),
                    MostSevereSymptom.CREATOR.createFromParcel(parcel),
                    NewSymptoms.CREATOR.createFromParcel(parcel),
                    ProcedureSummery.CREATOR.createFromParcel(parcel),
                    IsSpleenAssessment.CREATOR.createFromParcel(parcel),
                )
            }

            override fun newArray(size: Int): Array<TalkingPointData?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Mirrors the read sequence in CREATOR. Moving one line here without moving its counterpart
     * there corrupts every section after it.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        ixsaVik.writeToParcel(parcel,flags)
        emergencySymptom.writeToParcel(parcel,flags)
        mostFrequentlyTrackedActivity.writeToParcel(parcel,flags)
        mostFrequentlyTrackedSymptom.writeToParcel(parcel,flags)
        mostSevereSymptom.writeToParcel(parcel,flags)
        newSymptoms.writeToParcel(parcel,flags)
        procedure.writeToParcel(parcel,flags)
        spleenAssessment.writeToParcel(parcel,flags)
    }

    /**
     * Returns 0 without consulting the sections' own describeContents values.
     */
    override fun describeContents(): Int {
       return 0
    }


}
