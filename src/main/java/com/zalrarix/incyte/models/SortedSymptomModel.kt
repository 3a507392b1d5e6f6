/*
 * Groups untyped entries under a month label with an optional average; @JvmField makes them plain
 * Java fields.
 */
package com.zalrarix.incyte.models

data class SortedSymptomModel(
    @JvmField val symptomMonth: String,
    @JvmField val symptomSeverityAverage: String?,
    @JvmField val data: List<Any>
)
