package app.listeners

import com.google.android.material.tabs.TabLayout
import com.zalrarix.incyte.ui.ixsaVikScreens.AllIxsaVikHistoryActivity

/** The blood count history's tabs (kind 2): a newly selected tab shows its count's history. */
class TabSelectedListener(private val activity: AllIxsaVikHistoryActivity, private val kind: Int) :
    TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab) {
        activity.refreshTabs()
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {}

    override fun onTabReselected(tab: TabLayout.Tab) {}
}
