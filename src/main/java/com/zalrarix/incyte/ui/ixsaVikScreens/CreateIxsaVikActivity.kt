package com.zalrarix.incyte.ui.ixsaVikScreens

import androidx.core.app.ActivityCompat
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.binding.CreateIxsaVikBinding
import app.actions.DateSelectionListener
import app.actions.DialogCancelListener
import app.dialogs.ScreenCallback
import app.ixsavik.DecimalInputFilter
import app.ixsavik.IxsaVikAction
import app.ixsavik.IxsaVikClickListener
import app.ixsavik.IxsaVikFocusListener
import app.ixsavik.IxsaVikTextWatcher
import app.receiver.ResponseReceiver
import com.amplifyframework.devmenu.b_2
import com.google.android.material.datepicker.MaterialDatePicker
import app.util.ViewUtils
import com.google.android.material.textfield.TextInputLayout
import com.incyte.voicesofmpn.R
import com.zalrarix.incyte.containers.ixsaVik.IxsaVikContainer
import com.zalrarix.incyte.containers.user.UserContainer
import com.zalrarix.incyte.models.IxsaVikClassModel
import com.zalrarix.incyte.models.TargetIxsaVikModel
import com.zalrarix.incyte.ui.core.BaseActivity
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Locale

/** Records blood counts or their targets. */
class CreateIxsaVikActivity : BaseActivity() {

    lateinit var binding: CreateIxsaVikBinding

    /** The loading overlay. */
    val progressView: View? get() = progressOverlay

    @JvmField var isEditMode = false
    var hasExistingCounts = false
    var hasPreviousCounts = false
    var hasPreviousTargets = false

    /** Set when the screen was opened only to set targets and hands them back. */
    var returnResult = false
    var shouldShowTargetSetMessage = false
    var wasSaved = false
    var wasUpdated = false

    /** The stored targets, once loaded. */
    var targetModel: TargetIxsaVikModel? = null

    /** The complete count already stored for the chosen date, if any. */
    var existingCount: IxsaVikClassModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_ixsavik)
        binding = CreateIxsaVikBinding(ActivityCompat.requireViewById(this, android.R.id.content))
        returnResult = intent.getBooleanExtra("returnResult", false)
        isTargetMode = intent.getBooleanExtra("isSetTargetButtonClick", false)
        isTargetOnly = intent.getBooleanExtra("isFromProfile", false)
        receiver = ResponseReceiver(this, 13)
        isEditMode = intent.getBooleanExtra("isEditFlow", false)
        existingCount = intent.getParcelableExtra("selectedIxsaVik")
        existingCount?.let {
            hasExistingCounts = true
            binding.etDate.setText(LocalDate.parse(it.testDate).format(DateTimeFormatter.ofPattern("EEE, MMM dd, yyyy", Locale.getDefault())))
            refreshFields()
            binding.deleteButton.visibility = View.VISIBLE
        }
        valueFields.forEachIndexed { kind, layout -> layout.editText?.addTextChangedListener(IxsaVikTextWatcher(binding, this, kind)) }
        // The decimal values (hemoglobin, hematocrit, WBC) take three whole digits and one after the point.
        valueFields.take(3).forEach { it.editText?.filters = arrayOf(DecimalInputFilter()) }
        binding.extraInputLayout.editText?.addTextChangedListener(IxsaVikTextWatcher(binding, this, 4))
        // The focus listener's ids for the first to fourth values and the extra field.
        listOf(0, 3, 7, 6).forEachIndexed { index, id -> valueFields[index].editText?.onFocusChangeListener = IxsaVikFocusListener(this, id) }
        binding.extraInputLayout.editText?.onFocusChangeListener = IxsaVikFocusListener(this, 1)
        binding.backButton.setOnClickListener(IxsaVikClickListener(this, 0))
        binding.deleteButton.setOnClickListener(IxsaVikClickListener(this, 2))
        binding.saveButton.setOnClickListener(IxsaVikClickListener(this, 4))
        binding.editTextButton.setOnClickListener { IxsaVikAction(this, 7).invoke() }
        binding.etDate.setOnClickListener { showDatePicker() }
        if (isTargetMode) proceed()
        // Targets are offered only while no count is edited.
        if (!isEditMode) IxsaVikContainer.getTargetIxsaVikFromServer()
    }

    /** Picks the date of the count; the picked day's stored counts are then fetched (ScreenCallback kind 8). */
    fun showDatePicker() {
        val selection = existingCount?.let { LocalDate.parse(it.testDate).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli() }
        val picker = MaterialDatePicker.Builder.datePicker().setTitleText(R.string.select_date)
            .setSelection(selection ?: MaterialDatePicker.todayInUtcMilliseconds()).setTheme(R.style.Widget_Incyte_DatePicker).build()
        picker.addOnPositiveButtonClickListener(DateSelectionListener(ScreenCallback(this, 8), 0))
        picker.addOnCancelListener(DialogCancelListener(this, 1))
        picker.addOnNegativeButtonClickListener(IxsaVikClickListener(this, 1))
        picker.show(supportFragmentManager, "IxsaVikDatePicker")
    }

    /** Ends the screen at [step] (1 created, 2 updated, 3 deleted, 4 message shown) and tells the caller the counts changed. */
    fun navigate(step: Int) {
        setResult(RESULT_OK, Intent().putExtra("didUpdateIxsaVik", true))
        finish()
    }

    /** The loaded targets (none set: zeros) under the user's MPN type, as the targets form saves them. */
    fun buildTargets(): TargetIxsaVikModel = (targetModel ?: TargetIxsaVikModel()).copy(type = UserContainer.userDetails?.elvoTor ?: 1)

    fun saveTargets(target: TargetIxsaVikModel) {
        progressOverlay?.visibility = View.VISIBLE
        IxsaVikContainer.createTargetIxsaVik(target)
    }

    /** Forgets the count found for the chosen date. */
    fun resetForm() {
        existingCount = null
    }

    /** Offers to set targets while no counts are being edited, or to edit them once they are stored. */
    fun refreshUi() {
        binding.editTextButton.visibility = if (!isEditMode && !hasExistingCounts) View.VISIBLE else View.GONE
        binding.editTextButton.text = getString(if (targetModel != null) R.string.edit_targets else R.string.set_target)
    }

    /** The date shown before the picker last changed it, put back when the picker is cancelled. */
    @JvmField var lastSelection = ""

    companion object {
        const val DEFAULT_FLAG = 0

        /** Forgets what was loaded about earlier counts and targets. */
        @JvmStatic
        fun clearState(activity: CreateIxsaVikActivity) {
            activity.hasExistingCounts = false
            activity.hasPreviousCounts = false
            activity.hasPreviousTargets = false
        }

        /** Marks the form as being edited once a count value changes outside target mode. */
        @JvmStatic
        fun onValueChanged(activity: CreateIxsaVikActivity) {
            if (!activity.isTargetMode) {
                activity.isEditing = true
            }
        }

        /** Empties the four value fields and clears their errors. */
        @JvmStatic
        fun clearTargetState(activity: CreateIxsaVikActivity) {
            for (layout in activity.valueFields) {
                layout.editText?.text = null
                layout.error = null
            }
        }
    }

    /** Nothing was typed into the form yet. */
    @JvmField
    var isUnchanged = true

    /** The four fields hold targets instead of a count. */
    @JvmField
    var isTargetMode = false

    /** The stored targets were written into the fields; later changes are edits of them. */
    @JvmField
    var isTargetLoaded = false

    @JvmField
    var hasTargetChanges = false

    /** Opened from the profile only to set targets: leaving target mode closes the screen. */
    @JvmField
    var isTargetOnly = false

    /** A count is being typed and not yet sent. */
    @JvmField
    var isEditing = false

    @JvmField
    var isSubmitted = false

    private val valueFields: List<TextInputLayout>
        get() = listOf(binding.firstInputLayout, binding.secondInputLayout, binding.thirdInputLayout, binding.fourthInputLayout)

    /** A value, when given, must be a number above zero (a field not offered is not checked). */
    private fun checkValue(layout: TextInputLayout): Boolean {
        val text = layout.editText?.text?.toString().orEmpty()
        val valid = layout.visibility != View.VISIBLE || text.isEmpty() || (text.toDoubleOrNull() ?: 0.0) > 0
        layout.error = if (valid) null else getString(R.string.ixsavik_value_validation)
        return valid
    }

    /** A count needs all four values; targets, those the form offers. */
    private fun checkRequired(layout: TextInputLayout): Boolean {
        val valid = layout.visibility != View.VISIBLE || !layout.editText?.text.isNullOrEmpty()
        if (!valid) layout.error = getString(R.string.field_required_validation)
        return valid
    }

    fun validateFirstField() = checkValue(binding.firstInputLayout)
    fun validateSecondField() = checkValue(binding.secondInputLayout)
    fun validateThirdField() = checkValue(binding.thirdInputLayout)
    fun validateFourthField() = checkValue(binding.fourthInputLayout)
    fun validateFifthField() = checkValue(binding.extraInputLayout)
    fun validateSixthField() = checkRequired(binding.firstInputLayout)
    fun validateSeventhField() = checkRequired(binding.secondInputLayout)
    fun validateEighthField() = checkRequired(binding.thirdInputLayout)
    fun validateNinthField() = checkRequired(binding.fourthInputLayout)

    /** The count needs a date. */
    fun validateTenthField(): Boolean {
        val valid = !binding.etDate.text.isNullOrEmpty()
        binding.etDate.error = if (valid) null else getString(R.string.date_selection_validation)
        return valid
    }

    private fun value(layout: TextInputLayout) = layout.editText?.text?.toString()?.toDoubleOrNull()

    /** The count typed into the form, dated with the picked day. */
    fun buildIxsaVik(): IxsaVikClassModel {
        val date = LocalDate.parse(binding.etDate.text.toString(), DateTimeFormatter.ofPattern("EEE, MMM dd, yyyy", Locale.getDefault()))
        return IxsaVikClassModel(
            date.format(DateTimeFormatter.ofPattern("yyyy-MM-dd")), 1,
            value(binding.firstInputLayout), value(binding.secondInputLayout), value(binding.thirdInputLayout),
            value(binding.fourthInputLayout)?.toInt()
        )
    }

    /** Sends the count to the server. */
    fun saveIxsaVik(model: IxsaVikClassModel) {
        progressOverlay?.visibility = View.VISIBLE
        isSubmitted = true
        IxsaVikContainer.createOrEditIxsaVik(model)
    }

    /** Sends the count as typed for a new entry of kind [ixsaVikId]. */
    fun saveIxsaVik(ixsaVikId: Int?) = saveIxsaVik(buildIxsaVik().also { it.type = ixsaVikId })

    /** Sends the edited count (createOrEditIxsaVik creates or edits it). */
    fun updateIxsaVik() = saveIxsaVik(buildIxsaVik())

    /** Saves [model] at once, or first asks whether to replace the count already stored for its day. */
    fun confirmIxsaVik(model: IxsaVikClassModel) {
        if (existingCount == null) {
            saveIxsaVik(model)
            return
        }
        ViewUtils.showDialog(this, getString(R.string.existing_blood_count_title), getString(R.string.existing_blood_count_replace_message),
            getString(R.string.existing_blood_count_positive_button), IxsaVikAction(this, 4), getString(R.string.cancel), null, null, null, true, 452)
    }

    /** Checks every field, then saves the targets (in target mode), the edited count, or asks to save a new count. */
    fun handleSave() {
        ViewUtils.hideKeyboard(binding.root)
        val checks = if (isTargetMode) {
            listOf(validateFirstField(), validateSecondField(), validateThirdField(), validateFourthField(),
                validateSixthField(), validateSeventhField(), validateEighthField(), validateNinthField())
        } else {
            listOf(validateFirstField(), validateSecondField(), validateThirdField(), validateFourthField(), validateFifthField(),
                validateSixthField(), validateSeventhField(), validateEighthField(), validateNinthField(), validateTenthField())
        }
        if (checks.contains(false)) return
        if (!ViewUtils.isNetworkAvailable()) {
            ViewUtils.showNoInternetDialog(this, IxsaVikAction(this, 0))
            return
        }
        if (isTargetMode) {
            shouldShowTargetSetMessage = targetModel == null
            saveTargets(TargetIxsaVikModel(value(binding.firstInputLayout), value(binding.secondInputLayout),
                value(binding.thirdInputLayout), value(binding.fourthInputLayout)?.toInt(), UserContainer.userDetails?.elvoTor ?: 1))
        } else if (isEditMode) {
            b_2(5, this, existingCount?.type).onClick(binding.saveButton)
        } else {
            confirmIxsaVik(buildIxsaVik())
        }
    }

    /** Leaves without saving. */
    fun dismissScreen() {
        setResult(RESULT_CANCELED)
        finish()
    }

    /** Switches the form to the targets, showing the stored ones. */
    fun proceed() {
        isTargetMode = true
        binding.helpTitle.text = getString(R.string.blood_count_targets)
        refreshFields()
        isTargetLoaded = true
    }

    /** Offers to set targets, or to edit them once they are stored. */
    fun refreshHeader() = refreshUi()

    /** Writes the stored targets (in target mode) or the stored count of the day into the four fields, and offers the fields they hold. */
    fun refreshFields() {
        val target = targetModel
        val count = existingCount
        val values = when {
            isTargetMode -> listOf(target?.hemoglobin, target?.hematocrit, target?.wbcLeukocytes, target?.plateletCount)
            else -> listOf(count?.hemoglobin, count?.hematocrit, count?.wbcLeukocytes, count?.plateletCount)
        }
        valueFields.forEachIndexed { index, layout -> layout.editText?.setText(values[index]?.toString().orEmpty()) }
        // Targets hold hemoglobin for type 3 only: IxsaVikContainer sends it for no other type.
        val hemoglobin = if (isTargetMode && UserContainer.userDetails?.elvoTor != 3) View.GONE else View.VISIBLE
        binding.firstInputLayout.visibility = hemoglobin
        binding.suffixFirst.visibility = hemoglobin
        // Targets have no date and no other value: handleSave checks neither in target mode.
        val countOnly = if (isTargetMode) View.GONE else View.VISIBLE
        binding.etDate.visibility = countOnly
        binding.extraInputLayout.visibility = countOnly
    }
}
