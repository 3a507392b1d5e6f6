package com.zalrarix.incyte.ui.procedure

import com.zalrarix.incyte.ui.tap
import android.view.View
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import com.incyte.voicesofmpn.R
import com.zalrarix.incyte.containers.StandInServerRule
import com.zalrarix.incyte.containers.procedure.ProcedureContainer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.zalrarix.incyte.models.Procedures
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CreateOrEditProcedureActivityTest {
    @get:Rule
    val server = StandInServerRule()

    @Test
    fun saveChecksTheStoredProceduresOfTheDateOrAsksForOne() {
        server.signUpAndLogin("pat@example.org", "secret-8")
        val activity = Robolectric.buildActivity(CreateOrEditProcedureActivity::class.java).setup().get()

        activity.findViewById<View>(R.id.saveButton)!!.tap()
        assertNotNull((activity.binding.newPasswordOrDateLayout as TextInputLayout).error)

        (activity.binding.inputField as TextView).text = "Sun, Mar 10, 2024"
        activity.findViewById<View>(R.id.saveButton)!!.tap()
        assertEquals(View.VISIBLE, activity.anchorView?.visibility)
        val listed = server.await("success", 11).getSerializableExtra(ProcedureContainer.PROCEDURE_LIST_INTENT_KEY) as List<*>
        assertEquals(listOf(1, 2, 3), listed.map { (it as Procedures).procedureType })
        assertTrue(listed.all { (it as Procedures).procedureData.isEmpty() })
    }
}
