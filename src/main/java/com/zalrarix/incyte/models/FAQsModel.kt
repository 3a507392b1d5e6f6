/*
 * Groups FAQ question-and-answer lists by topic, one list per mapped key. The @Keep annotation
 * stops code shrinking from removing the class. Each list holds FAQsQuestionAnswer entries.
 */
package com.zalrarix.incyte.models

import androidx.annotation.Keep
import h5.b_2

@Keep
data class FAQsModel(
    @b_2("essentialThrombocythemia") val essentialThrombocythemia: List<FAQsQuestionAnswer>,
    @b_2("mpnFAQ") val mpnFAQ: List<FAQsQuestionAnswer>,
    @b_2("myelofibrosis") val myelofibrosis: List<FAQsQuestionAnswer>,
    @b_2("polycythemiaVera") val polycythemiaVera: List<FAQsQuestionAnswer>,
    @b_2("trackerET") val trackerET: List<FAQsQuestionAnswer>,
    @b_2("trackerPV") val trackerPV: List<FAQsQuestionAnswer>,
    @b_2("trackerMF") val trackerMF: List<FAQsQuestionAnswer>
)
