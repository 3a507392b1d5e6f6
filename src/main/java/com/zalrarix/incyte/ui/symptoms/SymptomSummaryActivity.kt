package com.zalrarix.incyte.ui.symptoms

import androidx.core.app.ActivityCompat
import android.os.Bundle
import android.view.View
import app.binding.SymptomSummaryBinding
import app.util.ViewUtils
import com.incyte.voicesofmpn.R
import com.zalrarix.incyte.models.SymptomModel
import com.zalrarix.incyte.ui.core.BaseActivity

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
}
