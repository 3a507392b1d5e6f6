package com.zalrarix.incyte.ui.symptoms

import androidx.core.app.ActivityCompat
import android.os.Bundle
import android.view.View
import app.binding.SymptomSummaryBinding
import app.util.ViewUtils
import app.activities.SymptomSummaryClickListener
import app.receiver.ResponseReceiver
import java.time.LocalDate
import com.incyte.voicesofmpn.R
import com.zalrarix.incyte.models.SymptomModel
import com.zalrarix.incyte.ui.core.BaseActivity
import com.google.android.material.datepicker.MaterialDatePicker
import com.zalrarix.incyte.containers.symptom.SymptomContainer
import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Locale

/** The symptoms and activities of one day, before they are saved. */
class SymptomSummaryActivity : BaseActivity() {

    lateinit var binding: SymptomSummaryBinding

    /** The loading overlay. */
    val loaderView: View? get() = progressOverlay

    var isEditMode = false

    /** Set once an earlier entry for the day was deleted to make room for this one. */
    var isSymptomReplaced = false

    /** The stored date of the entry being edited, before its date changed. */
    var previousSymptomDate = ""

    @JvmField var selectedSymptom: SymptomModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_symptom_summary)
        binding = SymptomSummaryBinding(ActivityCompat.requireViewById(this, android.R.id.content))
        receiver = ResponseReceiver(this, 29)
        isEditMode = intent.getBooleanExtra("isEditFlow", false)
        selectedSymptom = intent.getParcelableExtra("selectedSymptom")
        selectedSymptom?.let {
            binding.tvSymptomDate.text = LocalDate.parse(it.symptomDate).format(DateTimeFormatter.ofPattern("EEE, MMM dd, yyyy", Locale.getDefault()))
        }
        binding.tvSymptomDate.setOnClickListener(SymptomSummaryClickListener(this, 0))
        binding.btnDeleteSymptom.setOnClickListener(SymptomSummaryClickListener(this, 1))
    }

    /** A date as shown on screen as the stored date ("yyyy-MM-dd"). */
    fun toIsoDate(text: String): String = ViewUtils.normalizeDate(ViewUtils.dateTextToMillis(text))

    /** Lets the entry be saved again once its date changed. */
    fun enableUpdateButton() {
        ActivityCompat.requireViewById<View>(this, R.id.btnUpdateSymptom).isEnabled = true
    }

    companion object {
        const val defaultMode = 0

        /** What happened to the last saved entry: 1 created, 2 updated, 3 deleted. */
        @JvmField
        var symptomStatus = 0

        @JvmStatic
        fun updateSymptomStatus(status: Int) {
            symptomStatus = status
        }
    }

    /** The date shown before the picker changed it; put back when the change is dropped. */
    @JvmField
    var originalDateText = ""

    /** Picks a new day for the entry; the day picked is shown and the entry can be updated. */
    fun showDatePicker() {
        val picker = MaterialDatePicker.Builder.datePicker()
            .setCalendarConstraints(ViewUtils.constraints())
            .build()
        picker.addOnPositiveButtonClickListener { millis ->
            originalDateText = binding.tvSymptomDate.text.toString()
            binding.tvSymptomDate.text = Instant.ofEpochMilli(millis).atZone(ZoneOffset.UTC)
                .format(DateTimeFormatter.ofPattern("EEE, MMM dd, yyyy", Locale.getDefault()))
            SymptomContainer.shouldDisableUpdateButton = false
            ActivityCompat.requireViewById<View>(this, R.id.btnUpdateSymptom).isEnabled = true
        }
        picker.show(supportFragmentManager, picker.tag)
    }

    /** Keeps the entry from being updated until its date changes again. */
    fun disableUpdateButton() {
        ActivityCompat.requireViewById<View>(this, R.id.btnUpdateSymptom).isEnabled = false
    }
}
