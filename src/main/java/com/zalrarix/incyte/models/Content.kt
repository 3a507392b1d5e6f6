/*
 * Holds one piece of article or video content parsed from JSON, carries its fourteen text fields
 * across Android Parcel boundaries, and copies them into an AddressRecord. The Parcel writer and
 * the CREATOR reader must visit the fields in the same order as the constructor, because reading
 * is positional.
 */
package com.zalrarix.incyte.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import h5.JsonName
import app.model.AddressRecord

@Keep
data class Content(
        @JsonName("articleImage") val articleImage: String? = "",
        @JsonName("videoUrl") val videoUrl: String? = "",
        @JsonName("author") val author: String? = "",
        @JsonName("contentBody") val contentBody: String? = "",
        @JsonName("disclaimerOne") val disclaimerOne: String? = "",
        @JsonName("disclaimerTwo") val disclaimerTwo: String? = "",
        @JsonName("expirationDate") val expirationDate: String? = "",
        @JsonName("longDescription") val longDescription: String? = "",
        @JsonName("mediaCaption") val mediaCaption: String? = "",
        @JsonName("publication") val publication: String? = "",
        @JsonName("publishedDate") val publishedDate: String? = "",
        @JsonName("readTime") val readTime: String? = "",
        @JsonName("shortDescription") val shortDescription: String? = "",
        @JsonName("thumbnail") val thumbnail: String? = "",
) : Parcelable {
    /**
     * Fills a new AddressRecord property by property in constructor order, from articleImage into
     * street through thumbnail into department; null fields are copied as null.
     */
    fun toContentDbModel(): AddressRecord {
        return AddressRecord().apply {
            street = articleImage
            region = videoUrl
            city = author
            postalCode = contentBody
            country = disclaimerOne
            line2 = disclaimerTwo
            phone = expirationDate
            email = longDescription
            fax = mediaCaption
            website = publication
            notes = publishedDate
            label = readTime
            extension = shortDescription
            department = thumbnail
        }
    }

    /**
     * Zero means no field holds a file descriptor or other special object.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes all fourteen strings in constructor order; writeString accepts null, so a null field
     * stays null after a round trip instead of taking the constructor default.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.articleImage)
        out.writeString(this.videoUrl)
        out.writeString(this.author)
        out.writeString(this.contentBody)
        out.writeString(this.disclaimerOne)
        out.writeString(this.disclaimerTwo)
        out.writeString(this.expirationDate)
        out.writeString(this.longDescription)
        out.writeString(this.mediaCaption)
        out.writeString(this.publication)
        out.writeString(this.publishedDate)
        out.writeString(this.readTime)
        out.writeString(this.shortDescription)
        out.writeString(this.thumbnail)
    }

    companion object CREATOR : Parcelable.Creator<Content> {
        /**
         * Reads fourteen strings positionally into the constructor, so adding, removing or
         * reordering a field needs the same change in writeToParcel, or values shift into the
         * wrong properties.
         */
        override fun createFromParcel(parcel: Parcel): Content {
            return Content(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
            )
        }

        /**
         * Every slot of the returned array starts null.
         */
        override fun newArray(size: Int): Array<Content?> {
            return arrayOfNulls(size)
        }
    }
}
