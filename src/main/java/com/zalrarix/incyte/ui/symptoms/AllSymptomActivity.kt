package com.zalrarix.incyte.ui.symptoms

import androidx.core.app.ActivityCompat
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.ListAdapter
import app.binding.AllSymptomBinding
import activities.SymptomAdapter
import androidx.recyclerview.widget.RecyclerView
import app.activities.ChartDataCallback
import app.activities.SymptomDateRangeCallback
import app.activities.SymptomFilterSheet
import app.activities.SymptomLambda
import app.activities.ToolbarClickListener
import app.receiver.ResponseReceiver
import app.style.LineChartStyle
import com.incyte.voicesofmpn.R
import com.zalrarix.incyte.models.SymptomDetail
import com.zalrarix.incyte.models.UserSymptom
import com.zalrarix.incyte.ui.core.BaseActivity
import com.zalrarix.incyte.containers.symptom.SymptomContainer
import com.zalrarix.incyte.ui.widgets.customTabLayout.CustomDateRangeModel
import com.zalrarix.incyte.ui.widgets.customTabLayout.CustomDateRangePicker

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
        // A filter sheet that was open is built again with the screen: its choice still reaches the screen.
        (supportFragmentManager.findFragmentByTag("SymptomFilterBottomSheet") as SymptomFilterSheet?)?.let { it.dataSource = SymptomLambda(0, this, it) }
        ActivityCompat.requireViewById<View>(this, R.id.ivAllSymptomBack).setOnClickListener(ToolbarClickListener(this, 0))
        val chart = ChartDataCallback(this, 1)
        SymptomContainer.misSymptomForGraphReady.observe(this) { chart.m(it) }
        // Each range tab loads its symptoms and picks the charts' grouping; the first tab, as on History, is the default.
        ActivityCompat.requireViewById<CustomDateRangePicker>(this, R.id.customDateRangePicker).let {
            it.onTabSelected = { start, end -> SymptomDateRangeCallback(this, 0).h(start, end) }
            it.onDateRangePickerLunched = { shown -> ChartDataCallback(this, 0).m(shown) }
            it.setTabs(listOf(CustomDateRangeModel("3 Months", 89, true), CustomDateRangeModel("6 Months", 179), CustomDateRangeModel("1 Year", 364)))
        }
    }

    /** The list's rows in their order; the list shows those of the chosen symptom (all of them for id 0). */
    @JvmField
    var symptomRows: List<SymptomDetail> = emptyList()

    fun showSymptoms(rows: List<SymptomDetail>) {
        symptomRows = rows
        symptomAdapter.submitList(rows.filter { selectedSymptom.symptomId == 0 || it.symptomId == selectedSymptom.symptomId })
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
