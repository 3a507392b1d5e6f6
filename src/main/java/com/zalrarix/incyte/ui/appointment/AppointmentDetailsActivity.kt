package com.zalrarix.incyte.ui.appointment

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.incyte.voicesofmpn.R
import com.zalrarix.incyte.models.AppointmentModel
import com.zalrarix.incyte.ui.core.BaseActivity

/** One appointment's details. */
class AppointmentDetailsActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_appointment_details)
        appointment = intent.getParcelableExtra("SelectedAppointment")
        resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val data = result.data
            if (result.resultCode == RESULT_OK && data != null) {
                // Step 3 is a deletion: the details of a deleted appointment are closed.
                if (data.getIntExtra("appointmentStep", 0) == 3) finish() else appointment = data.getParcelableExtra("SelectedAppointment")
            }
        }
    }

    /** The appointment shown. */
    @JvmField var appointment: AppointmentModel? = null

    /** Opens the appointment form to edit [appointment]. */
    lateinit var resultLauncher: ActivityResultLauncher<Intent>
}
