/*
 * DeviceInfo holds four non-null strings describing a device and the app: an id, make and model,
 * OS version and app version. It passes them through a Parcel as four strings in declaration
 * order, and DeviceInfoModel reuses that same layout.
 */
package com.zalrarix.incyte.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import h5.b_2

@Keep
data class DeviceInfo(
    @b_2("deviceId") val deviceId: String,
    @b_2("makeModel") val makeModel: String,
    @b_2("osVersion") val osVersion: String,
    @b_2("appVersion") val appVersion: String) : Parcelable {
    /**
     * Each readString matches one writeString in writeToParcel, in the same order, so swapping two
     * lines in only one of the two methods would silently swap fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(deviceId)
        parcel.writeString(makeModel)
        parcel.writeString(osVersion)
        parcel.writeString(appVersion)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DeviceInfo> {
        override fun createFromParcel(parcel: Parcel): DeviceInfo {
            return DeviceInfo(parcel)
        }

        override fun newArray(size: Int): Array<DeviceInfo?> {
            return arrayOfNulls(size)
        }
    }
}
