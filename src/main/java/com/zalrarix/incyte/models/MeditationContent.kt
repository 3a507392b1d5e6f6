/*
 * Pairs a list of meditation details with an image string; both are nullable and have no defaults.
 */
package com.zalrarix.incyte.models

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

import serialization.FieldName

@Keep
@Parcelize
data class MeditationContent(
    @field:FieldName("details")
    val details: List<MeditationDetail>?,
    @field:FieldName("image")
    val image: String?
): Parcelable
