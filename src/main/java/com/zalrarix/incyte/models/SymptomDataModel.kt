/*
 * Plain record of one symptom's severity on a date, with an optional week-start string.
 */
package com.zalrarix.incyte.models

data class SymptomDataModel(
    val symptomId: Int,
    val symptomDate: String,
    val symptomSeverity: Int,
    val startDateOfWeek: String?
)
