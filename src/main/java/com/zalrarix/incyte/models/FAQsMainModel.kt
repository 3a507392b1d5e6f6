/*
 * Plain data for one FAQ row, either a section header or a question-and-answer pair.
 */
package com.zalrarix.incyte.models

import androidx.annotation.Keep

@Keep
data class FAQsMainModel(
    val headerTitle: String,
    val header: Boolean,
    val question: String,
    val answer: String
)
