/*
 * EmailForVerificationMail is a plain mutable holder for a single email id string.
 */
package com.zalrarix.incyte.models

import androidx.annotation.Keep

/**
 * The Keep annotation stops code shrinking from removing or renaming this class.
 */
@Keep

data class EmailForVerificationMail(var emailId: String)
