/*
 * Plain holder of version strings, a download URL and user-guide details; unlike the other models
 * here, it is not Parcelable. All six fields are non-null Strings.
 */
package com.zalrarix.incyte.models

import androidx.annotation.Keep

import h5.b_2

@Keep
data class AppUpgradeModel(
    @field:b_2("currentReleaseVersion")
    val currentReleaseVersion: String,

    @field:b_2("downloadURL")
    val downloadURL: String,

    @field:b_2("minimunSupportVersion")
    val minimunSupportVersion: String,

    @field:b_2("recalledUptoVersion")
    val recalledUptoVersion: String,

    @field:b_2("userGuideVersion")
    val userGuideVersion: String,

    @field:b_2("userGuideName")
    val userGuideName: String,
)
