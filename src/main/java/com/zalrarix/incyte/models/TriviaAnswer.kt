/*
 * Pairs a chosen answer option with an optional resource id, tagged with field keys.
 */
package com.zalrarix.incyte.models

import androidx.annotation.Keep
import h5.b_2

@Keep
data class TriviaAnswer(
    @b_2("answerOption")
    val answerOption: Int,
    @b_2("resourceId")
    val resourceId: Int?
)
