/*
 * Pairs a test date with a leukocyte reading and target, both nullable.
 */
package com.zalrarix.incyte.models

import androidx.annotation.Keep

@Keep
data class WbcLeukocytesModel(var testDate: String,
                              var wbcLeukocytes: Double?,
                              var target:Double?){
}
