package com.zalrarix.incyte.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
class InAppMessageListResponse : ArrayList<InAppMessageResponse>(), Parcelable {

    companion object CREATOR : Parcelable.Creator<InAppMessageListResponse> {
        override fun createFromParcel(parcel: Parcel): InAppMessageListResponse {
            // This reads the list that writeToParcel writes, keeping the parcel position
            // aligned for whatever is read next.
            val list = InAppMessageListResponse()
            parcel.readList(list, InAppMessageResponse::class.java.classLoader)
            return list
        }

        override fun newArray(size: Int): Array<InAppMessageListResponse?> {
            return arrayOfNulls(size)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The list items are written in order.
        out.writeList(this)
    }
}
