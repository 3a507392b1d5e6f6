/*
 * Holds one article read from JSON, with its nested Content, and moves it through an Android
 * Parcel or into a ProfileSettings record. The Parcel constructor reads fields in exactly the
 * order writeToParcel writes them, and CREATOR calls that constructor, so any new or reordered
 * field must change both in step. toArticleDbModel copies article and content fields into a
 * ProfileSettings with a nested AddressRecord; the read, saved and liked flags and categoryName
 * are not carried over.
 */
package com.zalrarix.incyte.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.model.AddressRecord
import app.model.ProfileSettings
import json.JsonKey

@Keep
data class ArticleData(
    @JsonKey("category") val category: Int?,
    @JsonKey("categoryTag") val categoryTag: List<String>? = emptyList(),
    @JsonKey("content") val content: Content,
    @JsonKey("diseaseSegment") val diseaseSegment: List<String>? = emptyList(),
    @JsonKey("id") val id: Int?,
    @JsonKey("isDeleted") val isDeleted: Int?,
    @JsonKey("resourceId") val resourceId: String? = "",
    @JsonKey("subtype") val subtype: String? = "",
    @JsonKey("title") val title: String? = "",
    @JsonKey("topicId") val topicId: List<Int>? = emptyList(),
    @JsonKey("topicTag") val topicTag: List<String>? = emptyList(),
    @JsonKey("trigger") val trigger: List<String>? = emptyList(),
    @JsonKey("type") val type: Int?,
    var isRead: Int? = 0,
    var isSaved: Int? = 0,
    var isLiked: Int? = 0,
) : Parcelable {

    /**
     * Declared in the body rather than the constructor, so it is left out of the parcel, equals,
     * hashCode and copy; an unparceled article always starts with an empty name.
     */
    var categoryName: String = ""

    // Nullable values are preceded by an int flag: 0 means null, otherwise the value follows.
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.createStringArrayList(),
        Content.CREATOR.createFromParcel(parcel),
        parcel.createStringArrayList(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { parcel.readInt() },
        parcel.createStringArrayList(),
        parcel.createStringArrayList(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    )

    /**
     * Builds a new ProfileSettings; inside apply, this@ArticleData picks the article's value where
     * both types could own a name, and the content fields go into a fresh AddressRecord assigned
     * to layout.
     */
    fun toArticleDbModel() = ProfileSettings().apply {
        cacheSize = this@ArticleData.id
        timeout = this@ArticleData.category
        layout = AddressRecord().apply {
            department = this@ArticleData.content.thumbnail
            region = this@ArticleData.content.videoUrl
            extension = this@ArticleData.content.shortDescription
            label = this@ArticleData.content.readTime
            notes = this@ArticleData.content.publishedDate
            website = this@ArticleData.content.publication
            fax = this@ArticleData.content.mediaCaption
            email = this@ArticleData.content.longDescription
            phone = this@ArticleData.content.expirationDate
            line2 = this@ArticleData.content.disclaimerTwo
            country = this@ArticleData.content.disclaimerOne
            postalCode = this@ArticleData.content.contentBody
            city = this@ArticleData.content.author
            street = this@ArticleData.content.articleImage
        }

        // Null lists on the article are skipped, and the safe call means nothing is added if the
        // target list on ProfileSettings is null.
        this@ArticleData.categoryTag?.let { list ->
            primaryList?.addAll(list)
        }
        this@ArticleData.diseaseSegment?.let { list ->
            secondaryList?.addAll(list)
        }
        retryCount = this@ArticleData.isDeleted
        theme = this@ArticleData.resourceId
        locale = this@ArticleData.subtype
        timezone = this@ArticleData.title
        this@ArticleData.topicId?.let { list ->
            filterList?.addAll(list)
        }
        this@ArticleData.topicTag?.let { list ->
            sortList?.addAll(list)
        }
        this@ArticleData.trigger?.let { list ->
            groupList?.addAll(list)
        }
        maxItems = this@ArticleData.type
        // These three are always set to zero, whatever the article holds.
        pageSize = 0
        batchSize = 0
        pageIndex = 0
    }

    /**
     * Must write fields in the same order the Parcel constructor reads them. A nullable Int is
     * written as a flag and then the value: category 5 writes 1, 5, while null writes just 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        when (category) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeInt(category)
            }
        }
        // writeStringList also records a null list, which createStringArrayList gives back as
        // null.
        parcel.writeStringList(categoryTag)
        content.writeToParcel(parcel, flags)
        parcel.writeStringList(diseaseSegment)
        when (id) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeInt(id)
            }
        }
        when (isDeleted) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeInt(isDeleted)
            }
        }
        parcel.writeString(resourceId)
        parcel.writeString(subtype)
        parcel.writeString(title)
        // A List<Int> has no built-in writer here, so it is written as flag, size, then each
        // element: [3, 7] becomes 1, 2, 3, 7, matching the List builder in the constructor.
        when (topicId) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeInt(topicId.size)
                topicId.forEach(parcel::writeInt)
            }
        }
        parcel.writeStringList(topicTag)
        parcel.writeStringList(trigger)
        when (type) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeInt(type)
            }
        }
        // isRead, isSaved and isLiked are var properties, so each is copied into a local value
        // before the null check to allow the smart cast to Int.
        when (val value = isRead) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeInt(value)
            }
        }
        when (val value = isSaved) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeInt(value)
            }
        }
        when (val value = isLiked) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeInt(value)
            }
        }
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this object by the name CREATOR to rebuild articles, and ArticleDetailModel
     * uses it to read its nested articles.
     */
    companion object CREATOR : Parcelable.Creator<ArticleData> {
        override fun createFromParcel(parcel: Parcel): ArticleData {
            return ArticleData(parcel)
        }

        override fun newArray(size: Int): Array<ArticleData?> {
            return arrayOfNulls(size)
        }
    }
}
