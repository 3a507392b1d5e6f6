/*
 * Runs an appointment through AppointmentContainer against the rule's server: create, list as
 * upcoming, edit to a past date, list as completed, delete and list again. Each call's answer is
 * taken from the success broadcast for its request id, with the data in an extra under the
 * container's intent keys.
 */
package com.zalrarix.incyte.containers.appointment

import com.zalrarix.incyte.containers.StandInServerRule
import com.zalrarix.incyte.models.AddressModel
import com.zalrarix.incyte.models.AppointmentModel
import com.zalrarix.incyte.models.CreateAppointmentPRQ
import com.zalrarix.incyte.models.EditAppointmentPRQ
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import q5.CompletedAppointmentList
import q5.UpcomingAppointmentList

@RunWith(RobolectricTestRunner::class)
class AppointmentContainerTest {
    @get:Rule
    val server = StandInServerRule()

    @Test
    fun appointmentIsCreatedMovedToThePastAndDeleted() {
        server.signUpAndLogin("amy@example.org", "secret-7")

        // The far-future date keeps the new appointment in the upcoming list.
        AppointmentContainer.createAppointment(CreateAppointmentPRQ("Hematologist", "2999-01-02T09:30:00.000Z", AddressModel(locationName = "City Clinic")))
        val created = server.await("success", 5).getParcelableExtra<AppointmentModel>(AppointmentContainer.APPOINTMENT_INTENT_KEY)!!
        assertEquals("City Clinic", created.location!!.locationName)

        AppointmentContainer.getAppointmentListFromServer(UpcomingAppointmentList)
        // The lists come as Serializable extras, so they are cast to List<*> and each item to
        // AppointmentModel.
        val upcoming = server.await("success", 29).getSerializableExtra(AppointmentContainer.UPCOMING_APPOINTMENT_LIST_INTENT_KEY) as List<*>
        assertEquals(listOf(created.appointmentId), upcoming.map { (it as AppointmentModel).appointmentId })

        // Edited to a past date, it is listed with the completed ones.
        AppointmentContainer.editAppointment(EditAppointmentPRQ(created.appointmentId!!, "Oncologist", "2020-05-06T10:00:00.000Z", null))
        // Editing answers under request id 5, as creating does.
        server.await("success", 5)
        AppointmentContainer.getAppointmentListFromServer(CompletedAppointmentList)
        val completed = server.await("success", 30).getSerializableExtra(AppointmentContainer.COMPLETED_APPOINTMENT_LIST_INTENT_KEY) as List<*>
        // single() fails the test unless the completed list holds exactly the edited appointment.
        assertEquals("Oncologist", (completed.single() as AppointmentModel).appointmentType)

        AppointmentContainer.deleteAppointment(completed.single() as AppointmentModel)
        server.await("success", 8)
        AppointmentContainer.getAppointmentListFromServer(CompletedAppointmentList)
        // Request id 30 is awaited again; await already removed the earlier answer, so only the
        // new list can match.
        assertTrue((server.await("success", 30).getSerializableExtra(AppointmentContainer.COMPLETED_APPOINTMENT_LIST_INTENT_KEY) as List<*>).isEmpty())
    }
}
