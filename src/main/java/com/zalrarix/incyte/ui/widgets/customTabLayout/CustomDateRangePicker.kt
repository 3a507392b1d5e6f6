/*
 * Shows a row of preset date-range tabs plus a trailing custom tab whose container opens a
 * Material date range picker, and reports each chosen range as a pair of yyyy-MM-dd strings
 * through onTabSelected. Each tab's tag encodes its meaning: -2 for the all-time tab, -1 for the
 * custom tab, and otherwise the item's day interval. Selecting a preset recomputes startMillis and
 * endMillis as UTC-midnight epoch values, which then seed the picker's initial selection and the
 * custom tab's label. setSelected resets the custom-tab state so its next selection opens the
 * picker again.
 */
package com.zalrarix.incyte.ui.widgets.customTabLayout

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textview.MaterialTextView
import com.incyte.voicesofmpn.R
import app.dialogs.ScreenCallback
import app.util.ViewUtils
import app.util.ViewUtils.fragmentManager
import app.util.ViewUtils.toDate
import app.util.ViewUtils.toDisplayDate
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale

/**
 * A custom compound view which contains predetermined tabs as well as a tab
 * that opens up a date range picker.
 *
 * @param context [Context] of container.
 * @param attributeSet [AttributeSet] returned from inflation.
 */
class CustomDateRangePicker(context: Context, attributeSet: AttributeSet) :
    LinearLayout(context, attributeSet), TabLayout.OnTabSelectedListener {

    companion object {
        const val defaultTabIndex = 0

        /**
         * Formats both ends with a device-locale formatter; the start is the current zoned time
         * minus the given days, so 7 yields a start seven calendar days before today and an end of
         * today.
         */
        fun lastDaysRange(days: Long): Pair<String, String> {
            val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

            val now = Date()
            val from = Date.from(ZonedDateTime.now().minusDays(days).toInstant())

            val fromString = format.format(from)
            val nowString = format.format(now)

            return Pair(
                fromString,
                nowString,
            )
        }

        /**
         * Returns the given day's midnight in UTC, which lines up with the picker's day values;
         * each later day adds 86,400,000 ms. Any other pattern throws DateTimeParseException.
         */
        fun parseToEpochMillis(value: String): Long {
            val millis = LocalDate.parse(value, DateTimeFormatter.ofPattern("yyyy-MM-dd"))
                .atStartOfDay()
                .atZone(ZoneId.of("UTC"))
                .toInstant()
                .toEpochMilli()

            return millis
        }
    }

    private val tabLayout: TabLayout?

    private val datePickerContainer: ConstraintLayout?

    val rangeTextView: MaterialTextView?

    var onTabSelected: ((startDate: String, endDate: String) -> Unit)? = null
    /**
     * Invoked with true just before the picker is shown, and only when a fragment manager is
     * found.
     */
    var onDateRangePickerLunched: ((isShown: Boolean) -> Unit)? = null
    /**
     * Stays false until the custom tab first opens the picker; setSelected puts it back to false
     * so that the next custom-tab selection opens the picker again.
     */
    private var rangePickerShown = false
    /**
     * UTC-midnight epoch millis of the current range; these seed the picker's selection and the
     * custom tab's label whenever no custom range is kept.
     */
    var startMillis = 0L
    var endMillis = 0L
    /**
     * Custom range kept for the custom tab; both being zero means none is kept, which is the state
     * setSelected restores.
     */
    var selectedStartMillis = 0L
    var selectedEndMillis = 0L
    /**
     * Set after the all-time tab is chosen, so the custom tab's label then shows a 30-day window.
     */
    private var showAll = false

    init {
        val view = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.layout_custom_tab_layout, this, true) as LinearLayout

        tabLayout = view.findViewById(R.id.tlCustom)
        datePickerContainer = view.findViewById(R.id.clDateRangePicker)
        rangeTextView = view.findViewById(R.id.tvDateRangePicker)

        // Fixed mode spreads the three or four tabs (two or three presets plus custom) evenly;
        // registering this view as the listener routes every tab change to onTabSelected.
        tabLayout?.apply {
            tabMode = TabLayout.MODE_FIXED
            setTabTextColors(ContextCompat.getColor(context, R.color.textSecondary), ContextCompat.getColor(context, R.color.purple))
            addOnTabSelectedListener(this@CustomDateRangePicker)
        }

        datePickerContainer?.apply {
            // Tapping the container opens the picker at any time, independent of the custom tab's
            // reselection logic.
            setOnClickListener { showDatePicker() }
        }
    }

    /**
     * Returns the range from 2010-01-01 until today.
     */
    private fun get2010Date(): Pair<String, String> {
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

        val now = Date()
        val nowString = format.format(now)

        return Pair(
            "2010-01-01",
            nowString,
        )
    }

    /**
     * Turns a last-N-days range into startMillis and endMillis by reparsing the formatted strings
     * as UTC midnight.
     */
    private fun setupMillisecondsForCalender(days: Long) {
        val range = lastDaysRange(days)

        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")

        val startLocalDate = LocalDate.parse(range.first, formatter).atStartOfDay()
        val endLocalDate = LocalDate.parse(range.second, formatter).atStartOfDay()

        startMillis = startLocalDate
            .atZone(ZoneId.of("UTC"))
            .toInstant()
            .toEpochMilli()

        endMillis = endLocalDate
            .atZone(ZoneId.of("UTC"))
            .toInstant()
            .toEpochMilli()
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        tab?.run {
            // setTabs sets every tag as a Long: -1 marks the custom tab, -2 the all-time tab, and
            // any other value is a day count.
            val tag = tab.tag as Long
            val layout = datePickerContainer

            if (tag == -1L) {
                // On the first selection this opens the picker and reports the previous preset's
                // range, since startMillis and endMillis still hold it.
                if (!rangePickerShown) {
                    rangePickerShown = true
                    showDatePicker()
                    onTabSelected?.invoke(
                        startMillis.toDate(),
                        endMillis.toDate(),
                    )
                } else {
                    // With no kept custom range, the stored range is reapplied through toDate; its
                    // output must parse as yyyy-MM-dd, or setRangeMillis throws.
                    if (selectedStartMillis == 0L && selectedEndMillis == 0L) {
                        // NOTE Reselect current start-end dates on tab switch
                        setRangeMillis(startMillis.toDate(), endMillis.toDate())
                        onTabSelected?.invoke(
                            startMillis.toDate(),
                            endMillis.toDate(),
                        )
                    } else {
                        // NOTE Pick custom selected dates
                        setRangeMillis(selectedStartMillis.toDate(), selectedEndMillis.toDate())
                        onTabSelected?.invoke(
                            selectedStartMillis.toDate(),
                            selectedEndMillis.toDate()
                        )
                    }
                }

                // Updates the text on container TextView.
                if (selectedStartMillis == 0L && selectedEndMillis == 0L) {
                    // After the all-time tab, the label shows a freshly computed 30-day window
                    // rather than the stored millis.
                    if (showAll) {
                        val range = lastDaysRange(30)

                        updateRangeText(
                            startMillis = parseToEpochMillis(range.first),
                            endMillis = parseToEpochMillis(range.second),
                        )
                    } else {
                        updateRangeText(
                            startMillis = startMillis,
                            endMillis = endMillis,
                        )
                    }
                } else {
                    updateRangeText(
                        startMillis = selectedStartMillis,
                        endMillis = selectedEndMillis,
                    )
                }

                // Only the custom tab shows the range container; the other branches hide it.
                layout?.let { ViewUtils.show(it) }
            } else if (tag == -2L) {
                // Reports the fixed all-time range but sets the calendar millis to the last 30
                // days, so a later picker opening starts with a 30-day selection.
                val range = get2010Date()

                onTabSelected?.invoke(
                    range.first,
                    range.second,
                )

                layout?.let { ViewUtils.hide(it) }

                setupMillisecondsForCalender(30)

                showAll = true
            } else {
                // For a tag of 7, this reports a range from seven days back to today, then stores
                // the same days as UTC-midnight millis.
                val range = lastDaysRange(tag)

                onTabSelected?.invoke(
                    range.first,
                    range.second,
                )

                layout?.let { ViewUtils.hide(it) }

                setupMillisecondsForCalender(tag)

                showAll = false
            }
        }
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
        // Reselecting reruns the same logic: once rangePickerShown is true, tapping the custom tab
        // again reapplies the kept range instead of opening the picker.
        onTabSelected(tab)
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        // N.A.
    }

    fun showDatePicker() {
        val constraintsBuilder = CalendarConstraints.Builder()
        // Limits selection to days no later than today in UTC.
        constraintsBuilder.setValidator(DateValidatorPointBackward.before(MaterialDatePicker.todayInUtcMilliseconds()))

        val builder = MaterialDatePicker.Builder.dateRangePicker()

        builder.setTitleText("Selected range")
        // Preselects the current range, so the picker opens on the last preset or on the range
        // most recently applied by setRangeMillis.
        builder.setSelection(androidx.core.util.Pair(startMillis, endMillis))
        builder.setCalendarConstraints(constraintsBuilder.build())

        val picker = builder.build()

        // Shows the picked range on the label, keeps it for the custom tab and reports it.
        picker.addOnPositiveButtonClickListener { ScreenCallback(this, 17).invoke(it) }

        // If no fragment manager can be resolved from the context, nothing is shown and
        // onDateRangePickerLunched is not invoked.
        context.fragmentManager?.run {
            onDateRangePickerLunched?.invoke(true)
            picker.show(
                this,
                picker.tag
            )
        }
    }

    fun updateRangeText(startMillis: Long, endMillis: Long) {
        rangeTextView?.text = String.format(
            "%s - %s",
            startMillis.toDisplayDate(),
            endMillis.toDisplayDate()
        )
    }

    /**
     * Overwrites startMillis and endMillis, not the selected pair, so the picker's next opening
     * preselects this range.
     */
    fun setRangeMillis(start: String, end: String) {
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")

        val startLocalDate = LocalDate.parse(start, formatter).atStartOfDay()
        val endLocalDate = LocalDate.parse(end, formatter).atStartOfDay()

        startMillis = startLocalDate
            .atZone(ZoneId.of("UTC"))
            .toInstant()
            .toEpochMilli()

        endMillis = endLocalDate
            .atZone(ZoneId.of("UTC"))
            .toInstant()
            .toEpochMilli()
    }

    /**
     * Sets custom tabs to [tabLayout] with provided models.
     *
     * Throws an exception if [tabItems] list has less than two or greater than three items
     * as well as having more than one default flag inside those models.
     * Also, sets the default tab selected as well as setting up custom range picker tab.
     *
     * Custom range picker is always placed at the end of the list.
     *
     * @param tabItems List of tabs that need to be used
     */
    fun setTabs(tabItems: List<CustomDateRangeModel>) {
        if (tabItems.size > 3 || tabItems.size < 2) {
            throw IllegalStateException("CustomDateRangePicker needs minimum 2 and maximum 3 entries.")
        }

        if (tabItems.filter { it.isDefault }.size > 1) {
            throw IllegalStateException("Only one tab should be marked as default tab.")
        }

        tabItems.forEach {
            val tabItem = tabLayout?.newTab()

            tabItem?.text = it.itemName

            // shouldReturnAll takes precedence over dayInterval, so that tab gets -2 whatever
            // interval is given.
            if (it.shouldReturnAll) {
                tabItem?.tag = -2L
            } else {
                tabItem?.tag = it.dayInterval
            }

            if (tabItem != null && tabLayout != null) {
                tabLayout.addTab(tabItem)
            }

            // select() needs the tab already added, so it comes after addTab; it fires
            // onTabSelected through the listener, and the millis are then overwritten from
            // dayInterval, so an all-time default uses its own interval rather than 30.
            if (it.isDefault) {
                tabItem?.select()
                setupMillisecondsForCalender(it.dayInterval)
                rangeTextView?.text = String.format(
                    "%s - %s",
                    startMillis.toDisplayDate(),
                    endMillis.toDisplayDate(),
                )
            }
        }

        // Create and add custom date range picker tab after ordered tabs.
        if (tabLayout != null) {
            val customTab = tabLayout.newTab()

            customTab.text = "Custom"
            // -1 routes this tab to the custom branch of onTabSelected, and adding it last keeps
            // it after the presets.
            customTab.tag = -1L

            tabLayout.addTab(customTab)
        }
    }

    /**
     * Matches tabs by their visible text, so if two tabs share a name, each is selected in turn
     * and the last one stays selected.
     */
    fun setSelected(tab: String) {
        val layout = tabLayout

        for (i in 0 until layout?.tabCount!!) {
            val name = layout!!.getTabAt(i)?.text!!

            if (name == tab) {
                layout.getTabAt(i)?.select()

                val dayInterval = layout.getTabAt(i)?.tag as Long

                // Sentinel tags are negative, so only preset day counts recompute the millis here;
                // select() has already run onTabSelected for the matched tab.
                if (dayInterval >= 0L) {
                    setupMillisecondsForCalender(dayInterval)
                }

                // Resetting after select() means the next custom-tab selection opens the picker
                // again and starts from the preset range.
                rangePickerShown = false
                selectedStartMillis = 0
                selectedEndMillis = 0
            }
        }
    }
}
