/*
 * Holds a resource's liked, read and saved ints plus an optional id, mapped from JSON and carried
 * through Android Parcels in field order.
 */
package com.zalrarix.incyte.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import h5.Json

@Keep
data class ResourceStatus(
    @Json("isLiked")
    val isLiked: Int,
    @Json("isRead")
    val isRead: Int,
    @Json("isSaved")
    val isSaved: Int,
    @Json("resourceId")
    val resourceId: Int?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(isLiked)
        dest.writeInt(isRead)
        dest.writeInt(isSaved)
        dest.writeInt(
            if (resourceId == null) {
                0
            } else {
                // This write runs while the outer writeInt's argument is still being evaluated, so
                // the Parcel gets the marker 1 before the id; a null id writes only 0.
                dest.writeInt(1)
                resourceId
            }
        )
    }

    companion object CREATOR : Parcelable.Creator<ResourceStatus> {
        override fun createFromParcel(src: Parcel): ResourceStatus {
            return ResourceStatus(
                src.readInt(),
                src.readInt(),
                src.readInt(),
                if (src.readInt() == 0) {
                    null
                } else {
                    src.readInt()
                }
            )
        }

        override fun newArray(size: Int): Array<ResourceStatus?> {
            return arrayOfNulls(size)
        }
    }
}
