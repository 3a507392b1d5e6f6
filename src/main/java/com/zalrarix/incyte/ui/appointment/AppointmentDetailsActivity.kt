/*
 * Shows one appointment passed in by the caller and redraws it when the edit form returns. Date,
 * type and location come from the passed model, but the notes are read from AppointmentContainer
 * by the appointment's id. Taps on the location, the edit action and the toolbar go to
 * AppointmentDetailsClickListener kinds 0, 1 and 2.
 */
package com.zalrarix.incyte.ui.appointment

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import app.actions.AppointmentDetailsClickListener
import app.util.ViewUtils
import com.google.android.material.appbar.MaterialToolbar
import com.incyte.voicesofmpn.R
import com.zalrarix.incyte.containers.appointment.AppointmentContainer
import com.zalrarix.incyte.models.AppointmentModel
import com.zalrarix.incyte.ui.core.BaseActivity
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/** One appointment's details. */
class AppointmentDetailsActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_appointment_details)
        // This may be null; showAppointment then leaves the views as the layout set them.
        appointment = intent.getParcelableExtra("SelectedAppointment")
        // Only a RESULT_OK result with data changes anything. Any other step replaces the shown
        // appointment with the form's returned copy.
        resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val data = result.data
            if (result.resultCode == RESULT_OK && data != null) {
                // Step 3 is a deletion: the details of a deleted appointment are closed.
                if (data.getIntExtra("appointmentStep", 0) == 3) finish() else appointment = data.getParcelableExtra("SelectedAppointment")
                showAppointment()
            }
        }
        ActivityCompat.requireViewById<TextView>(this, R.id.tvAppointmentLocation).setOnClickListener(AppointmentDetailsClickListener(this, 0))
        ActivityCompat.requireViewById<TextView>(this, R.id.tvEditAppointment).setOnClickListener(AppointmentDetailsClickListener(this, 1))
        ActivityCompat.requireViewById<MaterialToolbar>(this, R.id.toolbarAppointmentDetails).setNavigationOnClickListener(AppointmentDetailsClickListener(this, 2))
        showAppointment()
    }

    /** Shows type, local date and time, location and the notes kept on the device. */
    private fun showAppointment() {
        val shown = appointment ?: return
        ActivityCompat.requireViewById<TextView>(this, R.id.tvAppointmentType).text = shown.appointmentType
        // A null or empty date leaves the text empty. The quoted 'Z' is matched only as a literal,
        // so the zone comes only from ViewUtils.toZonedDateTime. The "hh:mm a" pattern shows 14:30
        // as 02:30 PM.
        ActivityCompat.requireViewById<TextView>(this, R.id.tvAppointmentDateTime).text = shown.appointmentDate?.takeIf { it.isNotEmpty() }?.let {
            ViewUtils.toZonedDateTime(LocalDateTime.parse(it, DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"))).format(DateTimeFormatter.ofPattern("EEE, MMM dd, yyyy • hh:mm a"))
        }
        ActivityCompat.requireViewById<TextView>(this, R.id.tvAppointmentLocation).text = shown.location?.locationName
        // The notes are looked up in AppointmentContainer by id rather than read from the parceled
        // model.
        ActivityCompat.requireViewById<TextView>(this, R.id.tvAppointmentNotes).text = AppointmentContainer.getAppointmentById(shown.appointmentId).notes
    }

    /** The appointment shown. */
    @JvmField var appointment: AppointmentModel? = null

    /** Opens the appointment form to edit [appointment]. */
    lateinit var resultLauncher: ActivityResultLauncher<Intent>
}
