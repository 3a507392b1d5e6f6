/*
 * A model with no fields whose instances all compare equal and share one hash.
 */
package com.zalrarix.incyte.models

class DateRangePickerInputModel {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DateRangePickerInputModel) return false
        return (other != null)
    }

    override fun hashCode(): Int {
        // 0L.hashCode() is 0, so the result is 31 * 0 + 0 = 0 for every instance.
        var result = 0L.hashCode()
        result = 31 * result + 0L.hashCode()
        return result
    }

    override fun toString(): String {
        return "DateRangePickerInputModel(startDate=0, endDate=0)"
    }
}
