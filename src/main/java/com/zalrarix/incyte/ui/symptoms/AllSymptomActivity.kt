package com.zalrarix.incyte.ui.symptoms

import androidx.core.app.ActivityCompat
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.ListAdapter
import app.binding.AllSymptomBinding
import activities.SymptomAdapter
import androidx.recyclerview.widget.RecyclerView
import app.activities.SymptomDateRangeCallback
import app.activities.ToolbarClickListener
import app.receiver.ResponseReceiver
import app.style.LineChartStyle
import com.incyte.voicesofmpn.R
import com.zalrarix.incyte.models.SymptomDetail
import com.zalrarix.incyte.models.UserSymptom
import com.zalrarix.incyte.ui.core.BaseActivity
import com.zalrarix.incyte.containers.symptom.SymptomContainer

/** Every tracked symptom. */
class AllSymptomActivity : BaseActivity() {

    lateinit var binding: AllSymptomBinding

    /** The rows of the symptom list; set with the list's rows. */
    lateinit var symptomAdapter: SymptomAdapter

    /** The symptom rows the charts are drawn from. */
    @JvmField
    var graphData: List<SymptomDetail> = emptyList()

    var symptomDetails: List<SymptomDetail>
        get() = graphData
        set(value) { graphData = value }

    /** The symptom whose chart is shown; id 0 stands for all symptoms. */
    @JvmField
    var selectedSymptom = UserSymptom(0, "All Symptoms", 0)

    /** The range the charts cover. */
    @JvmField
    var startDate: String = ""
    @JvmField
    var endDate: String = ""

    @JvmField
    var symptomLineChartStyle: LineChartStyle? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_all_symptom)
        binding = AllSymptomBinding(ActivityCompat.requireViewById(this, android.R.id.content))
        symptomLineChartStyle = LineChartStyle(this)
        receiver = ResponseReceiver(this, 28)
        symptomAdapter = SymptomAdapter()
        symptomAdapter.severityListener = SymptomDateRangeCallback(this, 1)
        (binding.rvSymptomSummary as RecyclerView).adapter = symptomAdapter
        binding.btnSeeMore.setOnClickListener(ToolbarClickListener(this, 1))
        ActivityCompat.requireViewById<View>(this, R.id.ivAllSymptomBack).setOnClickListener(ToolbarClickListener(this, 0))
        loadSymptoms(startDate, endDate)
    }

    fun hideProgress() {
        progressOverlay?.visibility = View.GONE
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /** Shows the loader and asks the server for the symptoms of the range. */
    fun loadSymptoms(startDate: String, endDate: String) {
        progressOverlay?.visibility = View.VISIBLE
        SymptomContainer.getSymptomSummary(startDate, endDate)
    }
}
