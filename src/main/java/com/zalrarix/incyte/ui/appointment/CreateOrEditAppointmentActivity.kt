package com.zalrarix.incyte.ui.appointment

import androidx.core.app.ActivityCompat
import android.content.Intent
import android.os.Bundle
import app.binding.AppointmentFormBinding
import com.incyte.voicesofmpn.R
import com.zalrarix.incyte.models.AppointmentModel
import com.zalrarix.incyte.ui.core.BaseActivity

/** Creates or edits an appointment. */
class CreateOrEditAppointmentActivity : BaseActivity() {

    lateinit var binding: AppointmentFormBinding

    /** The appointment as the server last returned it. */
    var appointment: AppointmentModel? = null

    /** Set when an existing appointment is edited rather than a new one created. */
    var isEditing = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_or_edit_appointment)
        binding = AppointmentFormBinding(ActivityCompat.requireViewById(this, android.R.id.content))
    }

    /** Ends the form at [step] (1 created, 2 updated, 3 deleted) and tells the caller which. */
    fun showStep(step: Int) {
        setResult(RESULT_OK, Intent().putExtra("appointmentStep", step).putExtra("SelectedAppointment", appointment))
        finish()
    }
}
