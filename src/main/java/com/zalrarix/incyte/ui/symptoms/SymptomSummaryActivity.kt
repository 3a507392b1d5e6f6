package com.zalrarix.incyte.ui.symptoms

import androidx.core.app.ActivityCompat
import android.os.Bundle
import android.view.View
import app.binding.SymptomSummaryBinding
import app.util.ViewUtils
import app.activities.SymptomSummaryClickListener
import app.receiver.ResponseReceiver
import activities.ActivitySummaryAdapter
import activities.SymptomSummaryAdapter
import androidx.recyclerview.widget.RecyclerView
import app.actions.DateSelectionListener
import app.dialogs.ScreenCallback
import app.faq.ItemClickListener
import java.time.LocalDate
import com.incyte.voicesofmpn.R
import com.zalrarix.incyte.models.SymptomModel
import com.zalrarix.incyte.ui.core.BaseActivity
import com.google.android.material.datepicker.MaterialDatePicker
import com.zalrarix.incyte.containers.symptom.SymptomContainer
import java.time.format.DateTimeFormatter
import java.util.Locale

/** The symptoms and activities of one day: saved, changed to another day, edited or deleted. */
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
        // Each screen starts with no status of its own.
        updateSymptomStatus(0)
        isEditMode = intent.getBooleanExtra("isEditFlow", false)
        selectedSymptom = intent.getParcelableExtra("selectedSymptom")
        selectedSymptom?.symptomDate?.takeIf { it.isNotEmpty() }?.let {
            binding.tvSymptomDate.text = LocalDate.parse(it).format(DateTimeFormatter.ofPattern("EEE, MMM dd, yyyy", Locale.getDefault()))
        }
        binding.tvSymptomDate.setOnClickListener(SymptomSummaryClickListener(this, 0))
        binding.btnDeleteSymptom.setOnClickListener(SymptomSummaryClickListener(this, 1))
        // A saved entry can be deleted; it is saved again once changed (a day is picked or it was edited).
        ViewUtils.setVisible(binding.btnDeleteSymptom, isEditMode)
        val update = ActivityCompat.requireViewById<View>(this, R.id.btnUpdateSymptom)
        update.isEnabled = selectedSymptom?.symptomDate.orEmpty().isNotEmpty() && !(isEditMode && SymptomContainer.shouldDisableUpdateButton)
        update.setOnClickListener(ItemClickListener(selectedSymptom?.elvoTor ?: -1, 1, this))
        ActivityCompat.requireViewById<View>(this, R.id.ivCloseSymptomSummary).setOnClickListener(SymptomSummaryClickListener(this, 2))
        ActivityCompat.requireViewById<View>(this, R.id.btnEditSymptoms).setOnClickListener(SymptomSummaryClickListener(this, 3))
        ActivityCompat.requireViewById<View>(this, R.id.btnEditActivities).setOnClickListener(SymptomSummaryClickListener(this, 4))
        ActivityCompat.requireViewById<RecyclerView>(this, R.id.rvSummarySymptoms).adapter =
            SymptomSummaryAdapter().apply { submitList(selectedSymptom?.userSymptoms) }
        ActivityCompat.requireViewById<RecyclerView>(this, R.id.rvSummaryActivities).adapter =
            ActivitySummaryAdapter().apply { submitList(selectedSymptom?.userActivities) }
    }

    /**
     * Closing after a save tells the lists of entries (History) what changed; no date move stays
     * pending for the next entry shown, also when the move's delete (request 36) is answered later.
     */
    override fun finish() {
        when (symptomStatus) {
            1 -> SymptomContainer.newSypmtomAddedStatus(true)
            2 -> SymptomContainer.sypmtomsUpdateStatus(true)
            3 -> SymptomContainer.sypmtomsDeleteStatus(true)
        }
        if (symptomStatus != 0) SymptomContainer.shouldDisableUpdateButton = true
        SymptomContainer.shouldDeleteSymptom = false
        updateSymptomStatus(0)
        super.finish()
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

    /** Picks a new day for the entry; ScreenCallback kind 14 shows it and looks for an entry on that day. */
    fun showDatePicker() {
        originalDateText = binding.tvSymptomDate.text.toString()
        val picker = MaterialDatePicker.Builder.datePicker()
            .setCalendarConstraints(ViewUtils.constraints())
            .build()
        picker.addOnPositiveButtonClickListener(DateSelectionListener(ScreenCallback(this, 14), 0))
        picker.show(supportFragmentManager, "SymptomSummaryDatePicker")
    }

    /** Keeps the entry from being updated until its date changes again. */
    fun disableUpdateButton() {
        ActivityCompat.requireViewById<View>(this, R.id.btnUpdateSymptom).isEnabled = false
    }
}
