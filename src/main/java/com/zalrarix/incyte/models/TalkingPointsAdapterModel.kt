/*
 * Pairs a Parcelable payload with an int display order, and builds equality, hashing and the text
 * form from both values.
 */
package com.zalrarix.incyte.models

import android.os.Parcelable

class TalkingPointsAdapterModel (data: Parcelable, val displayOrder: Int) {

    /**
     * Stored as Any, so callers must cast back to the concrete type they expect.
     */
    val data: Any = data

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TalkingPointsAdapterModel) return false

        // Uses the payload's own equals, so data-class payloads compare by content.
        if (data != other.data) return false
        if (displayOrder != other.displayOrder) return false

        return true
    }

    override fun hashCode(): Int {
        var result = data.hashCode()
        // Combines both inputs with the usual 31 multiplier. Equal models get equal hashes because
        // the same two values decide equals.
        result = 31 * result + displayOrder.hashCode()
        return result
    }

    override fun toString(): String {
        return "TalkingPointsAdapterModel(data=$data, displayOrder=$displayOrder)"
    }


}
