package com.zalrarix.incyte.ui.mindfulness

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.w_2
import androidx.core.app.ActivityCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.meditation.MeditationAdapter
import app.callbacks.DispatchFunction
import app.meditation.MeditationBottomSheet
import app.meditation.MeditationCallback
import app.util.ViewUtils
import com.zalrarix.incyte.containers.learn.ArticleContainer
import app.meditation.MeditationPlayerDialog
import app.meditation.MeditationViewModel
import com.google.android.material.tabs.TabLayout
import com.incyte.voicesofmpn.R
import com.zalrarix.incyte.containers.mindfulness.MeditationContainer
import com.zalrarix.incyte.models.Category
import com.zalrarix.incyte.models.MeditationData
import com.zalrarix.incyte.ui.core.BaseActivity

/** Meditations. */
class MeditationActivity : BaseActivity() {

    /** "<meditation id>/<type>" of the meditation the player shows, while it shows one. */
    var screenContentId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_meditation)
        binding = w_2(ActivityCompat.requireViewById(this, android.R.id.content), null,
            findViewById<TabLayout>(R.id.tabLayout), findViewById<RecyclerView>(R.id.rvMeditation), null, null, 14)
        (binding.e as RecyclerView).adapter = adapter
        adapter.listener = MeditationCallback(this, 2)
        bottomSheet.onOptionSelected = MeditationCallback(this, 1)
        receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                if (intent.getIntExtra("requestid", 402) != 32) return
                progressOverlay?.visibility = View.GONE
                if (intent.action == "success") showTopics()
                else ViewUtils.showDialog(this@MeditationActivity, message = intent.getStringExtra("response"),
                    positive = getString(R.string.action_try_again), positiveListener = DispatchFunction(this@MeditationActivity, 11))
            }
        }
        loadMeditation(this)
    }

    /** One tab for each topic of the meditations' category; choosing a tab lists that topic's meditations. */
    private fun showTopics() {
        meditationList = MeditationContainer.getMeditationListFromRealm()
        category = ArticleContainer.getCategoryListFromRealm().firstOrNull { it.categoryId == meditationList.firstOrNull()?.category }
        val tabs = binding.d as TabLayout
        tabs.clearOnTabSelectedListeners()
        tabs.removeAllTabs()
        category?.topics?.forEach { tabs.addTab(tabs.newTab().setText(it.title)) }
        tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) { MeditationCallback(this@MeditationActivity, 0).m(true) }
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        MeditationCallback(this, 0).m(true)
    }

    companion object {
        /** Asks the server for the meditations. */
        @JvmStatic
        fun loadMeditation(activity: MeditationActivity) {
            activity.progressOverlay?.visibility = View.VISIBLE
            MeditationContainer.getMeditationResourceFromServer()
        }

        /** Shows the player for the meditation at the view model's position. */
        @JvmStatic
        fun openPlayer(activity: MeditationActivity) {
            // Closing the player reloads the list, which then shows the meditation as played.
            MeditationPlayerDialog().apply { flinch = { MeditationCallback(activity, 0).m(it) } }
                .show(activity.supportFragmentManager, "MeditationPlayerDialog")
        }
    }

    /** The views: the root, the topic tabs (d) and the list (e). */
    lateinit var binding: w_2

    /** Every meditation stored on the device. */
    @JvmField
    var meditationList: ArrayList<MeditationData> = ArrayList()

    /** The meditations' category, whose topics the tabs show in order. */
    @JvmField
    var category: Category? = null

    /** The list of the chosen topic's meditations. */
    @JvmField
    val adapter = MeditationAdapter()

    /** The options sheet of the chosen meditation; one instance serves every choice. */
    @JvmField
    val bottomSheet = MeditationBottomSheet()

    /** Shared with the player and the options sheet. */
    @JvmField
    val viewModel: Lazy<MeditationViewModel> = lazy { ViewModelProvider(this).get(MeditationViewModel::class.java) }

    /** The stored meditations of the topic titled [topicTitle]. */
    fun filterMeditations(topicTitle: String): ArrayList<MeditationData> {
        val topicId = category?.topics?.firstOrNull { it.title == topicTitle }?.topicId
        return ArrayList(meditationList.filter { it.topicId?.contains(topicId) == true })
    }
}
