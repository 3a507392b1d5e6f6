/*
 * A Gson-mappable list of PromptDataModelItem that is also Parcelable. writeToParcel stores only
 * one int, and createFromParcel reads that int and returns a new instance.
 */
package com.zalrarix.incyte.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
class PromptDataArrayList : ArrayList<PromptDataModelItem>(), Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<PromptDataArrayList> {
        override fun createFromParcel(parcel: Parcel): PromptDataArrayList {
            val retVal = PromptDataArrayList()
            // Reading the int keeps later reads on the same parcel aligned.
            parcel.readInt()
            return retVal
        }

        override fun newArray(size: Int): Array<PromptDataArrayList?> {
            return arrayOfNulls(size)
        }
    }
}
