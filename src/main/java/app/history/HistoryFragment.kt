/*
 * Builds a history list of appointments, symptoms, procedures and blood counts that can be
 * narrowed by date range and by four chips. onViewCreated sets a default range and calls
 * fetchHistoryFromServer, which shows the progress overlay and starts four container requests.
 * Each of the four view-model LiveData observers asks isAllDataLoaded whether the step counter has
 * reached 4. When it has, rebuildHistoryList turns the view-model lists into HistoryDateModel
 * items typed 1 to 4 and clears the view-model's counter and flags. filterHistory then applies the
 * date range and the chip flags, sorts the result and hands it to the adapter. Chip changes only
 * refilter what is already loaded, while tab choices, activity results, the snackbar path and the
 * offline Retry fetch again.
 */
package app.history

import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import app.actions.AppointmentViewModel
import q5.CompletedAppointmentList
import app.binding.FilterChipBinding
import app.ixsavik.IxsaVikTargetDialogFragment
import app.colors.ContextColors
import app.dialog2.LaunchSource
import app.dialog2.LoggingFragment
import app.faq.CallbackAdapter
import app.peldenor.PeldeNorViewModel
import app.receiver.ResponseReceiver
import com.google.android.material.snackbar.Snackbar
import app.util.ViewUtils
import androidx.viewbinding.ViewBindings as ViewFinder
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.textview.MaterialTextView
import com.incyte.voicesofmpn.R
import com.zalrarix.incyte.containers.appointment.AppointmentContainer
import com.zalrarix.incyte.containers.ixsaVik.IxsaVikContainer
import com.zalrarix.incyte.containers.procedure.ProcedureContainer
import com.zalrarix.incyte.containers.symptom.SymptomContainer
import com.zalrarix.incyte.models.IxsaVikClassModel
import com.zalrarix.incyte.models.HistoryDateModel
import com.zalrarix.incyte.models.ProcedureModel
import com.zalrarix.incyte.ui.ixsaVikScreens.CreateIxsaVikActivity
import com.zalrarix.incyte.ui.widgets.customTabLayout.CustomDateRangeModel
import com.zalrarix.incyte.ui.widgets.customTabLayout.CustomDateRangePicker
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Date
import java.util.Locale

class HistoryFragment : LoggingFragment() {
    private var _binding: FilterChipBinding? = null
    /**
     * Throws if read before onCreateView has set _binding, so every binding access belongs in
     * onViewCreated or later.
     */
    private val binding get() = _binding!!
    @JvmField var startDate: LocalDate? = null
    @JvmField var endDate: LocalDate? = null

    var selectedProcedure : ProcedureModel? = null
    var selectedIxsaVik : IxsaVikClassModel? = null
    /**
     * Looked up by id in onViewCreated rather than taken from the binding, so it may be null. It
     * is visible while a fetch is pending and is hidden in rebuildHistoryList.
     */
    private var progressOverlay: View? = null

    /**
     * Created in onViewCreated, which runs before onStart, so it is registered on the first start
     * and unregistered on each stop.
     */
    private var stateListener : ResponseReceiver? = null

    /**
     * Set in onViewCreated. Calling launchEditIxsaVik before then throws because this property is
     * still uninitialised.
     */
    lateinit var resultLauncher: ActivityResultLauncher<Intent>
    /**
     * historyItems holds every item from the last rebuild. filteredItems is the subset shown after
     * the date and type filters.
     */
    private val historyItems = arrayListOf<HistoryDateModel>()
    private val filteredItems = arrayListOf<HistoryDateModel>()
    private val historyAdapter = HistoryAdapter()

    /**
     * All four flags start true, so every history type is shown until a chip changes. Each chip's
     * listener sets one flag: chip1 sets appointments, chip2 symptoms, chip3 procedures and chip4
     * blood counts.
     */
    private var showBloodCounts: Boolean = true
    private var showAppointments: Boolean = true
    private var showProcedures: Boolean = true
    private var showSymptoms: Boolean = true

    val historyViewModel: AppointmentViewModel by activityViewModels()
    val dataViewModel: PeldeNorViewModel by activityViewModels()
    val ixsaVikTargetDialog = IxsaVikTargetDialogFragment()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.layout_history, container, false)
        // Binds the layout's views; on failure the id of the first missing view is reported
        var missingId = R.id.chip1
        // Each lookup sets missingId before it runs, and any null result leaves the block through
        // return@run. Execution therefore reaches the throw below only when a view is missing, and
        // missingId then names that view.
        run {
            val chip1 = ViewFinder.findChildViewById(view, missingId) as Chip? ?: return@run
            missingId = R.id.chip2
            val chip2 = ViewFinder.findChildViewById(view, missingId) as Chip? ?: return@run
            missingId = R.id.chip3
            val chip3 = ViewFinder.findChildViewById(view, missingId) as Chip? ?: return@run
            missingId = R.id.chip4
            val chip4 = ViewFinder.findChildViewById(view, missingId) as Chip? ?: return@run
            missingId = R.id.chipGroup
            val chipGroup = ViewFinder.findChildViewById(view, missingId) as ChipGroup? ?: return@run
            missingId = R.id.clCustomDateRangePickerHistory
            val clCustomDateRangePickerHistory =
                ViewFinder.findChildViewById(view, missingId) as ConstraintLayout? ?: return@run
            missingId = R.id.clNoHistoryLyt
            val clNoHistoryLyt = ViewFinder.findChildViewById(view, missingId) as ConstraintLayout? ?: return@run
            missingId = R.id.customDateRangePickerHistory
            val customDateRangePickerHistory =
                ViewFinder.findChildViewById(view, missingId) as CustomDateRangePicker? ?: return@run
            missingId = R.id.divider2
            val divider2 = ViewFinder.findChildViewById(view, missingId) as View? ?: return@run
            missingId = R.id.horizontalScrollView
            val horizontalScrollView =
                ViewFinder.findChildViewById(view, missingId) as HorizontalScrollView? ?: return@run
            missingId = R.id.ivNoHistoryIcon
            val ivNoHistoryIcon = ViewFinder.findChildViewById(view, missingId) as AppCompatImageView? ?: return@run
            missingId = R.id.rvHistory
            val rvHistory = ViewFinder.findChildViewById(view, missingId) as RecyclerView? ?: return@run
            missingId = R.id.tvNoHistoryMsg
            val tvNoHistoryMsg = ViewFinder.findChildViewById(view, missingId) as MaterialTextView? ?: return@run
            missingId = R.id.viewShadowForBCHistory
            val viewShadowForBCHistory = ViewFinder.findChildViewById(view, missingId) as View? ?: return@run
            _binding = FilterChipBinding(
                view as ConstraintLayout,
                chip1, chip2, chip3, chip4, chipGroup, clCustomDateRangePickerHistory,
                clNoHistoryLyt, customDateRangePickerHistory, divider2, horizontalScrollView,
                ivNoHistoryIcon, rvHistory, tvNoHistoryMsg, viewShadowForBCHistory
            )
            // Returns from onCreateView directly, so the lines after the run block are reached
            // only on a failed lookup.
            return binding.root
        }
        // getResourceName turns the numeric id into a readable resource name for the exception
        // message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onStart() {
        super.onStart()
        // The receiver is registered per start and unregistered in onStop, so it only receives
        // broadcasts while the fragment is started.
        stateListener?.let { ViewUtils.registerReceiver(requireActivity(),it) }
    }

    override fun onStop() {
        super.onStop()
        stateListener?.let { ViewUtils.unregisterReceiver(requireActivity(),it) }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Created here, before onStart, so the registration in onStart always finds a receiver.
        stateListener = ResponseReceiver(this, 18)
        // Shown right away, because the initial fetch at the end of this method starts loading.
        progressOverlay = view.findViewById(R.id.progressOverlay)
        progressOverlay?.bringToFront()
        progressOverlay?.let { ViewUtils.setVisibility(it,View.VISIBLE) }
        progressOverlay?.bringToFront()

        binding.rvHistory.adapter = historyAdapter

        historyAdapter.listener = f8.b_2 { HistoryItemHandler(this, 7).invoke(it) }
        // The four sources answer in any order, and all four observers run the same check. The
        // list is rebuilt only once isAllDataLoaded reports the counter at 4, not once per source.
        dataViewModel.primaryData.observe(viewLifecycleOwner) {
            if (isAllDataLoaded()) rebuildHistoryList()
        }
        dataViewModel.secondaryData.observe(viewLifecycleOwner) {
            if (isAllDataLoaded()) rebuildHistoryList()
        }
        dataViewModel.tertiaryData.observe(viewLifecycleOwner) {
            if (isAllDataLoaded()) rebuildHistoryList()
        }
        dataViewModel.quaternaryData.observe(viewLifecycleOwner) {
            if (isAllDataLoaded()) rebuildHistoryList()
        }

        // A symptom entry updated, deleted or created: its message is shown and all four sources are
        // fetched again for the current start and end dates (HistoryItemHandler kinds 4 to 6).
        SymptomContainer.isSymptomsDataUpdated.observe(viewLifecycleOwner) { HistoryItemHandler(this, 4).invoke(it) }
        SymptomContainer.isSymptomsDataDeleted.observe(viewLifecycleOwner) { HistoryItemHandler(this, 5).invoke(it) }
        SymptomContainer.isNewSymptomsCreated.observe(viewLifecycleOwner) { HistoryItemHandler(this, 6).invoke(it) }

        // Each preset is a label plus a day offset. For example, 89 days back through today covers
        // 90 calendar days, which matches the default range set further down.
        val oneMonth = CustomDateRangeModel("3 Months", 89, true)
        val threeMonths = CustomDateRangeModel("6 Months", 179)
        val sixMonths = CustomDateRangeModel("1 Year", 364)

        binding.customDateRangePickerHistory.setTabs(listOf(oneMonth, threeMonths, sixMonths))

        // Tab choices are acted on only when the overlay was found and is not visible. Choices
        // made while a fetch is showing the overlay are ignored.
        binding.customDateRangePickerHistory.onTabSelected = { from, to ->
            // Apply filtering based on rangeInDays
            if(progressOverlay?.isVisible== false){
                // A preset tab or a picked custom range: the list shows what lies between its two days.
                CallbackAdapter(this, 2).invoke(from, to)
            }
        }

        binding.customDateRangePickerHistory.onDateRangePickerLunched = { HistoryItemHandler(this, 8).invoke(it) }

        // Shared by the initial sync below and by the four checked-change listeners, so a chip's
        // colour always follows its checked state.
        fun updateBackground(chip: Chip, checked: Boolean) {
            if (checked) {
                chip.chipBackgroundColor = getSelectedChipBackground()
            } else {
                chip.chipBackgroundColor = getUnselectedChipBackground()
            }
        }


        // Matches each chip's colour to the checked state it already has, because the listeners
        // below fire only on later changes.
        binding.chip1.apply {
            updateBackground(this, isChecked)
        }

        binding.chip2.apply {
            updateBackground(this, isChecked)
        }

        binding.chip3.apply {
            updateBackground(this, isChecked)
        }
        binding.chip4.apply {
            updateBackground(this, isChecked)
        }

        // A chip change only toggles one type flag and refilters the loaded items; nothing is
        // fetched again.
        binding.chip1.setOnCheckedChangeListener { _, isChecked ->
            updateBackground(binding.chip1, isChecked)
            createOrDeleteCards(1, isChecked)

        }
        binding.chip2.setOnCheckedChangeListener { _, isChecked ->
            updateBackground(binding.chip2, isChecked)
            createOrDeleteCards(2, isChecked)

        }
        binding.chip3.setOnCheckedChangeListener { _, isChecked ->
            updateBackground(binding.chip3, isChecked)
            createOrDeleteCards(3, isChecked)

        }
        binding.chip4.setOnCheckedChangeListener { _, isChecked ->
            updateBackground(binding.chip4, isChecked)
            createOrDeleteCards(4, isChecked)

        }

        // Only an OK result whose "didUpdateIxsaVik" extra is true triggers a refetch, and it uses
        // the current start and end dates. Any other result leaves the list as it is.
        resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == android.app.Activity.RESULT_OK) {
                // The result is nullable when result.data is null, which is why the check below
                // compares against true.
                val didUpdateIxsaVik = result.data?.getBooleanExtra("didUpdateIxsaVik", false)
                if (didUpdateIxsaVik == true) {
                    fetchHistoryFromServer(startDate.toString(), endDate.toString())
                }
            }
        }

        ixsaVikTargetDialog.setOnSetTargetListener { ChipUpdateTask(this, 0).launchEdit() }
        ixsaVikTargetDialog.setOnSkipListener { ChipUpdateTask(this, 1).launchEdit() }

        // The default range starts 89 days before now and ends today, so with inclusive filtering
        // it spans 90 days. Both ends are formatted in the default time zone.
        val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val currentDateInUSFormat = Date.from(ZonedDateTime.now().minusDays(89).toInstant())
        startDate = LocalDate.parse(dateFormat.format(currentDateInUSFormat))
        endDate = LocalDate.now()

        // These strings match startDate.toString() and endDate.toString() in form, so later
        // refetches send the same yyyy-MM-dd format.
        val currentDateInUSFormatInString = dateFormat.format(currentDateInUSFormat)
        val currentDateInUSFormat2 = Date()
        val currentDateInUSFormatInString2 = dateFormat.format(currentDateInUSFormat2)

        fetchHistoryFromServer(currentDateInUSFormatInString,currentDateInUSFormatInString2)
    }

    /**
     * Tells whether all four history sources have answered; resets the step counter when none of them flagged data.
     */
    private fun isAllDataLoaded(): Boolean {
        var loaded = false
        // The counter is compared for exactly 4, so any other value returns false without changing
        // anything.
        if (dataViewModel.currentStep == 4) {
            // At 4 with none of the four flags set, the counter is reset to 0 and the result is
            // false. With at least one flag set, the result is true, and rebuildHistoryList later
            // clears the counter and all the flags.
            if (!dataViewModel.isEmpty && !dataViewModel.isError && !dataViewModel.isSubmitted && !dataViewModel.isReady) {
                dataViewModel.currentStep = 0
            } else {
                loaded = true
            }
        }
        return loaded
    }

    /**
     * isSetTargetButtonClick and didNavigateFromSetTargetDialog are passed through unchanged as
     * extras. selectedIxsaVik is sent as it stands, even when null. The editor's result arrives in
     * the resultLauncher callback registered in onViewCreated.
     */
    fun launchEditIxsaVik(isSetTargetButtonClick: Boolean, didNavigateFromSetTargetDialog: Boolean = false) {
        val intent = Intent(requireContext(), CreateIxsaVikActivity::class.java)
        intent.putExtra("isSetTargetButtonClick", isSetTargetButtonClick)
        intent.putExtra("isEditFlow", true)
        intent.putExtra("selectedIxsaVik", selectedIxsaVik)
        intent.putExtra("didNavigateFromSetTargetDialog", didNavigateFromSetTargetDialog)
        intent.putExtra("didNavigateFromHistoryFragment", true)
        intent.putExtra("isCreateFlow", false)
        intent.putExtra("launchedFromKey", LaunchSource.BLOOD_COUNT_FROM_HISTORY.launchPath)
        resultLauncher.launch(intent)
    }

    /**
     * Filters the history list based on selected history types.
     */
    private fun filterHistory() {
        // Rebuilt from scratch on each call, so filtering always starts from the full historyItems
        // list.
        filteredItems.clear()
        // Items with a null date are skipped. A date string that LocalDate.parse rejects throws
        // instead, because it is not caught.
        historyItems.forEach { item ->
            val selected = item.historyDate?.let { LocalDate.parse(it) } ?: return@forEach
            // Both bounds are inclusive. For example, an item dated exactly startDate is kept, and
            // one dated the day before is dropped.
            if  ((selected.isAfter(startDate)||selected.isEqual(startDate)) && (selected.isBefore(endDate)||selected.isEqual(endDate))){
            // Type codes follow rebuildHistoryList: 1 is appointments, 2 symptoms, 3 procedures
            // and 4 blood counts. Any other code is never shown.
            when (item.historyType) {
                1 -> if (showAppointments) filteredItems.add(item)
                4 -> if (showBloodCounts) filteredItems.add(item)
                3 -> if (showProcedures) filteredItems.add(item)
                2 -> if (showSymptoms) filteredItems.add(item)
            }}
        }
        if(filteredItems.size>0){
            ViewUtils.show(binding.rvHistory)
            ViewUtils.hide(binding.clNoHistoryLyt)
            // The date-descending sort runs first. The type sort below is stable, so the final
            // order groups items by type as 4, 3, 2, 1, with dates descending inside each group.
            if(filteredItems.size>1)filteredItems.sortWith(compareByDescending<HistoryDateModel> { it.historyDate })
            if(filteredItems.size>1){
                // Subtracting item1 from item2 orders larger type codes first. The !! throws if
                // any shown item has a null type.
                filteredItems.sortWith(Comparator{item1 , item2 -> item2.historyType!!-item1.historyType!!})
            }

            // toList() hands the adapter a separate list, so clearing filteredItems on the next
            // call leaves the submitted list untouched.
            historyAdapter.submitList(filteredItems.toList())
            historyAdapter.notifyDataSetChanged()
    }else{
        ViewUtils.hide(binding.rvHistory)
        ViewUtils.show(binding.clNoHistoryLyt)
        // With all four chips unchecked, the empty-state layout is hidden as well, so neither the
        // list nor the message is shown.
        if(!showAppointments&&!showSymptoms&&!showProcedures&&!showBloodCounts){
            ViewUtils.hide(binding.clNoHistoryLyt)
        }
        }
    }


    private fun getUnselectedChipBackground(): ColorStateList {
        return ColorStateList.valueOf(ContextColors.getColor(requireContext(), R.color.chipBackgroundGrey))
    }

    /**
     * Returns a selected (checked) background color for chips.
     */
    private fun getSelectedChipBackground(): ColorStateList {

        return ColorStateList.valueOf(ContextColors.getColor(requireContext(), R.color.chipBackgroundSelectedGrey))
    }

    /**
     * Codes 1 to 4 map to the same types as the chips. Any other code changes no flag but still
     * refilters.
     */
    private fun createOrDeleteCards(type: Int, isChecked: Boolean) {
        when (type) {
            1 -> {
                showAppointments = isChecked
            }
            2 -> {
                showSymptoms = isChecked
            }
            3 -> {
                showProcedures = isChecked
            }
            4 -> {
                showBloodCounts = isChecked
            }
        }
        filterHistory()
    }

    fun fetchHistoryFromServer(from:String,to:String){
        // When online, the overlay is shown again and four requests start. The appointment request
        // ignores from and to, so only the other three are limited to the range.
        if(ViewUtils.isOnline()) {
            progressOverlay?.let { ViewUtils.setVisibility(it,View.VISIBLE) }
            progressOverlay?.bringToFront()
            // The rebuild waits for all four sources through the view-model counter checked in
            // isAllDataLoaded.
            AppointmentContainer.getAppointmentListFromServer(CompletedAppointmentList)
            IxsaVikContainer.getBloodCountsFromServer(from,to)
            ProcedureContainer.getProceduresFromServer(from,to)
            SymptomContainer.getSavedSymptomsFromServer(from,to)


        }else{
            // When offline, the no-internet dialog's Retry fetches again, and the dates are reset
            // from the arguments first so that filtering uses the range that was requested.
            ViewUtils.showNoInternetDialog(requireContext()){
                startDate = LocalDate.parse(from)
                endDate = LocalDate.parse(to)
                fetchHistoryFromServer(from,to)
            }
        }
    }

    /**
     * Sets a range from the given number of days before today through today, then fetches it. For
     * example, days = 179 spans 180 calendar days.
     */
    private fun setDateAndFetchHistory(days:Int){

        val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val calendar = Calendar.getInstance()
        // Calendar moves back by whole days in the default time zone, crossing year ends as
        // needed.
        calendar.add(Calendar.DAY_OF_YEAR,-days)
        val currentDateInUSFormat = calendar.time
        val currentDateInUSFormatInString = dateFormat.format(currentDateInUSFormat)
        val currentDateInUSFormat2 = Date()
        val currentDateInUSFormatInString2 = dateFormat.format(currentDateInUSFormat2)
        startDate = LocalDate.parse(currentDateInUSFormatInString)
        endDate = LocalDate.parse(currentDateInUSFormatInString2)
        fetchHistoryFromServer(startDate.toString(),endDate.toString())
    }

    /**
     * Called once isAllDataLoaded reports all four sources loaded. It hides the overlay, then
     * rebuilds every item from the view-model's current lists.
     */
    private fun rebuildHistoryList() {
        progressOverlay?.let { ViewUtils.setVisibility(it,View.GONE) }
        progressOverlay?.bringToFront()
        // The list is cleared before rebuilding, so a rebuild never leaves duplicates from an
        // earlier load.
        historyItems.clear()
        // The view-model's counter and flags are cleared so the next fetch starts counting from 0
        // again.
        dataViewModel.currentStep = 0
        dataViewModel.isError = false
        dataViewModel.isEmpty = false
        dataViewModel.isSubmitted = false
        dataViewModel.isReady = false

        // Add appointments
        dataViewModel.items.forEach { apt ->
            val item = HistoryDateModel(
                1,
                apt.appointmentDate?.let{
                    // Appointment dates must match the ISO pattern with milliseconds and a literal
                    // Z. The parsed value is converted through ViewUtils.toZonedDateTime and
                    // reduced to yyyy-MM-dd.
                    try {
                        val l = LocalDateTime.parse(
                            it,
                            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                        )
                        ViewUtils.toZonedDateTime(l).format(
                            DateTimeFormatter.ofPattern(
                                "yyyy-MM-dd"
                            )
                        )
                    } catch (e: Exception) {
                        // An unparsable appointment date becomes null, so filterHistory skips that
                        // appointment instead of failing.
                        null
                    }
                },
                null,
                apt,
                null,
                null
            )
            historyItems.add(item)
        }

        // Add blood count tests
        dataViewModel.symptoms.forEach { blc ->
            val item = HistoryDateModel(
                4,
                blc.testDate,
                null,
                null,
                null,
                blc
            )
            // Items are kept in source order here, because filterHistory does all the sorting.
            historyItems.add(item)
        }

        // Add procedures
        dataViewModel.labels.forEach { pcd ->
            val item = HistoryDateModel(
                3,
                pcd.procedureDate,
                null,
                null,
                pcd,
                null
            )
            historyItems.add(item)
        }

        // Add symptoms
        dataViewModel.options.forEach { symp ->
            val item = HistoryDateModel(
                2,
                symp.symptomDate,
                symp,
                null,
                null,
                null
            )
            historyItems.add(item)
        }

        // Applies the current chip flags and date range to the freshly built list.
        filterHistory()
    }

    companion object {
        /** Tells whether all four history sources have answered (see isAllDataLoaded). */
        fun resetIxsaVikFilter(fragment: HistoryFragment) = fragment.isAllDataLoaded()

        /**
         * Lets callers holding only a fragment reference run the private rebuild.
         */
        fun rebuildHistoryList(fragment: HistoryFragment) = fragment.rebuildHistoryList()
    }

    fun showSnackbar(message: String) {
        // Refetches the current range before the message appears, so the list reloads behind the
        // snackbar.
        fetchHistoryFromServer(startDate.toString(),endDate.toString())
        // A duration of -1 is Snackbar.LENGTH_SHORT.
        val sb = Snackbar.make(binding.root,message,-1)
        sb.setBackgroundTint(requireContext().getColor(R.color.snackbar_color))
        sb.show()
    }



}
