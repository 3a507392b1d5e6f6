/*
 * Bundles the four sign-up strings and an elvoTor int; every property is var, so holders can
 * change them after construction.
 */
package com.zalrarix.incyte.models

import androidx.annotation.Keep
import h5.b_2

@Keep
data class SignUpModel(
    @b_2("firstName")
    var firstName: String,
    @b_2("lastName")
    var lastName: String,
    @b_2("emailId")
    var emailId: String,
    @b_2("password")
    var password: String,
    @b_2("elvoTor")
    var elvoTor: Int
)
