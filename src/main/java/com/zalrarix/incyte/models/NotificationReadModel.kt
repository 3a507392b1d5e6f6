/*
 * Carries a list of notification ids in a single field.
 */
package com.zalrarix.incyte.models

import androidx.annotation.Keep
import h5.b_2

@Keep
data class NotificationReadModel(
    @b_2("notificationId")
    val notificationId: List<Int>
)
