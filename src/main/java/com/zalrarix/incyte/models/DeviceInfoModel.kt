/*
 * DeviceInfoModel wraps a single DeviceInfo and parcels it by passing the work straight to
 * DeviceInfo, so its Parcel layout is exactly the four strings of DeviceInfo.
 */
package com.zalrarix.incyte.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import h5.b_2

@Keep
data class DeviceInfoModel(
    @b_2("deviceInfo") val deviceInfo: DeviceInfo ) : Parcelable {
    /**
     * No presence flag is read, because deviceInfo is non-null and writeToParcel never writes one.
     */
    constructor(parcel: Parcel) : this(
        DeviceInfo.CREATOR.createFromParcel(parcel)) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        deviceInfo.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DeviceInfoModel> {
        override fun createFromParcel(parcel: Parcel): DeviceInfoModel {
            return DeviceInfoModel(parcel)
        }

        override fun newArray(size: Int): Array<DeviceInfoModel?> {
            return arrayOfNulls(size)
        }
    }
}
