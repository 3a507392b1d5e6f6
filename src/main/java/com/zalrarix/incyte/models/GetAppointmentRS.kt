/*
 * Makes a list of AppointmentModel entries passable through a Parcel, while the member overrides
 * only forward to ArrayList. writeToParcel emits a leading int and then the list, and
 * createFromParcel reads those same two items back, in that order, into a new instance.
 */
package com.zalrarix.incyte.models

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
class GetAppointmentRS : ArrayList<AppointmentModel>(), Parcelable {
    override val size: Int
        get() = super.size

    override fun contains(element: AppointmentModel): Boolean {
        return super.contains(element)
    }

    override fun indexOf(element: AppointmentModel): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: AppointmentModel): Int {
        return super.lastIndexOf(element)
    }

    override fun remove(element: AppointmentModel): Boolean {
        return super.remove(element)
    }

    override fun removeAt(index: Int): AppointmentModel {
        return super.removeAt(index)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Always 1, and the reader discards it unchecked, but an int must still be written here so
        // that the reader's read lines up with it.
        parcel.writeInt(1)
        parcel.writeList(this)
    }

    /**
     * createFromParcel consumes the int and the list that writeToParcel writes, so later reads from the
     * same parcel stay aligned.
     */
    companion object CREATOR : Parcelable.Creator<GetAppointmentRS> {
        override fun createFromParcel(parcel: Parcel): GetAppointmentRS {
            parcel.readInt()
            val result = GetAppointmentRS()
            // Passing the element class loader lets readList resolve the AppointmentModel
            // elements.
            parcel.readList(result, AppointmentModel::class.java.classLoader)
            return result
        }

        override fun newArray(size: Int): Array<GetAppointmentRS?> {
            return arrayOfNulls(size)
        }
    }
}
