/*
 * Holds a user's profile fields, several mutable and three nullable, and makes them Parcelable.
 * writeToParcel lays the fields out in constructor order and Creator reads them back in that exact
 * order, so adding or moving a field means changing both methods together.
 */
package com.zalrarix.incyte.models

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import h5.b_2

@Keep
data class UserDetailsModel(
    @b_2("userid")val userId: Int,
    @b_2("emailId")var emailId: String,
    @b_2("firstName")var firstName: String,
    @b_2("lastName")var lastName: String,
    @b_2("mobileNumber")var mobileNumber: String?,
    @b_2("elvoTor")var elvoTor: Int,
    @b_2("isApptRemind")var isAppointmentRemind: Boolean,
    @b_2("notificationPreference")var notificationPreference: NotificationPreference?,
    @b_2("AFBResourceId")val afbResourceId : Int?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(userId)
        parcel.writeString(emailId)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(mobileNumber)
        parcel.writeInt(elvoTor)
        // The flag is stored as an int, 1 for true and 0 for false; Creator treats any nonzero
        // value as true.
        parcel.writeInt(if (isAppointmentRemind) 1 else 0)
        // Nullable values are preceded by a 0/1 marker telling whether the value follows.
        if (notificationPreference == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // notificationPreference is a var, so Kotlin will not smart-cast it after the null
            // check; the safe call keeps it compiling.
            notificationPreference?.writeToParcel(parcel, flags)
        }
        // An afbResourceId of 7 goes out as 1 then 7, while null goes out as a lone 0.
        if (afbResourceId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(afbResourceId)
        }
    }

    class Creator : Parcelable.Creator<UserDetailsModel> {
        override fun createFromParcel(parcel: Parcel): UserDetailsModel {
           return UserDetailsModel(
               parcel.readInt(),
               parcel.readString()!!,
               parcel.readString()!!,
               parcel.readString()!!,
               parcel.readString(),
               parcel.readInt(),
               parcel.readInt() != 0,
               if (parcel.readInt() == 0) null else NotificationPreference.CREATOR.createFromParcel(parcel),
               if (parcel.readInt() == 0) null else parcel.readInt()
           )
        }

        override fun newArray(size: Int): Array<UserDetailsModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserDetailsModel> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }
}
