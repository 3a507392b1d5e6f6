package com.zalrarix.incyte.ui.appointment

import android.os.Bundle
import com.incyte.voicesofmpn.R
import com.zalrarix.incyte.ui.core.BaseActivity

/** Creates or edits an appointment. */
class CreateOrEditAppointmentActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_or_edit_appointment)
    }
}
