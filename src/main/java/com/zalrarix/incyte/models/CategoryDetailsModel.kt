/*
 * Wraps a list of Category objects so the whole list can be passed as one Parcelable, writing the
 * count followed by each Category's own parcel layout.
 */
package com.zalrarix.incyte.models

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import serialization.JsonKey

@Keep
data class CategoryDetailsModel(
    @JsonKey("category")
    val category: ArrayList<Category>
) : Parcelable {
    // item count, then the items themselves
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { size ->
            ArrayList<Category>(size).apply { repeat(size) { add(Category.CREATOR.createFromParcel(parcel)) } }
        }){

    }

    /**
     * The list is non-null, so unlike Category's nullable fields no presence flag precedes the
     * count; an empty list writes just 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(category.size)
        category.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CategoryDetailsModel> {
        override fun createFromParcel(parcel: Parcel): CategoryDetailsModel {
            return CategoryDetailsModel(parcel)
        }

        override fun newArray(size: Int): Array<CategoryDetailsModel?> {
            return arrayOfNulls(size)
        }
    }
}
