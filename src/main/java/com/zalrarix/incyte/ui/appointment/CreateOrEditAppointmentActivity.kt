/*
 * Creates a new appointment, or edits one when "isEditFlow" is set. Date, time, type, location and
 * notes are entered on the form, and the location comes from the Places search. Save is enabled
 * once date, time and type are filled; nothing here disables it again. A snapshot of the fields
 * taken at the end of onCreate is compared with the current fields to detect unsaved changes.
 * showStep returns the step and the appointment to the caller and closes the form. Deleting goes
 * through the companion, which shows the loader before sending the request.
 */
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
import activityui.ClickHandler
import android.widget.ArrayAdapter
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import app.actions.AppointmentActionClickListener
import app.actions.AppointmentFormClickListener
import app.actions.NotesBindingCoroutine
import app.receiver.ResponseReceiver
import app.util.ViewUtils
import com.google.android.libraries.places.widget.Autocomplete
import com.google.android.material.appbar.MaterialToolbar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Creates or edits an appointment. */
class CreateOrEditAppointmentActivity : BaseActivity() {

    /**
     * Assigned in onCreate before any listener can read it.
     */
    lateinit var binding: AppointmentFormBinding

    /** The appointment as the server last returned it. */
    @JvmField var appointment: AppointmentModel? = null

    /** Set when an existing appointment is edited rather than a new one created. */
    var isEditing = false

    /**
     * Steps run in order: views, extras, launchers, listeners, prefill, then the snapshot.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_or_edit_appointment)
        binding = AppointmentFormBinding(ActivityCompat.requireViewById(this, android.R.id.content))
        // Aliases BaseActivity's overlay so the companion's deleteAppointment can show it.
        loadingView = progressOverlay
        appointment = intent.getParcelableExtra("selectedAppointment")
        // Defaults to false, so without the extra the form creates a new appointment even when an
        // appointment was passed.
        isEditing = intent.getBooleanExtra("isEditFlow", false)
        // Set before onStart so BaseActivity registers it.
        receiver = ResponseReceiver(this, 9)
        placesLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val data = result.data
            if (result.resultCode == RESULT_OK && data != null) {
                val place = Autocomplete.getPlaceFromIntent(data)
                // Latitude and longitude are null when the place has no coordinates. Location is
                // not part of isInputValid, so a place alone cannot enable save.
                appointmentLocation = AddressModel(locationName = place.name, latitude = place.latLng?.latitude, longitude = place.latLng?.longitude)
                ActivityCompat.requireViewById<android.widget.TextView>(this, R.id.etLocation).text = place.name
                if (isInputValid()) enableSaveButton()
            }
        }
        binding.acAppointmentType.setAdapter(ArrayAdapter(this, android.R.layout.simple_list_item_1, resources.getStringArray(R.array.appointment_types)))
        // Picking a type from the list can be the last field needed to enable save.
        binding.acAppointmentType.setOnItemClickListener { _, _, _, _ -> if (isInputValid()) enableSaveButton() }
        binding.acAppointmentType.setOnClickListener(AppointmentActionClickListener(this, 4))
        binding.etDate.setOnClickListener(AppointmentFormClickListener(binding, this, 0))
        binding.etTime.setOnClickListener(AppointmentFormClickListener(binding, this, 1))
        binding.toolBarActionTextForAppointment.setOnClickListener(AppointmentFormClickListener(binding, this, 2))
        ActivityCompat.requireViewById<View>(this, R.id.etLocation).setOnClickListener(AppointmentActionClickListener(this, 0))
        ActivityCompat.requireViewById<MaterialToolbar>(this, R.id.toolbarAppointment).setNavigationOnClickListener(AppointmentActionClickListener(this, 1))
        val delete = ActivityCompat.requireViewById<View>(this, R.id.tvDeleteAppointment)
        delete.setOnClickListener(AppointmentActionClickListener(this, 3))
        // Prefilling runs only when editing and an appointment was passed.
        appointment?.takeIf { isEditing }?.let { shown ->
            ViewUtils.showView(delete)
            // The quoted 'Z' is only a literal, so ViewUtils.toLocalDateTime decides the zone
            // conversion.
            val time = ViewUtils.toLocalDateTime(LocalDateTime.parse(shown.appointmentDate, DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")))
            binding.etDate.setText(time.format(DateTimeFormatter.ofPattern("EEE, MMM dd, yyyy", java.util.Locale.getDefault())))
            // With an English locale, 14:30 is shown as 02:30 PM.
            binding.etTime.setText(time.format(DateTimeFormatter.ofPattern("hh:mm a", java.util.Locale.getDefault())))
            // Passing false stops the dropdown from filtering or opening while the type is
            // prefilled.
            binding.acAppointmentType.setText(shown.appointmentType, false)
            appointmentLocation = shown.location
            ActivityCompat.requireViewById<android.widget.TextView>(this, R.id.etLocation).text = shown.location?.locationName
            // The notes are bound in lifecycleScope, so the work is cancelled when the screen is
            // destroyed.
            @Suppress("UNCHECKED_CAST")
            lifecycleScope.launch(block = NotesBindingCoroutine(this, AppointmentContainer.getAppointmentById(shown.appointmentId), null) as suspend CoroutineScope.() -> Unit)
        }
        // An edit with date, time and type already filled can be saved at once.
        if (isInputValid()) enableSaveButton()
        // Taken after the synchronous prefill above, so those prefilled values do not count as
        // changes.
        savedFields = formFields()
    }

    /** Opens the place search for the appointment's location. */
    lateinit var placesLauncher: ActivityResultLauncher<Intent>

    /** The form's fields as they were shown at the start. */
    private var savedFields = ""

    /**
     * Joins five values with "|". For example, date D, time T, type Checkup, empty notes and no
     * location give "D|T|Checkup||null".
     */
    private fun formFields() = listOf(binding.etDate.text, binding.etTime.text, binding.acAppointmentType.text, binding.notesInput.text, appointmentLocation?.locationName).joinToString("|")

    /** True when a field differs from what the form showed at the start. */
    fun hasUnsavedChanges(): Boolean = formFields() != savedFields

    /** Asks before the changes are dropped. */
    fun showDiscardDialog() = AppointmentActionClickListener(this, 5).onClick(null)

    /**
     * Back does not finish the screen directly; it goes through the listener's kind 2.
     */
    override fun onBackPressed() = AppointmentActionClickListener(this, 2).onClick(null)

    /** Ends the form at [step] (1 created, 2 updated, 3 deleted) and tells the caller which. */
    fun showStep(step: Int) {
        // 113 with "appointmentAdded" is what the appointment list shows its snackbar for.
        val data = Intent().putExtra("appointmentStep", step).putExtra("SelectedAppointment", appointment).putExtra("resultCode", 113)
        // Only a creation carries "actionPerformed"; updates and deletions do not.
        if (step == 1) data.putExtra("actionPerformed", "appointmentAdded")
        // The result is set before finish() so the caller receives it.
        setResult(RESULT_OK, data)
        finish()
    }

    /** The place picked for the appointment, if any. */
    @JvmField var appointmentLocation: AddressModel? = null

    /** The loading overlay. */
    @JvmField var loadingView: View? = null

    /**
     * Only hands the request to AppointmentContainer; nothing here shows a loader or waits for the
     * answer.
     */
    fun createAppointment(request: CreateAppointmentPRQ) {
        AppointmentContainer.createAppointment(request)
    }

    /** True when date, time and type are all filled in. */
    fun isInputValid(): Boolean =
        !binding.etDate.text.isNullOrEmpty() && !binding.etTime.text.isNullOrEmpty() && !binding.acAppointmentType.text.isNullOrEmpty()

    /**
     * Save is only ever enabled here.
     */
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
            // Without an appointment, no request is sent and no loader is shown.
            val appointment = activity.appointment ?: return
            // The loader is shown before the request is sent.
            activity.loadingView?.visibility = View.VISIBLE
            AppointmentContainer.deleteAppointment(appointment)
        }
    }
}
