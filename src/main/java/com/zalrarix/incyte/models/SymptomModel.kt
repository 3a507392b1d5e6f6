/*
 * Defines a parcelable entry for one date's symptoms and activities, plus a factory for a default
 * symptom checklist. writeToParcel emits the type int, the date, each list as a size followed by
 * its items, and then the two optional resource ids as flag-value pairs. createFromParcel consumes
 * exactly that sequence, so both sides must change together. getDefaultSymptoms builds a list of
 * 33 UserSymptom entries with ids 1 to 33, each given 0 as its third argument.
 */
package com.zalrarix.incyte.models

import kotlinx.parcelize.parcelableCreator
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
    /**
     * Every later read depends on this order; moving any write shifts all reads after it.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(elvoTor)
        parcel.writeString(symptomDate)

        // The size prefix tells the reader how many items follow; an empty list writes only 0.
        parcel.writeInt(userSymptoms.size)
        userSymptoms.forEach { it.writeToParcel(parcel, flags) }

        parcel.writeInt(userActivities.size)
        userActivities.forEach { it.writeToParcel(parcel, flags) }

        // Nullable ints are written as a presence flag followed by the value
        if (afbResourceId == null) {
            // A null writes only the 0 flag, so the reader must not consume a value after it.
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(afbResourceId)
        }
        // Example: a null afbResourceId followed by an activityResourceId of 7 ends the parcel
        // with the ints 0, 1, 7.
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
            // Arguments are evaluated left to right, which keeps each read aligned with its write.
            // A 0 flag yields null without consuming a value, and any other flag means the next
            // int is the id. UserSymptom items come from the parcelize-generated creator and
            // UserActivity items from its CREATOR, and each must read back what that type writes
            // for itself.
            return SymptomModel(
                parcel.readInt(),
                parcel.readString()!!,
                arrayListOf<UserSymptom>().apply { repeat(parcel.readInt()) { add(parcelableCreator<UserSymptom>().createFromParcel(parcel)) } },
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


/**
 * Builds a new ArrayList on each call, so callers can modify the result without affecting other
 * callers; ids run from 1 to 33 in list order.
 */
fun getDefaultSymptoms(): ArrayList<UserSymptom> {

    val list = arrayListOf<UserSymptom>()
    list.add(UserSymptom(1,"Fatigue",0))
    list.add(UserSymptom(2,"Inactivity",0))
    list.add(UserSymptom(3,"Problem concentrating",0))
    list.add(UserSymptom(4,"Itching",0))
    list.add(UserSymptom(5,"Fever",0))
    list.add(UserSymptom(6,"Early feeling of fullness with eating",0))
    list.add(UserSymptom(7,"Abdominal pain or discomfort",0))
    list.add(UserSymptom(8,"Unintentional weight loss",0))
    list.add(UserSymptom(9,"Bone pain",0))
    list.add(UserSymptom(10,"Night sweats",0))
    list.add(UserSymptom(11,"Headache",0))
    list.add(UserSymptom(12,"Painful burning or numbness of the hands or feet",0))
    list.add(UserSymptom(13,"Ringing in the ears",0))
    list.add(UserSymptom(14,"Insomnia (trouble sleeping)",0))
    list.add(UserSymptom(15,"Bleeding from the gums and heavy bleeding from small cuts",0))
    list.add(UserSymptom(16,"Reddening of the face, or a burning feeling on the skin",0))
    list.add(UserSymptom(17,"Angina (chest pain)",0))
    list.add(UserSymptom(18,"Shortness of breath",0))
    list.add(UserSymptom(19,"Dizziness, vertigo, lightheadedness",0))
    list.add(UserSymptom(20,"Blurred vision or blind spot",0))
    list.add(UserSymptom(21,"Pain under the left ribs",0))
    list.add(UserSymptom(22,"Easy bruising or bleeding",0))
    list.add(UserSymptom(23,"Acute joint pain (gout)",0))
    list.add(UserSymptom(24,"Pale skin",0))
    list.add(UserSymptom(25,"Dizziness or lightheadedness",0))
    list.add(UserSymptom(26,"Chest pain",0))
    list.add(UserSymptom(27,"Fainting",0))
    list.add(UserSymptom(28,"Blurred, double or decreased vision",0))
    list.add(UserSymptom(29,"Weakness or numbness on one side of the body",0))
    list.add(UserSymptom(30,"Slurred speech",0))
    list.add(UserSymptom(31,"Numbness or tingling in the hands and feet",0))
    list.add(UserSymptom(32,"Redness, throbbing and burning pain in the hands and feet",0))
    list.add(UserSymptom(33,"Unexpected or exaggerated bleeding",0))

    return list

}
