/*
 * Wraps one nullable feed id, mapped by b_2 to "feedId", and parcels it as a single string.
 */
package com.zalrarix.incyte.models

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import h5.b_2

@Keep
data class GetTriviaFeedModel(
    @b_2("feedId") var feedId: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(feedId)
    }

    companion object CREATOR : Parcelable.Creator<GetTriviaFeedModel> {
        override fun createFromParcel(parcel: Parcel): GetTriviaFeedModel {
            // Reads the one string that writeToParcel wrote, so a null feedId comes back as null.
            return GetTriviaFeedModel(parcel.readString())
        }

        override fun newArray(size: Int): Array<GetTriviaFeedModel?> {
            return arrayOfNulls(size)
        }
    }
}
