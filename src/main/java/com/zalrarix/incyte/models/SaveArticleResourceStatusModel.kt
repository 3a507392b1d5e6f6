/*
 * Wraps the ResourceStatus list from the "resourceStatus" JSON key and carries it through Android
 * Parcels as an element count followed by each element's own encoding.
 */
package com.zalrarix.incyte.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import h5.Json

@Keep
data class SaveArticleResourceStatusModel(
    @Json("resourceStatus")
    val resourceStatus: List<ResourceStatus>
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(resourceStatus.size)

        resourceStatus.forEach {
            it.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<SaveArticleResourceStatusModel> {
        override fun createFromParcel(src: Parcel): SaveArticleResourceStatusModel {
            // Each ResourceStatus reads four or five ints depending on its id marker, so elements
            // must be read one after another, exactly size times.
            val size = src.readInt()
            return SaveArticleResourceStatusModel(
                ArrayList<ResourceStatus>(size).apply {
                    repeat(size) {
                        add(ResourceStatus.CREATOR.createFromParcel(src))
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<SaveArticleResourceStatusModel?> {
            return arrayOfNulls(size)
        }
    }
}
