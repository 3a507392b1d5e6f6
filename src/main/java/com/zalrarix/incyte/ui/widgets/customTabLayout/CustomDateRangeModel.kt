package com.zalrarix.incyte.ui.widgets.customTabLayout

import androidx.annotation.Keep

/**
 * This model represents an individual tab in a [CustomDateRangePicker].
 *
 * @property itemName Tab item's title, shown to user.
 * @property dayInterval Item's day interval.
 * @property isDefault Marks this item selected when the tabs are set.
 * @property shouldReturnAll Marks this item as covering the whole range
 * from 2010-01-01 until today.
 */
@Keep
data class CustomDateRangeModel(
    val itemName: String,
    val dayInterval: Long,
    val isDefault: Boolean = false,
    val shouldReturnAll: Boolean = false,
)
