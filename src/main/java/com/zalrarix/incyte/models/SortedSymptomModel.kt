package com.zalrarix.incyte.models

/**
 * symptomSeverityAverage is held as a nullable String, and data is untyped.
 */
data class SortedSymptomModel(
    val symptomMonth: String,
    val symptomSeverityAverage: String?,
    val data: List<Any>
)
