package com.zalrarix.incyte.ui.home

import android.content.Intent
import android.os.Bundle
import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import app.dialogs.AccountDialogFragment
import app.notification.NotificationInfoDialogFragment
import app.peldenor.HomeTabSelector
import app.peldenor.NotificationPermissionTask
import app.receiver.ResponseReceiver
import app.util.ViewUtils
import com.zalrarix.incyte.util.NotificationService
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import android.support.v4.media.b_2
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.history.HistoryFragment
import app.notes.UserNotesFragment
import app.peldenor.HomeFragment
import learn.ArticleListFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.incyte.voicesofmpn.R
import com.zalrarix.incyte.containers.DataSyncContainer
import com.zalrarix.incyte.containers.appUpgrade.AppUpgradeContainer
import com.zalrarix.incyte.containers.user.UserAuthContainer
import com.zalrarix.incyte.ui.core.BaseActivity
import com.zalrarix.incyte.ui.loginAccount.LoginActivity

/**
 * The signed-in shell: a bottom navigation of four tabs (home, talking points, history, learn)
 * over a pager.
 */
class HomeActivity : BaseActivity(), DataSyncContainer.IDataSyncContainer {

    lateinit var binding: b_2

    @JvmField
    var currentTab = 0

    /** Set when data shown on Home changed elsewhere, so Home loads it again. */
    @JvmField
    var reloadPending = false

    /** At most one automatic feedback message is shown per visit to Home. */
    @JvmField
    var notificationShown = false

    /** Asks for the notification permission (Android 13 and later). */
    @JvmField
    val notificationPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)
        // The app update, device info, notifications, targets and feed results (mode 19).
        receiver = ResponseReceiver(this, 19)
        binding = b_2(
            findViewById(R.id.clHomeRoot), findViewById(R.id.tvHomeTitle), findViewById(R.id.tvHomeNotifications),
            findViewById(R.id.progressOverlay), findViewById(R.id.bnvHome), findViewById(R.id.viewPagerHome), 1
        )
        (binding.g as ViewPager2).apply {
            isUserInputEnabled = false
            adapter = object : FragmentStateAdapter(this@HomeActivity) {
                override fun getItemCount() = TABS.size
                override fun createFragment(position: Int): Fragment = when (position) {
                    0 -> HomeFragment()
                    1 -> UserNotesFragment()
                    2 -> HistoryFragment()
                    else -> ArticleListFragment()
                }
            }
        }
        (binding.f as BottomNavigationView).setOnItemSelectedListener { item ->
            val tab = TABS.indexOf(item.itemId)
            (binding.g as ViewPager2).setCurrentItem(tab, false)
            onTabChanged(tab)
            true
        }
        onTabChanged(currentTab)
        // The content the tabs show (user details, targets, trivia, categories, articles, meditations)
        // is loaded once the session's token is renewed (request 1).
        DataSyncContainer.syncDataFromServer(this, DataSyncContainer.SYNC_TYPE_ALL)
        UserAuthContainer.getAuthTokenFromServer()
        HomeTabSelector(this, 0).invoke() // the user feed (request 27); offline, a retry
        // The Notifications label opens the app's notification settings.
        binding.d.setOnClickListener { HomeTabSelector(this, 1).invoke() }
        // Without the notification permission, the notification info is shown; closing it asks for the permission.
        if (savedInstanceState == null && Build.VERSION.SDK_INT >= 33 &&
            checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
        ) NotificationInfoDialogFragment().also { it.dismissCallback = NotificationPermissionTask(this, true, 0) }
            .show(supportFragmentManager, "NotificationInfoDialogFragment")
        findViewById<android.view.View>(R.id.tvHomeAccount)!!.setOnClickListener { AccountDialogFragment().show(supportFragmentManager, "AccountDialogFragment") }
        scheduleReminders()
    }

    /** Back at the front (not on the first start, whose sync asks already), Home asks for the update data again, so a forced update is asked for again. */
    override fun onRestart() {
        super.onRestart()
        AppUpgradeContainer.getAppUpdateDataFromServer()
    }

    /** Records the tab now shown and tracks its screen. */
    fun onTabChanged(tab: Int) {
        currentTab = tab
        trackScreen(TAB_SCREENS[tab])
    }

    /** Opening the app restarts the reminders: the first is due 7 days from today, the last opened date. */
    fun scheduleReminders() {
        ViewUtils.saveString(this, "LastOpenedDate", SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date()))
        ViewUtils.storeInt(this, 7, "NotificationIdToSend")
        startService(Intent(this, NotificationService::class.java))
    }

    override fun onSyncComplete() {}

    /** The session could not be renewed: the user signs in again, once for all refused requests. */
    override fun onUnauthorized() {
        if (!isFinishing) navigateTo(LoginActivity::class.java)
    }

    override fun onForbidden() = onUnauthorized()

    companion object {
        private val TABS = listOf(R.id.btHome, R.id.btTalkingPoints, R.id.btHistory, R.id.btLearn)
        private val TAB_SCREENS = listOf("home_screen", "talking_points_screen", "history_screen", "learn_screen")
    }
}
