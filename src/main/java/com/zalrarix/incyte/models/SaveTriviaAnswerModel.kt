/*
 * Wraps a list of TriviaAnswer entries under the "triviaAnswers" JSON key.
 */
package com.zalrarix.incyte.models

import androidx.annotation.Keep
import h5.Json

@Keep
data class SaveTriviaAnswerModel(
    @Json("triviaAnswers")
    val triviaAnswers: List<TriviaAnswer>
)
