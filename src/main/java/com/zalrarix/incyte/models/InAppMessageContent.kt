/*
 * Carries the image, body, title and display order of an in-app message, filled from JSON and
 * parcelled field by field: three nullable strings, then the int, in the same order for both
 * writing and reading.
 */
package com.zalrarix.incyte.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class InAppMessageContent(
    @SerializedName("feedbackimage")
    val feedbackimage: String?,
    @SerializedName("messagebody")
    val messagebody: String?,
    @SerializedName("messagetitle")
    val messagetitle: String?,
    @SerializedName("displayOrder")
    val displayOrder: Int,
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<InAppMessageContent> {
        override fun createFromParcel(parcel: Parcel): InAppMessageContent {
            // A string written as null reads back as null, so these nullable fields round-trip
            // without a presence flag.
            return InAppMessageContent(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<InAppMessageContent?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeString(feedbackimage)
            writeString(messagebody)
            writeString(messagetitle)
            writeInt(displayOrder)
        }
    }
}
