package app.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Toast
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.incyte.voicesofmpn.R
import com.zalrarix.incyte.containers.DeviceContainer
import com.zalrarix.incyte.models.IxsaVikListItem
import com.zalrarix.incyte.models.IxsaVikTarget
import com.zalrarix.incyte.models.CompletedAppointmentListItem
import com.zalrarix.incyte.models.NotificationList
import com.zalrarix.incyte.models.ProcedureModel
import com.zalrarix.incyte.models.Procedures
import com.zalrarix.incyte.models.SavedSymptomsListItem
import com.zalrarix.incyte.models.TriviaTrendsModelItem
import com.zalrarix.incyte.network.NetworkObject
import com.zalrarix.incyte.ui.factOrFiction.FactOrFictionActivity
import com.zalrarix.incyte.ui.home.HomeActivity
import app.AppInstance
import app.network.ApiUrls
import app.network.NetworkRequestHandler
import app.notification.NotificationDialogFragment
import app.history.HistoryFragment
import app.peldenor.HomeTabSelector
import app.ui.callbacks.RenderLambda
import app.ui.signup.ViewModelFactories
import app.dialog2.LaunchSource
import app.colors.ContextColors
import app.util.ViewUtils
import kotlin.math.roundToInt

/**
 * Each handler casts parent to one concrete type (HomeActivity, HistoryFragment or
 * FactOrFictionActivity), so a handler run with any other parent throws ClassCastException.
 */
class ResponseReceiver(@JvmField val parent: Any) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent) {}

    private fun handleHomeResult(intent: Intent?) {

        // A missing "requestid" extra gives 402, which matches no branch below, so the broadcast
        // is ignored. A null intent gives a null id and a null action, which also match nothing.
        val requestIdentifier: Int? = intent?.getIntExtra("requestid", 402)

        when (intent?.action) {

            "failure" -> {

                // Falls back to the localized unknown-error text when the broadcast has no
                // "response" message.
                val response = intent.getStringExtra("response")
                    ?: (parent as HomeActivity).getString(R.string.unknown_error_message)
                val responseStatusCode = intent.getStringExtra("responseStatusCode")

                when (requestIdentifier) {
                    2 -> {
                        (parent as HomeActivity).let { context ->

                            if (responseStatusCode == "404") {
                                val positiveButtonText = context.getString(R.string.update)
                                val negativeButtonText = null
                                val positiveButtonAction = HomeTabSelector(context, 1)
                                val negativeButtonAction = null

                                ViewUtils.showDialog(
                                    context = context,
                                    title = null,
                                    message = response,
                                    positive = positiveButtonText,
                                    negative = negativeButtonText,
                                    positiveListener = positiveButtonAction,
                                    negativeListener = negativeButtonAction,
                                    cancellable = false
                                )
                            } else {

                                val title = context.getString(R.string.error_label)
                                val positiveButtonText = context.getString(R.string.action_try_again)
                                val negativeButtonText = null
                                val positiveButtonAction = ViewModelFactories.factorySix
                                val negativeButtonAction = null

                                ViewUtils.showDialog(
                                    context = context,
                                    title = title,
                                    message = response,
                                    positive = positiveButtonText,
                                    negative = negativeButtonText,
                                    positiveListener = positiveButtonAction,
                                    negativeListener = negativeButtonAction,
                                    cancellable = false
                                )
                            }
                        }
                    }
                }
            }

            "success" -> {

                when (requestIdentifier) {
                    2 -> {
                        (parent as HomeActivity).let { context ->

                            ViewUtils.saveString(
                                context = context,
                                key = "userGuidName",
                                value = intent.getStringExtra("userGuidName").toString()

                            )

                            intent.getSerializableExtra("app_update_info")?.let {

                                // The update payload must be a HashMap. Any other Serializable
                                // type throws ClassCastException here.
                                val appUpdateMap = it as HashMap<*, *>
                                // Dismissing a dialog that is already open keeps a second update
                                // broadcast from stacking a new dialog on top of the old one.
                                if (context.appUpdateDialog?.isShowing == true)
                                    context.appUpdateDialog?.dismiss()
                                ViewUtils.showAppUpdate(
                                    context = context,
                                    appUpdateInfo = appUpdateMap,
                                    listener = RenderLambda.UNIT_FALSE
                                )
                            }


                        }
                        // Runs for every successful request 2, whether or not update info arrived.
                        DeviceContainer.saveDeviceInformation()
                    }

                    13 -> {

                        intent.getParcelableExtra<IxsaVikTarget>("TargetIxsaVikIntentKey")
                            .let {

                                (parent as HomeActivity).let { context ->

                                    val targetSheetVisibility = ViewUtils.getInt(
                                        context = context,
                                        key = "ShouldShowSetTargetScreen"
                                    )

                                    // ShouldShowSetTargetScreen is never changed here once it
                                    // holds 1. A target with type > 0 moves it to 2. A null target
                                    // or type <= 0 resets it to 0, except when it is already 2.
                                    // Example: stored 0 and target type 3 gives 2. A later null
                                    // target leaves it at 2.
                                    if (targetSheetVisibility != 1) {

                                        if (it != null && it.type > 0) {
                                            ViewUtils.saveInt(
                                                context = context, 2,
                                                key = "ShouldShowSetTargetScreen"
                                            )
                                        } else {
                                            if (targetSheetVisibility != 2)
                                                ViewUtils.saveInt(
                                                    context = context,
                                                    0,
                                                    "ShouldShowSetTargetScreen"
                                                )
                                        }
                                    }
                                }
                            }
                    }

                    27 -> {
                        (parent as HomeActivity).let {

                            // Only sets the flag. HomeActivity decides when to act on it.
                            it.reloadPending = true
                        }
                    }

                    49 -> {

                        (parent as HomeActivity).let {

                            // A successful request 49 chains request 50, whose result is handled
                            // in the next branch. The request is built with the application
                            // instance rather than the activity.
                            NetworkRequestHandler(AppInstance).execute(
                                NetworkObject(
                                    requestIdentifier = 50,
                                    requestUrl = ApiUrls.getNotificationUrl,
                                    fetchId = 0,
                                    newContext = AppInstance
                                )
                            )
                        }


                    }

                    50 -> {

                        intent.getParcelableExtra<NotificationList>("notificationIntentKey")?.let {

                            (parent as HomeActivity).let { context ->
                                it.notifications.forEach {
                                    // notificationShown limits this to one dialog per HomeActivity
                                    // instance. The first notification in the list is shown, and
                                    // the rest of the loop does nothing once the flag is set.
                                    if (!context.notificationShown) {
                                        context.trackScreen("auto_feedback_screen")
                                        if (it.type == 1) {
                                            // Types 1 and 2 record where the dialog was launched
                                            // from on the activity's own intent. Other types leave
                                            // any earlier "launchedFromKey" value in place.
                                            context.intent.putExtra(
                                                "launchedFromKey",
                                                LaunchSource.WHATS_NEW_NOTIFICATION_FROM_HOME.launchPath
                                            )

                                        }
                                        if (it.type == 2) {

                                            context.intent.putExtra(
                                                "launchedFromKey",
                                                LaunchSource.DISEASE_TYPE_NOTIFICATION_FROM_HOME.launchPath
                                            )
                                        }

                                        val dialog = NotificationDialogFragment(it)
                                        dialog.show(
                                            (context).supportFragmentManager,
                                            "NotificationMessageDialogue"
                                        )
                                        // Set after show() so later items in this loop, and later
                                        // broadcasts, are skipped.
                                        context.notificationShown = true

                                    }
                                }
                            }
                        }
                    }
                }
            }

        }
    }

    private fun handleDataLoaded(intent: Intent?) {

        val requestIdentifier: Int? = intent?.getIntExtra("requestid", 402)

        when (intent?.action) {

            "success" -> {

                // Requests 10, 11, 30 and 35 each advance currentStep exactly once, on success or
                // failure. currentStep therefore counts finished requests, not successful ones.
                // Each request reports to its own LiveData: true on success, false on failure.
                when (requestIdentifier) {
                    10 -> {

                        (parent as HistoryFragment).let { context ->
                            intent.getParcelableArrayListExtra<IxsaVikListItem>("IxsaVikListIntentKey")
                                .let {
                                    it?.let {
                                        // The flag is set whenever the extra is present, even for
                                        // an empty list.
                                        context.dataViewModel.symptoms =
                                            it as ArrayList<IxsaVikListItem>
                                        context.dataViewModel.isEmpty = true
                                    }
                                }

                            // Runs even when the list extra is missing, and the LiveData still
                            // receives true. setValue must be called on the main thread.
                            context.dataViewModel.currentStep++
                            context.dataViewModel.secondaryLiveData.setValue(true)
                        }
                    }

                    11 -> {

                        (parent as HistoryFragment).let { context ->

                            intent.getParcelableArrayListExtra<Procedures>("ProcedureListIntentKey")
                                .let { procedures ->
                                    procedures?.let {
                                        // Builds a flat list ordered by procedure type: all type 1
                                        // dates, then type 2, then type 3. Only the first group of
                                        // each type is read.
                                        val procedureList = arrayListOf<ProcedureModel>()
                                        val herloyemetoric = it.filter {

                                            it.procedureType == 1
                                        }

                                        val burntics = it.filter {
                                            it.procedureType == 2
                                        }
                                        val venicetta = it.filter {
                                            it.procedureType == 3
                                        }
                                        // first() throws NoSuchElementException when the response
                                        // has no group of that type. All three types must be
                                        // present.
                                        herloyemetoric.first().procedureData.forEach {
                                            val newprocedure =
                                                ProcedureModel(1, it.dateRecord)
                                            procedureList.add(newprocedure)

                                        }
                                        burntics.first().procedureData.forEach {
                                            val newprocedure =
                                                ProcedureModel(2, it.dateRecord)
                                            procedureList.add(newprocedure)


                                        }
                                        venicetta.first().procedureData.forEach {

                                            val newprocedure =
                                                ProcedureModel(3, it.dateRecord)
                                            procedureList.add(newprocedure)

                                        }

                                        context.dataViewModel.labels = procedureList
                                        context.dataViewModel.isSubmitted = true
                                    }
                                }

                            context.dataViewModel.currentStep++
                            context.dataViewModel.tertiaryLiveData.setValue(true)


                        }

                    }

                    30 -> {

                        (parent as HistoryFragment).let { context ->

                            intent.getParcelableArrayListExtra<CompletedAppointmentListItem>("CompletedAppointmentListIntentKey")
                                .let {
                                    it?.let {

                                        // Stored only when the extra is present. isError is set to
                                        // true together with the list.
                                        context.dataViewModel.items = it as ArrayList<CompletedAppointmentListItem>
                                        context.dataViewModel.isError = true
                                    }
                                }



                            context.dataViewModel.currentStep++
                            context.dataViewModel.primaryLiveData.setValue(true)


                        }
                    }

                    35 -> {

                        (parent as HistoryFragment).let { context ->

                            intent.getParcelableArrayListExtra<SavedSymptomsListItem>("SavedSymptomIntentKey")
                                .let {
                                    it?.let {
                                        // Stored only when the extra is present. isReady is set to
                                        // true together with the list.
                                        context.dataViewModel.options = it as ArrayList<SavedSymptomsListItem>
                                        context.dataViewModel.isReady = true
                                    }
                                }

                            context.dataViewModel.currentStep++
                            context.dataViewModel.quaternaryLiveData.setValue(true)
                        }
                    }
                }
            }

            "failure" -> {

                (parent as HistoryFragment).let { context ->

                    val response = intent.getStringExtra("response")
                        ?: context.getString(R.string.unknown_error_message)

                    // These failure branches mirror the success ones: the same step increment,
                    // with false posted to the matching LiveData.
                    when (requestIdentifier) {
                        10 -> {

                            context.dataViewModel.currentStep++
                            context.dataViewModel.secondaryLiveData.setValue(false)
                        }

                        11 -> {

                            context.dataViewModel.currentStep++
                            context.dataViewModel.tertiaryLiveData.setValue(false)
                        }

                        35 -> {

                            context.dataViewModel.currentStep++
                            context.dataViewModel.quaternaryLiveData.setValue(false)
                        }

                        30 -> {

                            context.dataViewModel.currentStep++
                            context.dataViewModel.primaryLiveData.setValue(false)
                        }
                    }

                }
            }

        }
    }

    private fun handleTriviaTrends(intent: Intent?) {
        val activity = parent as FactOrFictionActivity
        with(activity) {
            // The overlay is hidden before the action is checked, so it goes away on success, on
            // failure and on a null intent.
            loadingOverlay?.let { ViewUtils.setVisibility(it, View.GONE) }

        }

        val requestIdentifier: Int? = intent?.getIntExtra("requestid", 402)

        when (intent?.action) {

            "failure" -> {

                val response = intent.getStringExtra("response")
                    ?: activity.getString(R.string.unknown_error_message)
                // Failures show only a short toast. The indicators keep whatever state they had.
                Toast.makeText(activity, response, Toast.LENGTH_SHORT).show()
            }

            "success" -> {

                when (requestIdentifier) {
                    23 -> {
                        intent.getParcelableArrayListExtra<TriviaTrendsModelItem>("GetTriviaTrendsResponse")
                            .let { trivias ->


                                with(activity) {

                                    with(binding) {
                                        val factIndicator: LinearProgressIndicator = factIndicator
                                        val fictionIndicator: LinearProgressIndicator =
                                            fictionIndicator
                                        val factText = factText
                                        val fictionText = fictionText

                                        // A missing extra throws here. Two or more entries are
                                        // read as index 0 = FACT count and index 1 = FICTION
                                        // count, and any further entries are ignored. A single
                                        // entry shows a 100/0 split based on its answerOption. An
                                        // empty list throws IndexOutOfBoundsException in the else
                                        // branch.
                                        if (trivias!!.size > 1) {

                                            // Adding the counts to 0.0f turns them into Float, so
                                            // the division below is not integer division.
                                            var priorAnswer =
                                                (0.0f + trivias[1]!!.answerCount!!)
                                            var answer =
                                                0.0f + trivias[0]!!.answerCount!!

                                            factIndicator.setIndicatorColor(
                                                ContextColors.getColor(
                                                    activity,
                                                    R.color.accentColor
                                                )
                                            )

                                            factIndicator.trackColor =
                                                (
                                                        ContextColors.getColor(
                                                            activity,
                                                            R.color.progressBarFactTrackerColor
                                                        )
                                                        )


                                            fictionIndicator.setIndicatorColor(
                                                ContextColors.getColor(
                                                    activity,
                                                    R.color.alert_title
                                                )
                                            )



                                            fictionIndicator.trackColor =
                                                (
                                                        ContextColors.getColor(
                                                            activity,
                                                            R.color.progressBarTrackerColor
                                                        )

                                                        )


                                            // Each share is rounded on its own. Example: 1 FACT
                                            // and 7 FICTION give 12.5 and 87.5, which roundToInt
                                            // makes 13 and 88, a total of 101. Two zero counts
                                            // give 0/0 = NaN, and roundToInt throws
                                            // IllegalArgumentException.
                                            val percentageOne =
                                                ((answer / (priorAnswer + answer)) * 100.0f).roundToInt()
                                            val percentageTwo =
                                                ((priorAnswer / (priorAnswer + answer)) * 100.0f).roundToInt()

                                            factIndicator.progress = percentageOne
                                            fictionIndicator.progress = percentageTwo

                                            factText.text = "$percentageOne% FACT"
                                            fictionText.text = "$percentageTwo% FICTION"
                                        } else {

                                            // answerOption 0 shows all FICTION and 1 shows all
                                            // FACT. Any other value leaves the indicators and
                                            // texts unchanged.
                                            when (trivias[0].answerOption) {
                                                0 -> {

                                                    fictionIndicator.setIndicatorColor(
                                                        ContextColors.getColor(
                                                            activity,
                                                            R.color.alert_title
                                                        )
                                                    )
                                                    factIndicator.setIndicatorColor(
                                                        ContextColors.getColor(
                                                            activity,
                                                            R.color.accentColor
                                                        )
                                                    )
                                                    factIndicator.trackColor =
                                                        (
                                                                ContextColors.getColor(
                                                                    activity,
                                                                    R.color.progressBarFactTrackerColor
                                                                )

                                                                )

                                                    // Only the fiction indicator's progress is set in
                                                    // this branch.
                                                    fictionIndicator.progress = 100
                                                    factText.text = "0% FACT"
                                                    fictionText.text = "100% FICTION"


                                                }

                                                1 -> {


                                                    factIndicator.setIndicatorColor(
                                                        ContextColors.getColor(
                                                            activity,
                                                            R.color.accentColor
                                                        )
                                                    )
                                                    fictionIndicator.setIndicatorColor(
                                                        ContextColors.getColor(
                                                            activity,
                                                            R.color.alert_title
                                                        )
                                                    )
                                                    fictionIndicator.trackColor =
                                                        (
                                                                ContextColors.getColor(
                                                                    activity,
                                                                    R.color.progressBarTrackerColor
                                                                )

                                                                )

                                                    // Only the fact indicator's progress is set in this
                                                    // branch.
                                                    factIndicator.progress = 100
                                                    factText.text = "100% FACT"
                                                    fictionText.text = "0% FICTION"


                                                }

                                            }
                                        }
                                    }
                                }
                            }
                    }
                }
            }

        }
    }
}
