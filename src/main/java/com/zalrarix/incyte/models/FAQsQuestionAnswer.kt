/*
 * Plain data for one FAQ entry with its question and answer.
 */
package com.zalrarix.incyte.models

import androidx.annotation.Keep
import h5.b_2

@Keep
data class FAQsQuestionAnswer(
    @b_2("answer") val answer: String,
    @b_2("question") val question: String
)
