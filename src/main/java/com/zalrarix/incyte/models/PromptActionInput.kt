/*
 * Holds the action taken on a prompt and the prompt id. It is mapped from JSON by Gson and written
 * to a parcel as two ints.
 */
package com.zalrarix.incyte.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PromptActionInput(
    @SerializedName("actionTaken")
    var actionTaken: Int,
    @SerializedName("promptId")
    var promptId: Int
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<PromptActionInput> {
        override fun createFromParcel(parcel: Parcel): PromptActionInput {
            // Kotlin evaluates arguments left to right, so the first readInt fills actionTaken and
            // the second fills promptId, matching the order in writeToParcel.
            return PromptActionInput(
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<PromptActionInput?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(actionTaken)
        out.writeInt(promptId)
    }
}
