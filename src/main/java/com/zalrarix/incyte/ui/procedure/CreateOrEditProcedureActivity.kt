package com.zalrarix.incyte.ui.procedure

import androidx.core.app.ActivityCompat
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.actions.DateSelectionListener
import app.actions.DialogCancelListener
import app.dialogs.ScreenCallback
import app.procedure.ProcedureClickListener
import app.receiver.ResponseReceiver
import com.amplifyframework.devmenu.b_2
import com.google.android.material.datepicker.MaterialDatePicker
import com.zalrarix.incyte.containers.user.UserContainer
import app.util.ViewUtils
import com.google.android.material.textfield.TextInputLayout
import com.incyte.voicesofmpn.R
import com.zalrarix.incyte.containers.procedure.ProcedureContainer
import com.zalrarix.incyte.models.CreateProcedurePRQ
import com.zalrarix.incyte.models.ProcedureModel
import com.zalrarix.incyte.ui.core.BaseActivity
import databinding.FactOrFictionBinding
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Locale

/** Records or edits a procedure. */
class CreateOrEditProcedureActivity : BaseActivity() {

    lateinit var binding: FactOrFictionBinding

    /** The loading overlay. */
    val loaderView: View? get() = progressOverlay
    @JvmField var anchorView: View? = null

    /** Set when an existing procedure ([procedure]) is edited. */
    @JvmField var editMode = false
    val isEditMode: Boolean get() = editMode
    @JvmField var procedure: ProcedureModel? = null

    /** The edited procedure's date as shown, restored when a new date is given up. */
    @JvmField var dateText: String? = null
    @JvmField var hasChanges = false
    @JvmField var saving = false

    /** Set while an edited procedure is deleted and recorded again under its new date. */
    var isReplacingProcedure = false

    /** The procedure to record once the stored ones have been checked for its date. */
    private var pendingProcedure: CreateProcedurePRQ? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_or_edit_procedure)
        val root = ActivityCompat.requireViewById<ViewGroup>(this, android.R.id.content).getChildAt(0) as ConstraintLayout
        binding = FactOrFictionBinding(root, ActivityCompat.requireViewById(this, R.id.dateLayout),
            ActivityCompat.requireViewById(this, R.id.inputField), ActivityCompat.requireViewById(this, R.id.errorViewProcedure),
            ActivityCompat.requireViewById(this, R.id.tvErrorProcedure))
        anchorView = progressOverlay
        procedure = intent.getParcelableExtra("selectedProcedure")
        procedure?.let {
            editMode = true
            dateText = LocalDate.parse(it.procedureDate).format(DateTimeFormatter.ofPattern("EEE, MMM dd, yyyy", Locale.getDefault()))
            (binding.inputField as TextView).text = dateText
        }
        (binding.inputField as TextView).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) { hasChanges = s.toString() != dateText.orEmpty() }
        })
        receiver = ResponseReceiver(this, 27)
        val typeLabel = ViewUtils.procedureTypeLabel(this, procedure?.procedureType ?: UserContainer.userDetails?.elvoTor)
        ActivityCompat.requireViewById<TextView>(this, R.id.tvProcedureTitle).setText(if (editMode) R.string.edit_procedure else R.string.add_procedure)
        ActivityCompat.requireViewById<TextView>(this, R.id.tvProcedureType).text = typeLabel
        (binding.inputField as TextView).setOnClickListener { showDatePicker() }
        ActivityCompat.requireViewById<View>(this, R.id.deleteProcedureButton).let {
            it.visibility = if (editMode) View.VISIBLE else View.GONE
            it.setOnClickListener(b_2(14, this, typeLabel.orEmpty()))
        }
        ActivityCompat.requireViewById<View>(this, R.id.saveButton).setOnClickListener(ProcedureClickListener(this, 0))
        ActivityCompat.requireViewById<View>(this, R.id.closeButton).setOnClickListener(ProcedureClickListener(this, 3))
        binding.errorViewProcedure?.setOnClickListener(ProcedureClickListener(this, 2))
    }

    /** Picks the procedure's date (ScreenCallback kind 13); giving it up puts back the date shown, or closes a new form. */
    fun showDatePicker() {
        val selection = procedure?.let { LocalDate.parse(it.procedureDate).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli() }
        val picker = MaterialDatePicker.Builder.datePicker().setTitleText(R.string.select_date)
            .setSelection(selection ?: MaterialDatePicker.todayInUtcMilliseconds()).setTheme(R.style.Widget_Incyte_DatePicker).build()
        picker.addOnPositiveButtonClickListener(DateSelectionListener(ScreenCallback(this, 13), 0))
        picker.addOnCancelListener(DialogCancelListener(this, 2))
        picker.addOnNegativeButtonClickListener(ProcedureClickListener(this, 1))
        picker.show(supportFragmentManager, "ProcedureDatePicker")
    }

    fun showLoading() {
        anchorView?.visibility = View.VISIBLE
    }

    /** Hides the errors shown on the form. */
    fun clearForm() {
        binding.errorViewProcedure?.visibility = View.GONE
        (binding.newPasswordOrDateLayout as TextInputLayout).error = null
    }

    /** A date as shown on screen as the stored date ("yyyy-MM-dd"). */
    fun toRecordDate(text: String): String = ViewUtils.normalizeDate(ViewUtils.dateTextToMillis(text))

    fun formatDate(text: String): String = toRecordDate(text)

    /** Looks up the procedures stored on the request's date; the result decides how it is saved. */
    fun submitProcedure(request: CreateProcedurePRQ) {
        pendingProcedure = request
        showLoading()
        ProcedureContainer.getProceduresFromServer(request.procedureDate, request.procedureDate)
    }

    fun createProcedure() {
        val request = pendingProcedure ?: return
        showLoading()
        ProcedureContainer.createProcedure(request)
    }

    /** Replaces the edited procedure: the old record is deleted and the new one created. */
    fun updateProcedure() {
        isReplacingProcedure = true
        deleteProcedure()
        createProcedure()
    }

    /** Deletes the edited procedure from the server. */
    fun deleteProcedure() {
        procedure?.let { ProcedureContainer.deleteProcedure(it.procedureType, it.procedureDate) }
    }

    /**
     * Closes the screen once the procedure was changed ([result]: 1 created, 2 deleted, 3 replaced), telling
     * History to load its records again under the name it reads. A replacement's delete may be answered
     * after its create closed the screen: the first result stays.
     */
    fun finishWithResult(@Suppress("UNUSED_PARAMETER") result: Int) {
        if (isFinishing) return
        setResult(RESULT_OK, Intent().putExtra("didUpdateIxsaVik", true))
        finish()
    }

    /** Shows the missing-date error, or clears the form's errors once a date is given. */
    fun validateInputs() {
        if ((binding.inputField as TextView).text.isNullOrEmpty()) {
            (binding.newPasswordOrDateLayout as TextInputLayout).error = getString(R.string.date_selection_validation)
        } else {
            clearForm()
        }
    }

    /** Shows [procedure] as the one edited when [editing]: its date goes into the field. */
    fun refreshUi(editing: Boolean) {
        editMode = editing
        procedure?.let {
            dateText = LocalDate.parse(it.procedureDate).format(DateTimeFormatter.ofPattern("EEE, MMM dd, yyyy", Locale.getDefault()))
            (binding.inputField as TextView).text = dateText
        }
    }

    companion object {
        const val initMarker = 0

        /** A picked date ([label] as shown) lets the procedure be saved. */
        @JvmStatic
        fun onDateSelected(activity: CreateOrEditProcedureActivity, label: String) {
            ActivityCompat.requireViewById<View>(activity, R.id.saveButton).isEnabled = label.isNotEmpty()
        }
    }
}
