package com.zalrarix.incyte.ui.appointment

import android.os.Bundle
import com.incyte.voicesofmpn.R
import com.zalrarix.incyte.ui.core.BaseActivity

/** Upcoming and past appointments. */
class AppointmentListActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_appointment_list)
    }
}
