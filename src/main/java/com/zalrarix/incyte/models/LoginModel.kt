/*
 * Carries the login username and password, plus an offset that defaults to 330 when omitted.
 */
package com.zalrarix.incyte.models

import androidx.annotation.Keep

import serialization.FieldName

@Keep
data class LoginModel(
    @field:FieldName("username") val username: String,
    @field:FieldName("password") val password: String,
    @field:FieldName("offset") val offset: Int = 330
)
