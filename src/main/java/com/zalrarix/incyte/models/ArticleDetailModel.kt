/*
 * Wraps a sync value and a list of articles so the whole response can travel in a Parcel, writing
 * the count before the articles and handing each article to ArticleData's own parcel code.
 */
package com.zalrarix.incyte.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import json.JsonKey

@Keep
data class ArticleDetailModel(
    @JsonKey("syncdate") val syncdate: Int,
    @JsonKey("data") val data: List<ArticleData>,
) : Parcelable {

    // The list is written as its size followed by each element.
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        List(parcel.readInt()) { ArticleData.CREATOR.createFromParcel(parcel) }
    )

    /**
     * An empty list writes only a zero size, and the constructor then builds an empty list.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(syncdate)
        parcel.writeInt(data.size)
        data.forEach { element -> element.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ArticleDetailModel> {
        override fun createFromParcel(parcel: Parcel): ArticleDetailModel {
            return ArticleDetailModel(parcel)
        }

        override fun newArray(size: Int): Array<ArticleDetailModel?> {
            return arrayOfNulls(size)
        }
    }
}
