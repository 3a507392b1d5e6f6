package com.zalrarix.incyte.ui.procedure

import androidx.core.app.ActivityCompat
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.binding.ProcedureFormBinding
import app.util.ViewUtils
import com.incyte.voicesofmpn.R
import com.zalrarix.incyte.containers.procedure.ProcedureContainer
import com.zalrarix.incyte.models.CreateProcedurePRQ
import com.zalrarix.incyte.ui.core.BaseActivity

/** Records or edits a procedure. */
class CreateOrEditProcedureActivity : BaseActivity() {

    lateinit var binding: ProcedureFormBinding

    /** The loading overlay. */
    val loaderView: View? get() = progressOverlay

    var isEditMode = false

    /** Set while an edited procedure is deleted and recorded again under its new date. */
    var isReplacingProcedure = false

    /** 1 phlebotomy, 2 apheresis, 3 blood transfusions. */
    var procedureType = 0

    /** The stored date ("yyyy-MM-dd") of the procedure being edited. */
    var editedProcedureDate: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_or_edit_procedure)
        binding = ProcedureFormBinding(ActivityCompat.requireViewById(this, android.R.id.content))
    }

    /** A date as shown on screen as the stored date ("yyyy-MM-dd"). */
    fun toRecordDate(text: String): String = ViewUtils.normalizeDate(ViewUtils.dateTextToMillis(text))

    fun createProcedure() {
        progressOverlay?.visibility = View.VISIBLE
        val date = toRecordDate((binding.inputField as TextView).text.toString())
        ProcedureContainer.createProcedure(CreateProcedurePRQ(date, procedureType))
    }

    /** Replaces the edited procedure: the old record is deleted and the new one created. */
    fun updateProcedure() {
        isReplacingProcedure = true
        editedProcedureDate?.let { ProcedureContainer.deleteProcedure(procedureType, it) }
        createProcedure()
    }

    /** Closes the screen with [result] (1 created, 2 deleted, 3 replaced) for its caller. */
    fun finishWithResult(result: Int) {
        setResult(RESULT_OK, Intent().putExtra("procedureResult", result))
        finish()
    }
}
