/*
 * Describes one prompt for a user: its content, extra info, timestamps, ids, type, status and
 * validity window, mapped from JSON by Gson. It is made Parcelable by writing content and
 * additionalInfo inline through their own writeToParcel, followed by the scalar fields.
 * createFromParcel reads the same sequence through each nested CREATOR, so any change to field
 * order must be made on both sides.
 */
package com.zalrarix.incyte.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PromptDataModelItem(
    @SerializedName("content")
    val content: PromptContent,
    @SerializedName("additionalInfo")
    val additionalInfo: AdditionalInfo,
    @SerializedName("createddatetime")
    val createdDateTime: String,
    @SerializedName("modifieddatetime")
    val modifiedDateTime: String,
    @SerializedName("promptId")
    val promptId: Int,
    @SerializedName("promptTriggerId")
    val promptTriggerId: String,
    @SerializedName("promptType")
    val promptType: Int,
    @SerializedName("status")
    val status: Int,
    @SerializedName("userid")
    val userid: Int,
    @SerializedName("validFrom")
    val validFrom: String,
    @SerializedName("validUpto")
    val validUpto: String?
    ): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Nested objects are written without a null marker or type tag, so the reader calls the
        // PromptContent and AdditionalInfo creators directly, in this order.
        content.writeToParcel(out, flags)
        additionalInfo.writeToParcel(out, flags)
        out.writeString(createdDateTime)
        out.writeString(modifiedDateTime)
        out.writeInt(promptId)
        out.writeString(promptTriggerId)
        out.writeInt(promptType)
        out.writeInt(status)
        out.writeInt(userid)
        out.writeString(validFrom)
        out.writeString(validUpto)
    }

    companion object CREATOR: Parcelable.Creator<PromptDataModelItem>{
        override fun createFromParcel(parcel: Parcel): PromptDataModelItem{
            // Only validUpto is read without !!, because it is the single nullable field. The
            // other strings throw NullPointerException if they were stored as null.
            return PromptDataModelItem(
                PromptContent.CREATOR.createFromParcel(parcel),
                AdditionalInfo.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PromptDataModelItem?> {
            return arrayOfNulls(size)

        }
    }
}
