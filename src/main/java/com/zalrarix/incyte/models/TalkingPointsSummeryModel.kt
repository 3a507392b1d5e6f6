/*
 * Wraps one TalkingPointData under a field key so it can be passed through a Parcel. The parcel
 * carries only the inner object's own data, written by its writeToParcel and read back by its
 * CREATOR, with no wrapper marker or null flag.
 */
package com.zalrarix.incyte.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import h5.b_2

@Keep
data class TalkingPointsSummeryModel(
    @b_2("talkingPointData")
    val talkingPointData: TalkingPointData
) : Parcelable {
    /**
     * Reads must follow the same order as writeToParcel, because the wrapper adds nothing to the
     * stream.
     */
    constructor(parcel: Parcel) : this(
        TalkingPointData.CREATOR.createFromParcel(parcel)) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        talkingPointData.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TalkingPointsSummeryModel> {
        override fun createFromParcel(parcel: Parcel): TalkingPointsSummeryModel {
            return TalkingPointsSummeryModel(parcel)
        }

        override fun newArray(size: Int): Array<TalkingPointsSummeryModel?> {
            return arrayOfNulls(size)
        }
    }

}
