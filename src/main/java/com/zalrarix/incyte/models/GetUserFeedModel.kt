/*
 * Carries a nullable list of integer feed ids, mapped by b_2 to "feedIds", across a Parcel and
 * into an ItemGroup. writeToParcel and createFromParcel must keep the same order: flag, then size,
 * then values.
 */
package com.zalrarix.incyte.models

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import h5.b_2

import app.model.ItemGroup

@Keep
data class GetUserFeedModel(@b_2("feedIds") val feedIds: List<Int>?) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (feedIds == null) {
            // Flag 0 stands for a null list, while any non-null list, even an empty one, writes 1
            // and its size, so [4, 7] becomes 1, 2, 4, 7.
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(feedIds.size)
            for (element in feedIds) {
                parcel.writeInt(element)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<GetUserFeedModel> {
        override fun createFromParcel(parcel: Parcel): GetUserFeedModel {
            return GetUserFeedModel(
                if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    MutableList(size) { parcel.readInt() }
                }
            )
        }

        override fun newArray(size: Int): Array<GetUserFeedModel?> {
            return arrayOfNulls(size)
        }
    }

    fun toGetUserFeedDBModel(): ItemGroup {
        return ItemGroup().apply {
            // A null list adds nothing to items.
            feedIds?.let { items.addAll(it) }
        }
    }
}
