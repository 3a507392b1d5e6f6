/*
 * Request body naming a procedure's date and its numeric type, bound to JSON keys.
 */
package com.zalrarix.incyte.models

import androidx.annotation.Keep
import h5.JsonName

@Keep
data class CreateProcedurePRQ(
        @JsonName("procedureDate") val procedureDate: String,
        @JsonName("procedureType") val procedureType: Int
)
