/*
 * Suspend step that calls ViewBindings.pause() and then finishes the given
 * AppointmentDetailsActivity, in that order.
 */
package app.actions

import com.zalrarix.incyte.ui.appointment.AppointmentDetailsActivity
import j0.ViewBindings

class AppointmentDetailsFinisher(private val activity: AppointmentDetailsActivity) : SuspendStep {
    override suspend fun run() {
        ViewBindings.pause()
        activity.finish()
    }
}
