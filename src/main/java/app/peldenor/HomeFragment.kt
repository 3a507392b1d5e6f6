package app.peldenor

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import app.binding.HomeDashboardBinding
import com.zalrarix.incyte.containers.factOrFiction.FactOrFictionContainer
import com.zalrarix.incyte.containers.symptom.SymptomContainer
import com.zalrarix.incyte.containers.ixsaVik.IxsaVikContainer
import app.receiver.ResponseReceiver
import app.dialog2.LaunchSource
import app.dialog2.LoggingFragment
import app.functions.BinaryFunction
import app.ixsavik.IxsaVikTargetDialogFragment
import app.style.LineChartStyle
import app.util.ViewUtils
import app.symptoms.SymptomSummaryAdapter
import app.util.formatTarget
import app.util.formatValue
import app.util.hide
import app.util.setSuffixStyle
import app.util.show
import com.incyte.voicesofmpn.R
import com.zalrarix.incyte.containers.activityGoal.ActivityGoalContainer
import com.zalrarix.incyte.containers.appointment.AppointmentContainer
import com.zalrarix.incyte.containers.learn.ArticleContainer
import com.zalrarix.incyte.containers.prompt.PromptContainer
import com.zalrarix.incyte.models.ActivityImpact
import com.zalrarix.incyte.models.AddressModel
import com.zalrarix.incyte.models.AppointmentModel
import com.zalrarix.incyte.models.IxsaVikSummary
import com.zalrarix.incyte.models.PeldeNorData
import com.zalrarix.incyte.models.PromptDataModelItem
import com.zalrarix.incyte.models.SymptomSummaryList
import com.zalrarix.incyte.ui.activityGoals.ActivityGoals
import com.zalrarix.incyte.ui.appointment.AppointmentDetailsActivity
import com.zalrarix.incyte.ui.home.HomeActivity
import com.zalrarix.incyte.ui.ixsaVikScreens.CreateIxsaVikActivity
import com.zalrarix.incyte.ui.procedure.CreateOrEditProcedureActivity
import com.zalrarix.incyte.ui.symptoms.CreateSymptomsActivity
import java.time.LocalDate

/** The home tab: the user's dashboard of tracked data and prompts. */
class HomeFragment : LoggingFragment() {

    lateinit var binding: HomeDashboardBinding

    /** The fact shown last, which the fact-or-fiction screen opens with. */
    @JvmField
    var peldeNor: PeldeNorData? = null

    @JvmField
    var lineChartStryle: LineChartStyle? = null

    /** The prompt cards under the dashboard. */
    @JvmField
    val promptAdapter = PromptAdapter()

    /** Holds the prompts last received, which a prompt action filters. */
    val viewModel: PeldeNorViewModel by activityViewModels()

    /** Opens the tracking screens; when one reports success the prompts are fetched again. */
    @JvmField
    val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == android.app.Activity.RESULT_OK) PromptContainer.getPromptFromServer()
    }

    /** The sheet behind the track button: blood counts, symptoms, a procedure or an appointment. */
    @JvmField
    val trackingSheet = PromptFragment().also {
        it.firstAction = TrackingSheetActions(this, 3)
        it.secondAction = TrackingSheetActions(this, 2)
        it.thirdAction = TrackingSheetActions(this, 4)
        it.fourthAction = TrackingSheetActions(this, 5)
    }

    /** Asks to set blood count targets first (set targets) or to record a count (skip). */
    val ixsaVikTargetDialog = IxsaVikTargetDialogFragment().also {
        it.setOnSetTargetListener { TrackingSheetActions(this, 0).invoke() }
        it.setOnSkipListener { TrackingSheetActions(this, 1).invoke() }
    }

    /** The fact-or-fiction cards; the answer buttons save the answer (1 for fact, 0 for fiction). */
    val adapter = TriviaAdapter(ChartAndAnswerHandler(this, 1), ChartAndAnswerHandler(this, 2))

    /** The symptom summary's cards: each tracked symptom with its days by severity. */
    val symptomSummaryAdapter = SymptomSummaryAdapter()

    /** The last activity and symptom summaries the server sent. */
    var activitySummary: ActivityImpact? = null
    var symptomSummary: SymptomSummaryList? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = HomeDashboardBinding.inflate(inflater, container, false)
        lineChartStryle = LineChartStyle(requireContext())
        binding.listThird.adapter = promptAdapter
        binding.listFirst.adapter = adapter
        binding.listSecond.adapter = symptomSummaryAdapter
        // A closed card (action 3) is dismissed; any other tap opens the prompt.
        promptAdapter.listener = BinaryFunction { prompt, action ->
            PromptClickListener(prompt as PromptDataModelItem, this, if (action == 3) 0 else 1).onClick(binding.listThird)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 0 set targets (the card the blood count summary shows while no target is set), 1 the targets
        // intro, 2 edit targets, 3 the tracking sheet, 4 meditation, 5 activity goals, 6 all activities,
        // 7 blood count history (the summary card), 8 symptom tracking, 10 and 11 all symptoms.
        binding.cardEighth.setOnClickListener(DashboardClickListener(this, 0))
        binding.layoutEmpty.setOnClickListener(DashboardClickListener(this, 1))
        binding.buttonShare.setOnClickListener(DashboardClickListener(this, 2))
        binding.fabExtended.setOnClickListener(DashboardClickListener(this, 3))
        binding.cardBottom.setOnClickListener(DashboardClickListener(this, 4))
        binding.cardFirst.setOnClickListener(DashboardClickListener(this, 5))
        binding.cardSecond.setOnClickListener(DashboardClickListener(this, 6))
        binding.cardTop.setOnClickListener(DashboardClickListener(this, 7))
        binding.cardThird.setOnClickListener(DashboardClickListener(this, 8))
        binding.layoutChart.setOnClickListener(DashboardClickListener(this, 10))
        binding.cardSixth.setOnClickListener(DashboardClickListener(this, 11))
        val chartHandler = ChartAndAnswerHandler(this, 0)
        SymptomContainer.isSymptomForGraphReady.observe(viewLifecycleOwner) { chartHandler.apply(it) }
    }

    /** Answers to the dashboard's requests; registered while the tab is started. */
    private val receiver = ResponseReceiver(this, 20)

    override fun onStart() {
        super.onStart()
        ViewUtils.registerReceiver(requireActivity(), receiver)
        IxsaVikContainer.getIxsaVikSummary()
        ActivityGoalContainer.getActivitySummary(last180Days = true)
        SymptomContainer.getSymptomSummary()
        PromptContainer.getPromptFromServer()
        // The trivia content is stored first; its answer (request 21) fetches the feed that points into it.
        FactOrFictionContainer.getTriviaResourceFromServer()
    }

    override fun onStop() {
        super.onStop()
        ViewUtils.unregisterReceiver(requireActivity(), receiver)
    }

    /**
     * Shows the blood count targets intro until targets are set, after that opens the blood count
     * screen; [fromTrack] reports the intro as a screen of its own when the tracking sheet opened it.
     */
    fun showIxsaVikTargets(fromTrack: Boolean) {
        if (ViewUtils.getInt(requireContext(), "ShouldShowSetTargetScreen") != 2) {
            if (fromTrack) (activity as? HomeActivity)?.trackScreen("set_blood_count_targets_intro_screen")
            ixsaVikTargetDialog.show(requireActivity().supportFragmentManager, "BloodDialogFragment")
        } else {
            launchIxsaVikScreen(this, false, false, true, null, false, false, 0)
        }
    }

    fun openActivityGoals() {
        resultLauncher.launch(Intent(requireContext(), ActivityGoals::class.java))
    }

    fun openSymptomTracking() {
        val intent = Intent(requireContext(), CreateSymptomsActivity::class.java)
        intent.putExtra("isEditFlow", false)
        resultLauncher.launch(intent)
    }

    /** The appointment a prompt reminds of, as the prompt carries it, with its notes stored on the device. */
    fun openAppointmentDetails(prompt: PromptDataModelItem) {
        val info = prompt.additionalInfo
        val place = info.location?.let {
            AddressModel(it.locationName, it.city, it.district, it.state, it.postalCode, it.country,
                it.latitude?.toDoubleOrNull(), it.longitude?.toDoubleOrNull(), it.street)
        }
        val intent = Intent(requireContext(), AppointmentDetailsActivity::class.java)
        intent.putExtra("SelectedAppointment", AppointmentModel(info.appointmentId, info.appointmentType, info.appointmentDate,
            place, AppointmentContainer.getAppointmentById(info.appointmentId).notes))
        intent.putExtra("IsCompletedAppointment", false)
        intent.putExtra("launchedFromKey", LaunchSource.APPOINTMENT_DETAIL_FROM_UPCOMING.launchPath)
        startActivity(intent)
    }

    /** A procedure prompt asks for a procedure to be recorded. */
    @Suppress("UNUSED_PARAMETER")
    fun openEditProcedure(prompt: PromptDataModelItem) {
        val intent = Intent(requireContext(), CreateOrEditProcedureActivity::class.java)
        intent.putExtra("isEditFlow", false)
        resultLauncher.launch(intent)
    }

    /** An article prompt leads to the learn tab. */
    fun openLearnTab() {
        val home = activity as? HomeActivity ?: return
        home.currentTab = 3
        HomeTabSelector(home, 2).invoke()
    }

    /** Plays the first video of the user's article feed. */
    fun playPvVideo() {
        val url = ArticleContainer.getFeedId().feedIds.orEmpty()
            .mapNotNull { ArticleContainer.getArticleByFeedId(it) }
            .firstOrNull { it.subtype == "video" }?.content?.videoUrl
        if (url.isNullOrEmpty()) return
        startActivity(Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(url), "video/*"))
    }

    /** The start-tracking prompt shows while there are no blood counts to sum up. */
    fun setStartTrackingVisibility(visible: Boolean) {
        binding.layoutEmpty.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun findType1Summary(summaries: List<IxsaVikSummary>): IxsaVikSummary? = summaries.firstOrNull { it.ixsaVikType == 1 }

    fun findType2Summary(summaries: List<IxsaVikSummary>): IxsaVikSummary? = summaries.firstOrNull { it.ixsaVikType == 2 }

    fun findType3Summary(summaries: List<IxsaVikSummary>): IxsaVikSummary? = summaries.firstOrNull { it.ixsaVikType == 3 }

    fun findType4Summary(summaries: List<IxsaVikSummary>): IxsaVikSummary? = summaries.firstOrNull { it.ixsaVikType == 4 }

    /**
     * The hemoglobin count, which the three rows of the first two MPN types leave out, in the fourth
     * row (cardFifth), shown only when it has values: the newest, the one before, the target and the arrow.
     */
    fun bindIxsaVikSummary(summary: IxsaVikSummary?) {
        val values = summary?.values
        if (values.isNullOrEmpty()) return
        binding.iconNine.setImageResource(R.drawable.ic_hemoglobin_summary)
        binding.captionFour.setText(R.string.hemoglobin)
        binding.amountFive.setText(R.string.hemoglobin_suffix)
        binding.amountFive.setSuffixStyle()
        binding.amountTwo.text = values[0].formatValue()
        binding.amountThree.text = values.getOrNull(1).formatValue()
        binding.amountFour.text = summary.target.formatTarget()
        if (values.size < 2) binding.iconTen.hide() else {
            binding.iconTen.show()
            binding.iconTen.setImageResource(getIxsaVikArrow(summary))
        }
        binding.cardFifth.show()
    }

    /** The arrow beside a count: up when its last values rose, down when they fell. */
    fun getIxsaVikArrow(summary: IxsaVikSummary?): Int =
        if ((summary?.direction ?: 0) > 0) R.drawable.ic_arrow_up else R.drawable.ic_arrow_down

    fun renderActivitySummary(intent: Intent) {
        hideActivityLoader()
        activitySummary = intent.getParcelableExtra(ActivityGoalContainer.ACTIVITY_SUMMERY_KEY)
        binding.tvActivityError.visibility = if (activitySummary == null) View.VISIBLE else View.GONE
        // Each activity of the summary and on how many days it was tracked, one a line.
        val activities = activitySummary?.activities.orEmpty()
        binding.tvActivitySummary.text = activities.joinToString("\n") {
            resources.getQuantityString(R.plurals.home_activity_tracked, it.totalValue, it.activityName, it.totalValue)
        }
        binding.tvActivitySummary.visibility = if (activities.isEmpty()) View.GONE else View.VISIBLE
    }

    fun renderSymptomSummary(intent: Intent) {
        binding.progressThree.visibility = View.GONE
        symptomSummary = intent.getParcelableExtra("SymptomSummaryIntentKey")
        binding.tvSymptomError.visibility = if (symptomSummary == null) View.VISIBLE else View.GONE
        // The chart shows the months up to this one (ViewUtils.getXAxisLabels), so the entries are grouped for that range.
        val today = LocalDate.now()
        SymptomContainer.decideXAxisLabelType(today.minusMonths(sampleCount - 1L).toString(), today.toString())
        symptomSummary?.let { SymptomContainer.sortSymptomGraphData(it.symptomDetails, 0, "mpn.home") }
        symptomSummaryAdapter.submitList(symptomSummary?.symptomDetails)
    }

    /** After the server took a prompt action, the prompts are fetched again. */
    @Suppress("UNUSED_PARAMETER")
    fun handlePromptAction(intent: Intent) {
        PromptContainer.getPromptFromServer()
    }

    fun renderPromptNudges(intent: Intent) {
        val prompts = intent.getParcelableArrayListExtra<PromptDataModelItem>("PromptIntentKey")
        viewModel.prompts = prompts.orEmpty()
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
        binding.layoutChart.visibility = View.GONE
        binding.emptyMessage.visibility = View.VISIBLE
    }

    companion object {
        /** How many months the dashboard's charts cover. */
        @JvmField
        var sampleCount = 6

        /** Read by the listeners before they act; it carries no setting. */
        const val classInitMarker = 0
        const val defaultMode = 0

        /**
         * Opens the blood count screen. Each set bit of [defaults] (1 for the first flag up to 32
         * for the last) leaves that argument at its default: false, or no prompt.
         */
        @JvmStatic
        fun launchIxsaVikScreen(
            fragment: HomeFragment, isSetTargetButtonClick: Boolean, didNavigateFromSetTargetDialog: Boolean,
            isCreateFlow: Boolean, promptData: PromptDataModelItem?, isEditFlow: Boolean, returnResult: Boolean,
            defaults: Int
        ) {
            val intent = Intent(fragment.requireContext(), CreateIxsaVikActivity::class.java)
            intent.putExtra("isSetTargetButtonClick", isSetTargetButtonClick && (defaults and 1) == 0)
            intent.putExtra("didNavigateFromSetTargetDialog", didNavigateFromSetTargetDialog && (defaults and 2) == 0)
            intent.putExtra("isCreateFlow", isCreateFlow && (defaults and 4) == 0)
            if ((defaults and 8) == 0 && promptData != null) intent.putExtra("promptData", promptData)
            intent.putExtra("isEditFlow", isEditFlow && (defaults and 16) == 0)
            intent.putExtra("returnResult", returnResult && (defaults and 32) == 0)
            fragment.resultLauncher.launch(intent)
        }
    }
}
