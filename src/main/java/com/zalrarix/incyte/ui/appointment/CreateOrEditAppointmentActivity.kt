package com.zalrarix.incyte.ui.appointment

import androidx.core.app.ActivityCompat
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.zalrarix.incyte.containers.appointment.AppointmentContainer
import com.zalrarix.incyte.models.AddressModel
import com.zalrarix.incyte.models.CreateAppointmentPRQ
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import app.binding.AppointmentFormBinding
import com.incyte.voicesofmpn.R
import com.zalrarix.incyte.models.AppointmentModel
import com.zalrarix.incyte.ui.core.BaseActivity

/** Creates or edits an appointment. */
class CreateOrEditAppointmentActivity : BaseActivity() {

    lateinit var binding: AppointmentFormBinding

    /** The appointment as the server last returned it. */
    @JvmField var appointment: AppointmentModel? = null

    /** Set when an existing appointment is edited rather than a new one created. */
    var isEditing = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_or_edit_appointment)
        binding = AppointmentFormBinding(ActivityCompat.requireViewById(this, android.R.id.content))
        loadingView = progressOverlay
        appointment = intent.getParcelableExtra("selectedAppointment")
        isEditing = intent.getBooleanExtra("isEditFlow", false)
    }

    /** Ends the form at [step] (1 created, 2 updated, 3 deleted) and tells the caller which. */
    fun showStep(step: Int) {
        setResult(RESULT_OK, Intent().putExtra("appointmentStep", step).putExtra("SelectedAppointment", appointment))
        finish()
    }

    /** The place picked for the appointment, if any. */
    @JvmField var appointmentLocation: AddressModel? = null

    /** The loading overlay. */
    @JvmField var loadingView: View? = null

    fun createAppointment(request: CreateAppointmentPRQ) {
        AppointmentContainer.createAppointment(request)
    }

    /** True when date, time and type are all filled in. */
    fun isInputValid(): Boolean =
        !binding.etDate.text.isNullOrEmpty() && !binding.etTime.text.isNullOrEmpty() && !binding.acAppointmentType.text.isNullOrEmpty()

    fun enableSaveButton() {
        binding.toolBarActionTextForAppointment.isEnabled = true
    }

    companion object {
        const val DEFAULT_FLAG = 0

        /** Whether [dateTime] ("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", local wall-clock time) is after now. */
        @JvmStatic
        fun isFutureDateTime(dateTime: String): Boolean =
            LocalDateTime.parse(dateTime, DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")).isAfter(LocalDateTime.now())

        /** Sends the delete request for the shown appointment. */
        @JvmStatic
        fun deleteAppointment(activity: CreateOrEditAppointmentActivity) {
            val appointment = activity.appointment ?: return
            activity.loadingView?.visibility = View.VISIBLE
            AppointmentContainer.deleteAppointment(appointment)
        }
    }
}
