/*
 * Holds an access token and a refresh token and makes the pair Parcelable. writeToParcel writes
 * accessToken then refreshToken, and Creator reads them in that order; since Kotlin evaluates
 * arguments left to right, the first readString fills accessToken.
 */
package com.zalrarix.incyte.models

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import h5.b_2

@Keep
data class UserAuthModel(
    @b_2("accessToken")val accessToken: String,
    @b_2("refreshToken")val refreshToken: String
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accessToken)
        parcel.writeString(refreshToken)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<UserAuthModel> {
        override fun createFromParcel(parcel: Parcel): UserAuthModel {
            // Either !! throws if its slot held null.
            return UserAuthModel(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<UserAuthModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserAuthModel> = Creator()
    }
}
