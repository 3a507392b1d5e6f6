/*
 * Holds a history entry's nullable type, date, and SymptomModel, AppointmentModel, ProcedureModel
 * and IxsaVikClassModel fields.
 */
package com.zalrarix.incyte.models

import androidx.annotation.Keep

@Keep
data class HistoryDateModel(
    var historyType: Int?,
    var historyDate: String?,
    var symptom: SymptomModel?,
    var appointment: AppointmentModel?,
    var procedure: ProcedureModel?,
    var ixsaVik: IxsaVikClassModel?
)
