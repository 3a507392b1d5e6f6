/*
 * Robolectric tests of CustomDateRangePicker.setTabs: the range it reports through onTabSelected,
 * the tabs it builds from the models, and its IllegalStateException for a one-model list.
 */
package com.zalrarix.incyte.ui.widgets.customTabLayout

import android.view.ContextThemeWrapper
import com.google.android.material.R
import com.google.android.material.tabs.TabLayout
import com.incyte.voicesofmpn.R as AppR
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CustomDateRangePickerTest {

    /**
     * The Material theme is needed because the picker holds a Material TabLayout, which checks its
     * theme when created.
     */
    private fun picker() = CustomDateRangePicker(
        ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_MaterialComponents_Light),
        Robolectric.buildAttributeSet().build()
    )

    // The default tab reports its range as it is set, and the custom-range tab always comes last.
    @Test
    fun defaultTabReportsTheLastDaysAndCustomComesLast() {
        val picker = picker()
        val ranges = mutableListOf<Pair<String, String>>()
        picker.onTabSelected = { start, end -> ranges.add(start to end) }

        picker.setTabs(listOf(CustomDateRangeModel("7 days", 7, isDefault = true), CustomDateRangeModel("30 days", 30)))

        val today = LocalDate.now()
        // setTabs must fire the callback itself; a 7-day default gives today minus 7 and today, as
        // ISO yyyy-MM-dd strings.
        assertEquals(today.minusDays(7).toString() to today.toString(), ranges.last())
        val tabs = picker.findViewById<TabLayout>(AppR.id.tlCustom)!!
        // Two models plus the appended custom tab make three, so the custom tab is at index 2.
        assertEquals(3, tabs.tabCount)
        assertEquals("Custom", tabs.getTabAt(2)!!.text)
    }

    @Test
    fun fewerThanTwoTabsAreRefused() {
        assertThrows(IllegalStateException::class.java) {
            picker().setTabs(listOf(CustomDateRangeModel("7 days", 7)))
        }
    }
}
