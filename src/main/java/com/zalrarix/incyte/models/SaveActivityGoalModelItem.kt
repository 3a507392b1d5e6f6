/*
 * Pairs an activity name with its goal value, both mapped from JSON.
 */
package com.zalrarix.incyte.models

import androidx.annotation.Keep
import h5.Json

@Keep
data class SaveActivityGoalModelItem(
    @Json("activityGoal")
    val activityGoal: Int,
    @Json("activityName")
    val activityName: String
)
