package app.peldenor

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.HomeDashboardBinding
import app.dialog2.LoggingFragment
import app.style.LineChartStyle
import com.incyte.voicesofmpn.R
import com.zalrarix.incyte.containers.activityGoal.ActivityGoalContainer
import com.zalrarix.incyte.containers.prompt.PromptContainer
import com.zalrarix.incyte.models.ActivityImpact
import com.zalrarix.incyte.models.IxsaVikSummary
import com.zalrarix.incyte.models.PeldeNorData
import com.zalrarix.incyte.models.PromptDataModelItem
import com.zalrarix.incyte.models.SymptomSummaryList

/** The home tab: the user's dashboard of tracked data and prompts. */
class HomeFragment : LoggingFragment() {

    lateinit var binding: HomeDashboardBinding

    /** The fact shown last, which the fact-or-fiction screen opens with. */
    @JvmField
    var peldeNor: PeldeNorData? = null

    @JvmField
    var lineChartStryle: LineChartStyle? = null

    /** The prompt cards under the dashboard. */
    val promptAdapter = PromptAdapter()

    /** The fact-or-fiction cards; the answer buttons save the answer (1 for fact, 0 for fiction). */
    val adapter = TriviaAdapter(ChartAndAnswerHandler(this, 1), ChartAndAnswerHandler(this, 2))

    /** The last activity and symptom summaries the server sent. */
    var activitySummary: ActivityImpact? = null
    var symptomSummary: SymptomSummaryList? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = HomeDashboardBinding.inflate(inflater, container, false)
        lineChartStryle = LineChartStyle(requireContext())
        binding.listThird.adapter = promptAdapter
        binding.listFirst.adapter = adapter
        return binding.root
    }

    /** The start-tracking prompt shows while there are no blood counts to sum up. */
    fun setStartTrackingVisibility(visible: Boolean) {
        binding.layoutEmpty.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun findType1Summary(summaries: List<IxsaVikSummary>): IxsaVikSummary? = summaries.firstOrNull { it.ixsaVikType == 1 }

    fun findType2Summary(summaries: List<IxsaVikSummary>): IxsaVikSummary? = summaries.firstOrNull { it.ixsaVikType == 2 }

    fun findType3Summary(summaries: List<IxsaVikSummary>): IxsaVikSummary? = summaries.firstOrNull { it.ixsaVikType == 3 }

    fun findType4Summary(summaries: List<IxsaVikSummary>): IxsaVikSummary? = summaries.firstOrNull { it.ixsaVikType == 4 }

    /** The blood count the three-row card leaves out keeps its own card, shown only when it has values. */
    fun bindIxsaVikSummary(summary: IxsaVikSummary?) {
        binding.cardEighth.visibility = if (summary?.values.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    /** The arrow beside a count: up when its last values rose, down when they fell. */
    fun getIxsaVikArrow(summary: IxsaVikSummary?): Int =
        if ((summary?.direction ?: 0) > 0) R.drawable.ic_arrow_up else R.drawable.ic_arrow_down

    fun renderActivitySummary(intent: Intent) {
        hideActivityLoader()
        activitySummary = intent.getParcelableExtra(ActivityGoalContainer.ACTIVITY_SUMMERY_KEY)
        binding.tvActivityError.visibility = if (activitySummary == null) View.VISIBLE else View.GONE
    }

    fun renderSymptomSummary(intent: Intent) {
        binding.progressThree.visibility = View.GONE
        symptomSummary = intent.getParcelableExtra("SymptomSummaryIntentKey")
        binding.tvSymptomError.visibility = if (symptomSummary == null) View.VISIBLE else View.GONE
    }

    /** After the server took a prompt action, the prompts are fetched again. */
    @Suppress("UNUSED_PARAMETER")
    fun handlePromptAction(intent: Intent) {
        PromptContainer.getPromptFromServer()
    }

    fun renderPromptNudges(intent: Intent) {
        val prompts = intent.getParcelableArrayListExtra<PromptDataModelItem>("PromptIntentKey")
        promptAdapter.submitList(prompts)
        binding.layoutBottom.visibility = if (prompts.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    fun hideIxsaVikLoader() {
        binding.progressTwo.visibility = View.GONE
    }

    fun hideActivityLoader() {
        binding.progressOne.visibility = View.GONE
    }

    fun showGraphArea() {
        binding.layoutChart.visibility = View.VISIBLE
        binding.emptyMessage.visibility = View.GONE
    }

    fun showNoGraphData() {
        binding.layoutChart.visibility = View.INVISIBLE
        binding.emptyMessage.visibility = View.VISIBLE
    }

    companion object {
        /** How many months the dashboard's charts cover. */
        @JvmField
        var sampleCount = 6
    }
}
