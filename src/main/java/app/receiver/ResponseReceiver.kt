package app.receiver

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Toast
import app.actions.DialogConfirmListener
import app.ixsavik.IxsaVikAction
import app.dialog2.LaunchSource
import app.functions.setVisibility
import app.functions.showDialog
import app.functions.showView
import app.functions.trackEvent
import app.listeners.TabSelectedListener
import app.types.InAppMessageType
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.incyte.voicesofmpn.R
import com.zalrarix.incyte.IncyteApplication
import com.zalrarix.incyte.containers.user.UserContainer
import com.zalrarix.incyte.models.IxsaVikClassModel
import com.zalrarix.incyte.models.IxsaVikTarget
import com.zalrarix.incyte.models.HematocritModel
import com.zalrarix.incyte.models.HemoglobinModel
import com.zalrarix.incyte.models.PlateletCountModel
import com.zalrarix.incyte.models.TargetIxsaVikModel
import com.zalrarix.incyte.models.WbcLeukocytesModel
import com.zalrarix.incyte.ui.ixsaVikScreens.AllIxsaVikHistoryActivity
import com.zalrarix.incyte.ui.ixsaVikScreens.CreateIxsaVikActivity
import com.zalrarix.incyte.ui.inAppMessage.InAppMessageActivity

// Handles the broadcast results for the blood count history and create screens,
// updating their lists, tabs, targets and messages.
class ResponseReceiver(val host: Any, val kind: Int) : BroadcastReceiver() {

    /**
     * Only the two blood count screens are handled. Broadcasts for any other host are ignored.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        when (host) {
            is AllIxsaVikHistoryActivity -> handleHistoryResult(intent)
            is CreateIxsaVikActivity -> handleCreateResult(intent)
            else -> return
        }
    }

    // Results for the blood count history screen
    private fun handleHistoryResult(intent: Intent?) {
        if (intent == null) return
        val activity = host as AllIxsaVikHistoryActivity
        // A missing requestid falls back to 402, which matches no branch, so the broadcast is
        // ignored.
        val code = intent.getIntExtra("requestid", 402)
        when (intent.action) {
            "success" -> {
                when (code) {
                    13 ->
                        handleTargetList(activity, intent)

                    10 ->
                        handleHistoryList(activity, intent)
                }
            }

            "failure" -> if (code == 13) {
                val message = intent.getStringExtra("response")
                    ?: activity.getString(R.string.unknown_error_message)
                activity.emptyView?.let { setVisibility(it, View.GONE) }
                activity.emptyView?.bringToFront()
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun handleTargetList(
        activity: AllIxsaVikHistoryActivity,
        intent: Intent
    ) {
        // Stores the target before any list is built: history models copy targetIxsaVik when
        // they are created, so a list result (10) arriving before this target result (13) leaves
        // those models with a null target.
        activity.targetIxsaVik =
            intent.getParcelableExtra("TargetIxsaVikIntentKey") as IxsaVikTarget?
        activity.showMessage("", "")
    }

    private fun handleHistoryList(
        activity: AllIxsaVikHistoryActivity,
        intent: Intent
    ) {
        activity.emptyView?.let { setVisibility(it, View.GONE) }
        activity.emptyView?.bringToFront()

        activity.ixsaVikList = intent.getParcelableArrayListExtra(
            "IxsaVikListIntentKey"
        )

        // Clear and repopulate the value lists for each blood count type
        activity.hemoglobinList?.clear()
        activity.hematocritList?.clear()
        activity.wbcList?.clear()
        activity.plateletList?.clear()

        // A null or zero value counts as no reading, so that entry is left out of that type's list
        // while the other types still get it.
        activity.ixsaVikList?.forEach { ixsaVik ->
            if (ixsaVik.hemoglobin != null && ixsaVik.hemoglobin != 0.0) {
                activity.hemoglobinList?.add(
                    HemoglobinModel(
                        ixsaVik.testDate,
                        ixsaVik.hemoglobin,
                        activity.targetIxsaVik?.hemoglobin
                    )
                )
            }
            if (ixsaVik.hematocrit != null && ixsaVik.hematocrit != 0.0) {
                activity.hematocritList?.add(
                    HematocritModel(
                        ixsaVik.testDate,
                        ixsaVik.hematocrit,
                        activity.targetIxsaVik?.hematocrit
                    )
                )
            }
            if (ixsaVik.wbcLeukocytes != null && ixsaVik.wbcLeukocytes != 0.0) {
                activity.wbcList?.add(
                    WbcLeukocytesModel(
                        ixsaVik.testDate,
                        ixsaVik.wbcLeukocytes,
                        activity.targetIxsaVik?.wbcLeukocytes
                    )
                )
            }
            if (ixsaVik.plateletCount != null && ixsaVik.plateletCount != 0) {
                activity.plateletList?.add(
                    PlateletCountModel(
                        ixsaVik.testDate,
                        ixsaVik.plateletCount,
                        activity.targetIxsaVik?.plateletCount
                    )
                )
            }
        }

        // Setup tabs based on user's MPN type
        val elvoTor = UserContainer.getUserDetails()?.elvoTor

        // Any other elvoTor, including null, leaves tabTitles as it was.
        when (elvoTor) {
            1 -> {
                activity.tabTitles.clear()
                activity.tabTitles.add(activity.resources.getString(R.string.hematocrit))
                activity.tabTitles.add(activity.resources.getString(R.string.wbc_count))
                activity.tabTitles.add(activity.resources.getString(R.string.platelet_count))
                // hemoglobinList must be non-null here, or the !! throws. The hemoglobin tab is
                // only added when at least one nonzero reading was found.
                if (activity.hemoglobinList?.size!! > 0) {
                    activity.tabTitles.add(activity.resources.getString(R.string.hemoglobin))
                }
            }

            2 -> {
                activity.tabTitles.clear()
                activity.tabTitles.add(activity.resources.getString(R.string.platelet_count))
                activity.tabTitles.add(activity.resources.getString(R.string.hematocrit))
                activity.tabTitles.add(activity.resources.getString(R.string.wbc_count))
                if (activity.hemoglobinList?.size!! > 0) {
                    activity.tabTitles.add(activity.resources.getString(R.string.hemoglobin))
                }
            }

            3 -> {
                activity.tabTitles.clear()
                activity.tabTitles.add(activity.resources.getString(R.string.hemoglobin))
                activity.tabTitles.add(activity.resources.getString(R.string.hematocrit))
                activity.tabTitles.add(activity.resources.getString(R.string.wbc_count))
                activity.tabTitles.add(activity.resources.getString(R.string.platelet_count))
            }
        }

        activity.binding.tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
        // Tabs are only created when the layout is empty, so later results keep the tabs from the
        // first call even if tabTitles now differs in order or length.
        if (activity.binding.tabLayout.tabCount == 0) {
            for (title in activity.tabTitles) {
                val tab = activity.binding.tabLayout.newTab()
                tab.text = title
                activity.binding.tabLayout.addTab(tab)
            }
        }

        activity.binding.tabLayout.addOnTabSelectedListener(
            TabSelectedListener(activity, 2)
        )

        activity.refreshTabs()
    }

    // Results for the create blood count screen
    private fun handleCreateResult(intent: Intent?) {
        val activity = host as CreateIxsaVikActivity
        // Hidden before the null check, so the progress view goes away even when the broadcast
        // carries no intent.
        activity.progressView?.let { setVisibility(it, View.GONE) }

        if (intent == null) return
        val code = intent.getIntExtra("requestid", 402)
        when (intent.action) {
            "success" -> {
                when (code) {
                    13 ->
                        handleTargetList(activity, intent)

                    10 ->
                        handleHistoryList(activity, intent)

                    15 ->
                        handleTargetSave(activity, intent)

                    // Navigates to 2 when earlier counts exist, otherwise to 3.
                    14 ->
                        if (activity.hasPreviousCounts) {
                            activity.navigate(2)
                        } else {
                            activity.navigate(3)
                        }

                    9 ->
                        handleIxsaVikAfbSave(activity, intent)
                }
            }

            "failure" -> handleFailure(activity, intent)
        }
    }

    private fun handleTargetList(
        activity: CreateIxsaVikActivity,
        intent: Intent
    ) {
        if (!activity.isEditMode && !activity.hasExistingCounts) {
            showView(activity.binding.editTextButton)
        }

        val target =
            intent.getParcelableExtra("TargetIxsaVikIntentKey") as IxsaVikTarget?
        if (target != null && target.type > 0) {
            activity.binding.editTextButton.text = activity.getString(R.string.edit_targets)
            activity.targetModel = TargetIxsaVikModel(
                target.hemoglobin,
                target.hematocrit,
                target.wbcLeukocytes,
                target.plateletCount
            )
        } else {
            activity.binding.editTextButton.text = activity.getString(R.string.set_target)
        }

        // In return-result or edit mode, the targets are saved again as soon as they have loaded.
        if (activity.returnResult || activity.isEditMode) {
            val targetModel = activity.buildTargets()
            activity.saveTargets(targetModel)
        }
    }

    private fun handleHistoryList(
        activity: CreateIxsaVikActivity,
        intent: Intent
    ) {
        val list =
            intent.getParcelableArrayListExtra<IxsaVikClassModel>("IxsaVikListIntentKey")
        if (list != null) {
            // Exactly one existing count asks the user what to do. With several, the last complete
            // one is kept.
            if (list.size == 1) {
                activity.showDialog(
                    activity.getString(R.string.existing_blood_count_title),
                    activity.getString(R.string.existing_blood_count_message),
                    activity.getString(R.string.symptom_exists_dialog_positive_button),
                    IxsaVikAction(activity, 2),
                    activity.getString(R.string.existing_blood_count_positive_button),
                    DialogConfirmListener(1, activity, list),
                    activity.getString(R.string.cancel),
                    IxsaVikAction(activity, 3)
                )
            } else {
                for (item in list) {
                    // A count qualifies only if it has a date, a positive type and all four values
                    // above zero. If none qualify, existingCount keeps its previous value.
                    if ((item.testDate.isNotEmpty()) &&
                        (item.type ?: 0) > 0 &&
                        (item.hemoglobin ?: 0.0) > 0 &&
                        (item.hematocrit ?: 0.0) > 0 &&
                        (item.wbcLeukocytes ?: 0.0) > 0 &&
                        (item.plateletCount ?: 0) > 0
                    ) {
                        activity.existingCount = item
                    }
                }
            }
            // An empty list means no counts remain. If there were counts before, the previous
            // flags are set before hasExistingCounts is cleared, so the later navigation and
            // status still treat this as an update.
            if (list.isEmpty()) {
                if (activity.hasExistingCounts) {
                    activity.hasPreviousCounts = true
                    activity.hasPreviousTargets = true
                }
                activity.hasExistingCounts = false
                activity.resetForm()
                activity.refreshUi()
            }
        }
    }

    private fun handleTargetSave(
        activity: CreateIxsaVikActivity,
        intent: Intent
    ) {
        trackEvent(activity, 2, "ShouldShowSetTargetScreen")
        // finish() does not return, so the reset steps below still run on the closing screen. The
        // snackbar is skipped because returnResult is true.
        if (activity.returnResult) {
            val resultIntent = Intent()
            resultIntent.putExtra("resultCode", 111)
            resultIntent.putExtra(
                "shouldShowTargetSetMessage",
                activity.shouldShowTargetSetMessage
            )
            resultIntent.putExtra(
                "actionPerformed",
                "BLOOD_COUNT_TARGET_UPDATED"
            )
            activity.setResult(Activity.RESULT_OK, resultIntent)
            activity.finish()
        }
        val savedTarget =
            intent.getParcelableExtra("CreateTargetIxsaVikKey") as TargetIxsaVikModel?
        if (!activity.returnResult && savedTarget != null) {
            // The flag picks the message: "created" when it is set, "updated" otherwise.
            if (activity.shouldShowTargetSetMessage) {
                val snackbar = Snackbar.make(
                    activity.binding.root,
                    activity.getString(R.string.target_blood_count_created),
                    Snackbar.LENGTH_SHORT
                )
                snackbar.setBackgroundTint(
                    IncyteApplication.getAppContext().getColor(R.color.snackbar_color)
                )
                snackbar.show()
            } else {
                val snackbar = Snackbar.make(
                    activity.binding.root,
                    activity.getString(R.string.blood_count_target_updated),
                    Snackbar.LENGTH_SHORT
                )
                snackbar.setBackgroundTint(
                    IncyteApplication.getAppContext().getColor(R.color.snackbar_color)
                )
                snackbar.show()
            }
        }
        // clearState runs before refreshUi and resetForm, so the UI is redrawn from cleared state.
        // The saved and updated flags are reset last.
        activity.isEditMode = false
        CreateIxsaVikActivity.clearState(activity)
        activity.refreshUi()
        activity.resetForm()
        activity.wasSaved = false
        activity.wasUpdated = false
    }

    private fun handleIxsaVikAfbSave(
        activity: CreateIxsaVikActivity,
        intent: Intent
    ) {
        val created =
            intent.getParcelableExtra("CreateIxsaVikIntentKey") as IxsaVikClassModel?
        if (created != null) {
            // afbResourceIds must be an ArrayList or null for the cast below. A null or empty list
            // skips the message screen.
            if ((created.afbResourceIds?.size ?: 0) > 0) {
                activity.navigate(4)
                val intent1 = Intent(activity, InAppMessageActivity::class.java)
                intent1.putIntegerArrayListExtra(
                    "inAppMessageIds",
                    created.afbResourceIds as ArrayList<Int?>?
                )
                intent1.putExtra(
                    "inAppMessageType",
                    InAppMessageType.IxsavikInAppMessage
                )
                // Status is 2 when this screen had counts before, otherwise 1.
                if (activity.hasExistingCounts || activity.hasPreviousCounts) {
                    intent1.putExtra("createUpdateIxsavikStatus", 2)
                } else {
                    intent1.putExtra("createUpdateIxsavikStatus", 1)
                }
                intent1.putExtra(
                    "launchedFromKey",
                    LaunchSource.IN_APP_MESSAGE_FROM_IXSAVIK.launchPath
                )
                activity.startActivity(intent1)
                // The message screen replaces this one, so the create screen is closed after
                // launching it.
                activity.finish()
            } else if (activity.hasExistingCounts || activity.hasPreviousCounts) {
                activity.navigate(2)
            } else {
                activity.navigate(1)
            }
        }
    }

    private fun handleFailure(
        activity: CreateIxsaVikActivity,
        intent: Intent
    ) {
        // Falls back to the generic error text when the broadcast has no response string.
        val error = intent.getStringExtra("response")
            ?: activity.getString(R.string.unknown_error_message)
        showView(activity.binding.errorView)
        activity.binding.errorText.text = error
    }
}
