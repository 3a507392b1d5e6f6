/*
 * Holds one mutable email address tagged with the b_2 key emailId.
 */
package com.zalrarix.incyte.models

import androidx.annotation.Keep

import h5.b_2

@Keep
data class UserEmailModel(
    @b_2("emailId")var emailId: String
)
