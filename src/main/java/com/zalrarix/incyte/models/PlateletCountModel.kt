/*
 * Holds a test date with an optional platelet count and target.
 */
package com.zalrarix.incyte.models

import androidx.annotation.Keep

@Keep
data class PlateletCountModel (
    var testDate: String,
    var plateletCount: Int?,
    var target: Int?
        )
