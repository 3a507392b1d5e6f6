package com.zalrarix.incyte.ui.ixsaVikScreens

import androidx.core.app.ActivityCompat
import android.os.Bundle
import android.view.View
import app.binding.IxsaVikHistoryBinding
import androidx.recyclerview.widget.LinearLayoutManager
import app.ixsavik.IxsaVikHistoryAdapter
import app.callbacks.DispatchFunction
import app.dialogs.ScreenCallback
import app.faq.CallbackAdapter
import app.receiver.ResponseReceiver
import com.zalrarix.incyte.containers.ixsaVik.IxsaVikContainer
import com.incyte.voicesofmpn.R
import com.zalrarix.incyte.models.HematocritModel
import com.zalrarix.incyte.models.HemoglobinModel
import com.zalrarix.incyte.models.IxsaVikClassModel
import com.zalrarix.incyte.models.IxsaVikTarget
import com.zalrarix.incyte.models.PlateletCountModel
import com.zalrarix.incyte.models.WbcLeukocytesModel
import com.zalrarix.incyte.ui.core.BaseActivity
import com.zalrarix.incyte.ui.widgets.customTabLayout.CustomDateRangeModel
import com.zalrarix.incyte.ui.widgets.customTabLayout.CustomDateRangePicker

/** The history of the user's blood counts, one tab per count. */
class AllIxsaVikHistoryActivity : BaseActivity() {

    lateinit var binding: IxsaVikHistoryBinding

    /** The loading overlay. */
    val emptyView: View? get() = progressOverlay

    var targetIxsaVik: IxsaVikTarget? = null
    var ixsaVikList: ArrayList<IxsaVikClassModel>? = null
    var hemoglobinList: ArrayList<HemoglobinModel>? = ArrayList()
    var hematocritList: ArrayList<HematocritModel>? = ArrayList()
    var wbcList: ArrayList<WbcLeukocytesModel>? = ArrayList()
    var plateletList: ArrayList<PlateletCountModel>? = ArrayList()
    val tabTitles = ArrayList<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_all_ixsavik_history)
        binding = IxsaVikHistoryBinding(ActivityCompat.requireViewById(this, android.R.id.content))
        receiver = ResponseReceiver(this, 12)
        binding.historyList.layoutManager = LinearLayoutManager(this)
        binding.historyList.adapter = adapter
        // The targets come first: each listed reading is shown against the stored target of its
        // count, whichever answer arrives first. Offline, a dialog offers to retry.
        DispatchFunction(this, 5).dispatch()
        // The readings of the picked range, first the default tab's.
        val rangePicker = ActivityCompat.requireViewById<CustomDateRangePicker>(this, R.id.customDateRangePickerIxsaVik)
        rangePicker.onTabSelected = { from, to -> CallbackAdapter(this, 1).invoke(from, to) }
        rangePicker.onDateRangePickerLunched = { ScreenCallback(this, 7).invoke(it) }
        rangePicker.setTabs(listOf(CustomDateRangeModel("3 Months", 89, true), CustomDateRangeModel("6 Months", 179), CustomDateRangeModel("1 Year", 364)))
    }

    /** Shows a title and message over the history; both empty hides it. */
    fun showMessage(title: String, message: String) {
        binding.historyMessage.text = listOf(title, message).filter { it.isNotEmpty() }.joinToString("\n")
        binding.historyMessage.visibility = if (title.isEmpty() && message.isEmpty()) View.GONE else View.VISIBLE
    }

    /** Lists the readings of the count whose tab is selected, each with its date, unit and trend against the target. */
    fun refreshTabs() {
        val tab = binding.tabLayout.getTabAt(binding.tabLayout.selectedTabPosition)?.text?.toString()
        adapter.submitList(when (tab) {
            getString(R.string.hemoglobin) -> hemoglobinList.orEmpty().onEach { it.target = targetIxsaVik?.hemoglobin }
            getString(R.string.hematocrit) -> hematocritList.orEmpty().onEach { it.target = targetIxsaVik?.hematocrit }
            getString(R.string.wbc_count) -> wbcList.orEmpty().onEach { it.target = targetIxsaVik?.wbcLeukocytes }
            getString(R.string.platelet_count) -> plateletList.orEmpty().onEach { it.target = targetIxsaVik?.plateletCount }
            else -> emptyList()
        })
    }

    val adapter = IxsaVikHistoryAdapter()

    /** Loads the blood counts recorded between [startDate] and [endDate] ("yyyy-MM-dd"). */
    fun applyDateRange(startDate: String, endDate: String) {
        progressOverlay?.visibility = View.VISIBLE
        IxsaVikContainer.getBloodCountsFromServer(startDate, endDate)
    }

    companion object {
        const val defaultMode = 0
    }
}
