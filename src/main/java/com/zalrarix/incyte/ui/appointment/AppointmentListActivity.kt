/*
 * Shows upcoming and past appointments as two swipeable pages linked to a TabLayout. The same
 * AppointmentListResultListener class handles the form's results and names the tabs for
 * TabLayoutMediator. The add and back buttons use AppointmentListClickListener kinds 0 and 1.
 */
package com.zalrarix.incyte.ui.appointment

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.j3_2
import androidx.core.app.ActivityCompat
import androidx.viewpager2.widget.ViewPager2
import app.actions.AppointmentListClickListener
import app.actions.AppointmentListResultListener
import app.actions.AppointmentPagerAdapter
import app.sorting.PastAppointmentFragment
import app.sorting.UpcomingAppointmentFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.incyte.voicesofmpn.R
import com.zalrarix.incyte.ui.core.BaseActivity

/** Upcoming and past appointments. */
class AppointmentListActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_appointment_list)
        val tabs = ActivityCompat.requireViewById<TabLayout>(this, R.id.tlAppointments)
        val pager = ActivityCompat.requireViewById<ViewPager2>(this, R.id.vpAppointments)
        // Built from the root, the tabs and the pager found just above, so those lookups must come
        // first.
        binding = j3_2(ActivityCompat.requireViewById(this, R.id.clAppointmentList), tabs, pager, null, null, null, null, 3)
        // The cast is needed because the listener is also passed to TabLayoutMediator below.
        resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), AppointmentListResultListener(this) as ActivityResultCallback<ActivityResult>)
        // The page order (upcoming, then past) has to match tabTitles, because the tabs are
        // matched to pages by position.
        pager.adapter = AppointmentPagerAdapter(supportFragmentManager, lifecycle, listOf(UpcomingAppointmentFragment(), PastAppointmentFragment()), 0)
        // attach() must run after the pager has its adapter, since it builds one tab for each
        // page.
        TabLayoutMediator(tabs, pager, AppointmentListResultListener(this)).attach()
        ActivityCompat.requireViewById<android.view.View>(this, R.id.btnAddAppointment).setOnClickListener(AppointmentListClickListener(this, 0))
        ActivityCompat.requireViewById<android.view.View>(this, R.id.btnBack).setOnClickListener(AppointmentListClickListener(this, 1))
    }

    /** The list's views: root, tabs and pager. */
    lateinit var binding: j3_2

    /** Opens the appointment form; its result is shown as a snackbar. */
    lateinit var resultLauncher: ActivityResultLauncher<Intent>

    /** The tabs' titles, in page order. */
    @JvmField val tabTitles = listOf(R.string.upcoming_appointments_tab, R.string.past_appointments_tab)
}
