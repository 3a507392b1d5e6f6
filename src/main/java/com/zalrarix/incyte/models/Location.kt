/*
 * Holds an address and coordinates as one Parcelable value, each field mapped to the serialized
 * name in its FieldName annotation.
 */
package com.zalrarix.incyte.models

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

import serialization.FieldName

/**
 * Coordinates are strings, and every field defaults to empty rather than null, though null is
 * still accepted.
 */
@Keep
@Parcelize
data class Location(
    @field:FieldName("city") val city: String? = "",
    @field:FieldName("country") val country: String? = "",
    @field:FieldName("district") val district: String? = "",
    @field:FieldName("latitude") val latitude: String? = "",
    @field:FieldName("locationName") val locationName: String? = "",
    @field:FieldName("longitude") val longitude: String? = "",
    @field:FieldName("postalCode") val postalCode: String? = "",
    @field:FieldName("state") val state: String? = "",
    @field:FieldName("street") val street: List<String>? = emptyList()
) : Parcelable
