/*
 * Holds the texts of a prompt (action id, action and cancel labels, body and title). It is mapped
 * from JSON by Gson and passed as a Parcelable of five strings in field order.
 */
package com.zalrarix.incyte.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PromptContent(
    @SerializedName("actionId")
    val actionId: String,
    @SerializedName("actionText")
    val actionText: String,
    @SerializedName("cancelText")
    val cancelText: String,
    @SerializedName("text")
    val text: String,
    @SerializedName("title")
    val title: String
    ) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(actionId)
        out.writeString(actionText)
        out.writeString(cancelText)
        out.writeString(text)
        out.writeString(title)
    }

    companion object CREATOR : Parcelable.Creator<PromptContent> {
        override fun createFromParcel(parcel: Parcel): PromptContent {
            // Reads the strings back in the order writeToParcel writes them. Each !! throws
            // NullPointerException if a null string was stored, because every field is non-null.
            return PromptContent(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<PromptContent?> {
            return arrayOfNulls(size)
        }
    }
}
