/*
 * Pairs a refresh token with an offset value, both mapped from JSON.
 */
package com.zalrarix.incyte.models

import androidx.annotation.Keep
import h5.Json

@Keep
data class RefreshTokenModel(
    @Json("refreshToken")
    val refreshToken: String,
    @Json("offset")
    val offset: Int
)
