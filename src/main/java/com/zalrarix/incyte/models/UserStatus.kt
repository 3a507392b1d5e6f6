/*
 * Three singleton cases under a sealed base, so when checks can be exhaustive.
 */
package com.zalrarix.incyte.models

sealed class UserStatus{
    object EmailNotVerified : UserStatus()
    object EmailPasswordMismatch : UserStatus()
    object UnknownStatus : UserStatus()
}
