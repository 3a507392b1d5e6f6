/*
 * Holds one content record whose fields are all nullable, decoded through b_2 keys. It round-trips
 * through a Parcel field by field, with an int marker ahead of each nullable Int and the nested
 * content. toPeldeNorDBModel copies the values into an AccountProfile, with a ScheduleEntry for
 * the nested content.
 */
package com.zalrarix.incyte.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.model.AccountProfile
import app.model.Counter
import app.model.ScheduleEntry
import h5.b_2

@Keep
data class PeldeNorData(
    @b_2("category") val category: Int?,
    @b_2("categorytag") val categorytag: List<String>?,
    @b_2("content") val content: PeldeNorContent?,
    @b_2("diseaseSegment") val diseaseSegment: List<String>?,
    @b_2("id") val id: Int?,
    @b_2("isdeleted") val isdeleted: Int?,
    @b_2("persona") val persona: List<String>?,
    @b_2("resourceId") val resourceId: String?,
    @b_2("title") val title: String?,
    @b_2("topicid") val topicid: Int?,
    @b_2("topictag") val topictag: List<String>?,
    @b_2("trigger") val trigger: List<String>?,
    @b_2("type") val type: Int?,
    @b_2("veevaContentId") val veevaContentId: String?
) : Parcelable {
    /**
     * Each field is copied to an AccountProfile property whose name differs from its own, for
     * example title goes to displayName and isdeleted goes to age. Changing either class means
     * keeping this mapping in step.
     */
    fun toPeldeNorDBModel() = AccountProfile().apply {
        this.level = this@PeldeNorData.category
        // The lists are appended to, not replaced. Nothing is copied when either the source list
        // or the profile's own list is null.
        this@PeldeNorData.categorytag?.let { this.followers?.addAll(it) }
        this@PeldeNorData.diseaseSegment?.let { this.posts?.addAll(it) }
        this.accountId = this@PeldeNorData.id
        this.age = this@PeldeNorData.isdeleted
        this@PeldeNorData.persona?.let { this.likes?.addAll(it) }
        this.email = this@PeldeNorData.resourceId
        this.displayName = this@PeldeNorData.title
        this@PeldeNorData.topictag?.let { this.groups?.addAll(it) }
        this.score = this@PeldeNorData.topicid
        this@PeldeNorData.trigger?.let { this.friends?.addAll(it) }
        this.rank = this@PeldeNorData.type
        this.bio = this@PeldeNorData.veevaContentId
        // A fresh ScheduleEntry is always assigned, even when content is null; its fields are then
        // simply left null.
        this.settings = ScheduleEntry().apply {
            duration = this@PeldeNorData.content?.correctoptionid
            title = this@PeldeNorData.content?.question
            priority = this@PeldeNorData.content?.dayofsequence
            note = this@PeldeNorData.content?.responsebody
            category = this@PeldeNorData.content?.responsetitle
            // Each option becomes one Counter holding the option's id and text. If tasks is null,
            // the options are dropped.
            this@PeldeNorData.content?.options?.forEach {
                tasks?.add(Counter().apply {
                    count = it.id
                    label = it.text
                })
            }
        }
    }

    /**
     * The read order must match writeToParcel exactly. Each marker int is read first, and only a
     * nonzero marker consumes a following value. For example, the sequence 1, 5 gives category 5,
     * while a lone 0 gives null. String lists need no marker because createStringArrayList returns
     * null for a list written as null.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.createStringArrayList(),
        if (parcel.readInt() == 0) null else PeldeNorContent.CREATOR.createFromParcel(parcel),
        parcel.createStringArrayList(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.createStringArrayList(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.createStringArrayList(),
        parcel.createStringArrayList(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString()
    )

    // Nullable values are preceded by a marker: 0 for null, 1 when a value follows.
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        if (category == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(category)
        }
        writeStringList(categorytag)
        if (content == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // Content writes its own fields inline after the marker, and PeldeNorContent.CREATOR
            // reads them back at the matching point.
            content.writeToParcel(parcel, flags)
        }
        writeStringList(diseaseSegment)
        if (id == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(id)
        }
        if (isdeleted == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(isdeleted)
        }
        writeStringList(persona)
        // writeString already encodes null, so these nullable strings carry no marker.
        writeString(resourceId)
        writeString(title)
        if (topicid == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(topicid)
        }
        writeStringList(topictag)
        writeStringList(trigger)
        if (type == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(type)
        }
        writeString(veevaContentId)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PeldeNorData> {
        override fun createFromParcel(parcel: Parcel) = PeldeNorData(parcel)

        override fun newArray(size: Int) = arrayOfNulls<PeldeNorData>(size)
    }
}
