/*
 * Describes one in-app message with optional content, an id, related strings, a resource id and a
 * type, parsed from JSON and parcelled in a fixed order. The nested content is written by
 * InAppMessageContent's own writeToParcel after a 0/1 flag, and its CREATOR reads it back only
 * when the flag is set.
 */
package com.zalrarix.incyte.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class InAppMessageResponse(
    @SerializedName("content")
    val content: InAppMessageContent?,
    @SerializedName("id")
    val id: Int,
    @SerializedName("relatedContent")
    val relatedContent: List<String>,
    @SerializedName("resourceid")
    val resourceid: String?,
    @SerializedName("type")
    val type: Int
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<InAppMessageResponse> {
        override fun createFromParcel(parcel: Parcel): InAppMessageResponse {
            return InAppMessageResponse(
                parcel.readInt().let {
                    // Flag 0 means the content was null and nothing else was written for it;
                    // otherwise the content's fields follow at once.
                    if (it == 0) null
                    else InAppMessageContent.CREATOR.createFromParcel(parcel)
                },
                parcel.readInt(),
                parcel.createStringArrayList()!!,
                parcel.readString(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<InAppMessageResponse?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            if (content == null) {
                writeInt(0)
            } else {
                writeInt(1)
                content.writeToParcel(out, flags)
            }
            writeInt(id)
            // The list is stored with its count before the strings, and createStringArrayList
            // reads it back; relatedContent is non-null, so the reader's !! holds for parcels
            // written here.
            writeStringList(relatedContent)
            writeString(resourceid)
            writeInt(type)
        }
    }
}
