/*
 * Lets a list of SymptomModel entries travel through Android Parcels by writing a leading int and
 * then the list via Parcel.writeList.
 */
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
        // A marker is written first, followed by the list items
        dest.writeInt(1)
        dest.writeList(this)
    }

    companion object CREATOR : Parcelable.Creator<SavedSymptomsList> {
        override fun createFromParcel(src: Parcel): SavedSymptomsList {
            // Discards the leading int so readList starts at the list data; SymptomModel's class
            // loader is passed so its items can be rebuilt.
            src.readInt()
            val list = SavedSymptomsList()
            src.readList(list, SymptomModel::class.java.classLoader)
            return list
        }

        override fun newArray(size: Int): Array<SavedSymptomsList?> {
            return arrayOfNulls(size)
        }
    }
}
