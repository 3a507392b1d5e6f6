package q5

/** Which appointments a list request asks the server for. */
sealed class AppointmentListType

object UpcomingAppointmentList : AppointmentListType()

object CompletedAppointmentList : AppointmentListType()
