package com.zalrarix.incyte.ui.symptoms

import android.content.Intent
import android.os.Bundle
import com.incyte.voicesofmpn.R
import com.zalrarix.incyte.ui.core.BaseActivity
import android.view.View
import androidx.fragment.app.h_2
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import app.activities.ActivitiesInitialFragment
import app.activities.CreateSymptomViewModel
import app.activities.CreateSymptomsNavListener
import app.actions.AppointmentPagerAdapter
import androidx.core.app.ActivityCompat
import app.receiver2.ActivitiesFragment
import app.receiver2.SymptomFragment
import app.receiver2.SeverityFragment
import com.zalrarix.incyte.models.SymptomModel

/** Tracks symptoms and their severity. */
class CreateSymptomsActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_symptoms)
        val pager = ActivityCompat.requireViewById<ViewPager2>(this, R.id.vpCreateSymptoms)
        binding = h_2(ActivityCompat.requireViewById(this, android.R.id.content), ActivityCompat.requireViewById(this, R.id.btnSymptomsBack),
            null, ActivityCompat.requireViewById(this, R.id.btnSymptomsNext), pager, 0)
        pager.isUserInputEnabled = false
        pager.adapter = AppointmentPagerAdapter(supportFragmentManager, lifecycle, listOf(SymptomFragment(), ActivitiesFragment(), severityPage), 0)
        (binding.j as View).setOnClickListener(CreateSymptomsNavListener(binding, this, 0))
        (binding.l as View).setOnClickListener(CreateSymptomsNavListener(binding, this, 1))
        // An entry opened from its summary: its symptoms and activities are chosen, and its day stays.
        viewModel.isSymptomEdit = isSymptomEdit
        viewModel.isActivityEdit = isActivityEdit
        if (savedInstanceState == null) intent.getParcelableExtra<SymptomModel>("selectedSymptom")?.let {
            viewModel.symptomModel = it
            viewModel.userSymptoms.addAll(it.userSymptoms)
            viewModel.userActivities.addAll(it.userActivities)
            viewModel.updateEvent.value = true
        }
        if (isActivityEdit) {
            pager.setCurrentItem(1, false)
            enableNextButton()
        }
    }

    /** The screen's views: i the root, l the next button and m the page pager. */
    lateinit var binding: h_2

    /** Lets the user go on from the current page. */
    fun enableNextButton() {
        (binding.l as View).isEnabled = true
    }

    /** Keeps the user on the current page until its choice is made. */
    fun disableNextButton() {
        (binding.l as View).isEnabled = false
    }

    /** The state the pages share. */
    val viewModel: CreateSymptomViewModel by lazy { ViewModelProvider(this).get(CreateSymptomViewModel::class.java) }

    /** The severity page, whose list shows the symptoms chosen on the first page. */
    @JvmField
    val severityPage = SeverityFragment()

    /** Opened to edit the symptoms of a saved entry. */
    val isSymptomEdit: Boolean
        get() = intent.getBooleanExtra("isSymptomEdit", false)

    /** Opened to edit the activities of a saved entry. */
    val isActivityEdit: Boolean
        get() = intent.getBooleanExtra("isActivityEdit", false)

    /** Moves on from the symptoms page to the activities page. */
    fun showActivitiesPage() {
        (binding.m as ViewPager2).currentItem = 1
        trackScreen("symptoms_activities_screen")
        // The page opens under its introduction, which Continue closes.
        ActivitiesInitialFragment().show(supportFragmentManager, "ActivitiesInitialFragment")
    }

    /** Back from the severity page: the activities page needs no choice, so next is allowed. */
    fun onBackFromSeverity() {
        enableNextButton()
    }

    /**
     * Ends the flow on the entry's summary, where it is saved. Leaving an edit by back shows the
     * entry as it was.
     */
    fun completeFlow(backFromSymptomEdit: Boolean, backFromActivityEdit: Boolean) {
        val entry = if (backFromSymptomEdit || backFromActivityEdit) intent.getParcelableExtra("selectedSymptom") else viewModel.symptomModel
        startActivity(Intent(this, SymptomSummaryActivity::class.java)
            .putExtra("isEditFlow", intent.getBooleanExtra("isEditFlow", false)).putExtra("selectedSymptom", entry))
        finish()
    }

    companion object {
        const val defaultMode = 0
    }
}
