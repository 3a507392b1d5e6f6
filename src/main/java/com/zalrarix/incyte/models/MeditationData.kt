/*
 * Holds one meditation entry and carries it across Android Parcels with a hand-written layout, so
 * writeToParcel and the Parcel constructor must list the same fields in the same order and
 * encoding. Nullable Ints, the nested content and the topic list each get a leading presence flag,
 * while strings and string lists rely on Parcel's own null handling. toMeditationDbModel copies
 * the entry, field by field, into a new OrderRecord and nests the content image and details under
 * a LabelList.
 */
package com.zalrarix.incyte.models

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import app.model.DeviceInfo2
import app.model.LabelList
import app.model.OrderRecord

import h5.b_2

/**
 * The empty-list and 0 defaults apply only when the primary constructor is called without those
 * arguments; the Parcel constructor passes every argument, so nulls read from a parcel stay null.
 */
@Keep
data class MeditationData(
        @field:b_2("category") val category: Int?,
        @field:b_2("content") val content: MeditationContent?,
        @field:b_2("diseaseSegment") val diseaseSegment: List<String>? = emptyList(),
        @field:b_2("id") val id: Int?,
        @field:b_2("isDeleted") val isDeleted: Int?,
        @field:b_2("persona") val persona: List<String>? = emptyList(),
        @field:b_2("readStatus") val readStatus: String?,
        @field:b_2("resourceId") val resourceId: String?,
        @field:b_2("title") val title: String?,
        @field:b_2("topicId") val topicId: List<Int>? = emptyList(),
        @field:b_2("type") val type: Int?,
        @field:b_2("veevaContentId") val veevaContentId: String?,
        var isRead: Int? = 0) : Parcelable {

    // Nullable values are preceded by a presence flag (0 = null, 1 = present)
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcelableCreator<MeditationContent>().createFromParcel(parcel),
            parcel.createStringArrayList(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.createStringArrayList(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else List(parcel.readInt()) { parcel.readInt() },
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt()) {
    }

    /**
     * Builds a fresh OrderRecord on each call, and isRead is not copied; customer is set even when
     * content is null, and then it has a null heading and no labels.
     */
    fun toMeditationDbModel(): OrderRecord {
        val orderRecord = OrderRecord()
        orderRecord.quantity = category
        val deviceHeader = LabelList()
        deviceHeader.heading = content?.image
        // Each detail becomes one DeviceInfo2, so two details give two labels in the same order;
        // nothing is added if labels is null.
        content?.details?.forEach {
            val labels = DeviceInfo2().apply {
                model = it.duration
                batteryLevel = it.type
                osVersion = it.url
            }
            deviceHeader.labels?.add(labels)
        }

        orderRecord.customer = deviceHeader
        // Appends to the record's existing lists instead of replacing them, so any entries already
        // there are kept; a null source or target list leaves the record unchanged.
        diseaseSegment?.let {
            orderRecord.items?.addAll(it)
        }
        orderRecord.total = this.isDeleted
        orderRecord.orderId = id
        persona?.let {
            orderRecord.shipments?.addAll(it)
        }
        orderRecord.status = readStatus
        orderRecord.notes = resourceId
        orderRecord.code = title
        topicId?.let {
            orderRecord.history?.addAll(it)
        }
        orderRecord.priority = type
        orderRecord.reference = veevaContentId
        orderRecord.revision = 0
        return orderRecord
    }

    /**
     * The reader has no field names to resync on, so any new field must go at the same position
     * here and in the Parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (category == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(category)
        }
        if (content == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            content.writeToParcel(parcel, flags)
        }
        parcel.writeStringList(diseaseSegment)
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        if (isDeleted == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(isDeleted)
        }
        parcel.writeStringList(persona)
        parcel.writeString(readStatus)
        parcel.writeString(resourceId)
        parcel.writeString(title)
        // For topicId = [3, 7] this writes 1, 2, 3, 7; a null list writes a single 0, which the
        // reader turns back into null, not an empty list.
        if (topicId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(topicId.size)
            for (topic in topicId) {
                parcel.writeInt(topic)
            }
        }
        if (type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(type)
        }
        parcel.writeString(veevaContentId)
        // Copied to a local because isRead is a var, so the compiler can smart-cast it to Int
        // after the null check.
        val isRead = this.isRead
        if (isRead == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(isRead)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android looks when it
         * rebuilds a Parcelable; MeditationModel also calls it to read each list item.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<MeditationData> {
            override fun createFromParcel(parcel: Parcel): MeditationData {
                return MeditationData(parcel)
            }

            override fun newArray(size: Int): Array<MeditationData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
