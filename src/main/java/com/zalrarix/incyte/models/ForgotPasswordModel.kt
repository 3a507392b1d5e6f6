/*
 * Holds one email address string, tagged with the key "emailId" through b_2, and parcels it as a
 * single string.
 */
package com.zalrarix.incyte.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import h5.b_2

@Keep
data class ForgotPasswordModel(
    @b_2("emailId") val emailId: String
) : Parcelable {
    /**
     * The !! throws if the parcel holds a null string.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(emailId)

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ForgotPasswordModel> {
        override fun createFromParcel(parcel: Parcel) = ForgotPasswordModel(parcel)

        override fun newArray(size: Int) = arrayOfNulls<ForgotPasswordModel>(size)
    }
}
