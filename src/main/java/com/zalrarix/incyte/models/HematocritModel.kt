/*
 * Holds a dated hematocrit reading and target, both numbers nullable.
 */
package com.zalrarix.incyte.models

import androidx.annotation.Keep

@Keep
data class HematocritModel(
    var testDate: String,
    var hematocrit: Double?,
    var target:Double?
)
