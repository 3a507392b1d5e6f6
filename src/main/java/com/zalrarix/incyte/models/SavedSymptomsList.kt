package com.zalrarix.incyte.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.util.ArrayList

@Keep
class SavedSymptomsList : ArrayList<SymptomModel>(), Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only a marker is written; the list items are not put into the parcel
        dest.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<SavedSymptomsList> {
        override fun createFromParcel(src: Parcel): SavedSymptomsList {
            // Reads the marker int so the parcel position matches what writeToParcel wrote.
            src.readInt()
            return SavedSymptomsList()
        }

        override fun newArray(size: Int): Array<SavedSymptomsList?> {
            return arrayOfNulls(size)
        }
    }
}
