/*
 * Holds a dated hemoglobin reading and target, both numbers nullable.
 */
package com.zalrarix.incyte.models

import androidx.annotation.Keep

@Keep
data class HemoglobinModel(
    var testDate: String,
    var hemoglobin: Double?,
    var target:Double?
)
