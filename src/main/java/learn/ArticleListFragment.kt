/*
 * Hosts the learning section as three tabs, feed, browse and saved, in a ViewPager2 linked to a
 * TabLayout. The three child fragments are created once along with this fragment and handed to an
 * AppointmentPagerAdapter, and tabTitles and tabFragments are matched by index. Selecting the
 * saved tab refreshes that fragment's views from the list it loaded last.
 */
package learn

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.incyte.voicesofmpn.R
import app.actions.AppointmentPagerAdapter
import app.dialog2.LoggingFragment
import app.learn.ArticleFeedFragment
import app.learn.ArticleListViewModel2
import app.learn.ViewModelFragment
import androidx.viewbinding.ViewBindings as ViewFinder
import tabbinding.LayoutParentLearnFragmentBinding
import com.google.android.material.tabs.TabLayoutMediator

class ArticleListFragment : LoggingFragment() {

    companion object {
        const val initialTab = 0
    }

    private var binding: LayoutParentLearnFragmentBinding? = null

    /**
     * Kept in its own field so the page callback can call updateSavedViews on the same instance
     * that is third in tabFragments.
     */
    private val savedFragment = ArticleListViewModel2()

    /**
     * Entry i names the page at position i in tabFragments, so both must keep the same order and
     * length.
     */
    private val tabTitles = arrayOf(R.string.feed, R.string.browse, R.string.saved)
    private val tabFragments: List<LoggingFragment> = listOf(
        ArticleFeedFragment(), ViewModelFragment(), savedFragment
    )
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.layout_parent_learn_fragment, container, false)
        // Tracks the first view that could not be found, for the error message
        var missingId = R.id.learnTabLayout
        val tabLayout = ViewFinder.findChildViewById(view, R.id.learnTabLayout) as TabLayout?
        if (tabLayout != null) {
            missingId = R.id.learnViewPager
            val viewPager = ViewFinder.findChildViewById(view, R.id.learnViewPager) as ViewPager2?
            if (viewPager != null) {
                missingId = R.id.view
                val separatorView = ViewFinder.findChildViewById<View>(view, R.id.view)
                if (separatorView != null) {
                    return LayoutParentLearnFragmentBinding(
                        view as ConstraintLayout,
                        tabLayout, viewPager, separatorView, 14
                    ).also {
                        binding = it
                    }.root
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    @SuppressLint("WrongConstant")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Built with childFragmentManager and this fragment's lifecycle, so the pages are nested
        // fragments owned by this one.
        val appointmentPagerAdapter = AppointmentPagerAdapter(
            childFragmentManager,
            lifecycle, tabFragments,
            3
        )
        val viewPager = binding!!.learnViewPager as ViewPager2
        val tabLayout = binding!!.learnTabLayout as TabLayout
        viewPager.adapter = appointmentPagerAdapter
        // With three pages the largest distance from the current page is 2, so a limit of 3 keeps
        // every page that has been created alive whichever tab is current.
        viewPager.offscreenPageLimit = 3
        // The mediator asks for a title for each position, so tabTitles needs an entry for every
        // page the adapter reports.
        TabLayoutMediator(tabLayout, viewPager) { tab: TabLayout.Tab, position: Int ->
            tab.setText(tabTitles[position])
        }.attach()

        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                when (position) {
                    // Position 2 is the saved tab; updateSavedViews reuses that fragment's
                    // last-loaded list and does not query Realm again.
                    2 -> savedFragment.updateSavedViews()
                }
            }
        })
    }
}
