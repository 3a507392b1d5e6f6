/*
 * Immutable key/value label for a chart's x axis, equal only when both strings match, so it can
 * serve as a set or map key.
 */
package com.zalrarix.incyte.models

class XAxisLabelModel(@JvmField val labelKey: String, @JvmField val labelValue: String) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is XAxisLabelModel) return false
        val otherModel = other as XAxisLabelModel?
        if (labelKey != otherModel!!.labelKey) return false
        return if (labelValue != otherModel.labelValue) false else true
    }

    override fun hashCode(): Int {
        var result = labelKey.hashCode()
        // The 31-multiplier mix uses the same two fields as equals, keeping the two consistent.
        result = 31 * result + labelValue.hashCode()
        return result
    }

    override fun toString(): String {
        return "XAxisLabelModel(labelKey=$labelKey, labelValue=$labelValue)"
    }
}
