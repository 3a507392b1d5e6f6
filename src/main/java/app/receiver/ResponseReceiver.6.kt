package app.receiver

import actions.DialogCallbacks
import app.activitygoals.ActivityOrderComparator
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import app.callbacks.DispatchFunction
import com.google.android.material.snackbar.Snackbar
import com.incyte.voicesofmpn.R
import com.zalrarix.incyte.containers.DeviceContainer
import com.zalrarix.incyte.containers.appointment.AppointmentContainer
import com.zalrarix.incyte.containers.learn.ArticleContainer
import com.zalrarix.incyte.containers.user.UserContainer
import com.zalrarix.incyte.models.ActivityImpact
import com.zalrarix.incyte.models.ApiSuccessResponse
import com.zalrarix.incyte.models.AppointmentModel
import com.zalrarix.incyte.models.NotificationPreference
import com.zalrarix.incyte.models.RecentActivity
import com.zalrarix.incyte.models.UserDetailsModel
import com.zalrarix.incyte.ui.SplashActivity
import com.zalrarix.incyte.ui.account.DeleteAccountActivity
import com.zalrarix.incyte.ui.account.ProfileActivity
import com.zalrarix.incyte.ui.activityGoals.ActivityGoals
import com.zalrarix.incyte.ui.allActivityScreen.AllActivities
import com.zalrarix.incyte.ui.appointment.CreateOrEditAppointmentActivity
import com.zalrarix.incyte.ui.checkEmail.CheckEmailActivity
import com.zalrarix.incyte.ui.core.BaseActivity
import com.zalrarix.incyte.ui.createAccount.SignupActivity
import com.zalrarix.incyte.ui.gettingStarted.GettingStartedActivity
import com.zalrarix.incyte.ui.inAppMessage.InAppMessageActivity
import com.zalrarix.incyte.ui.loginAccount.LoginActivity
import app.dialog.TrackingReminderDialogFragment
import app.dialogs.AccountDialogFragment
import app.dialogs.UpdateNameDialog
import app.types.InAppMessageType
import app.model.Analytics
import app.model.UserCredential
import app.elvotor.UpdateElvoTorDialogFragment
import app.dialog2.LaunchSource
import password.ChangePasswordDialogFragment
import session.Session
import app.sorting.DateSortComparator
import app.sorting.PastAppointmentFragment
import app.sorting.UpcomingAppointmentFragment
import util.hide
import util.show
import util.showDialog
import util.showUpdate
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Locale

/**
 * Each instance serves one screen. `mode` picks the branch, and `controller` is cast to that
 * branch's type without a check, so a mismatched pair throws ClassCastException on the first
 * broadcast. Most branches read the action ("success" or "failure") and the "requestid" extra.
 */
class ResponseReceiver(val mode: Int, val controller: Any) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        when (mode) {
            0 -> {
                // `kind` does not change the outcome: every value leads to `refresh(true)`.
                val observer = controller as ModeObserver
                val owner = observer.owner
                when (observer.kind) {
                    0 -> owner.refresh(true)
                    else -> owner.refresh(true)
                }
            }
            1 -> {
                val fragment = controller as AccountDialogFragment
                // The overlay is hidden before the action is inspected, so it clears for every
                // broadcast, including unknown actions and a null intent.
                fragment.progressOverlay?.visibility = View.GONE
                // 402 is the fallback when "requestid" is absent. It matches no id handled here,
                // so such a broadcast falls through without effect. A null intent gives a null
                // action and lands in `else`.
                val reqId = intent?.getIntExtra("requestid", 402)
                when (intent?.action) {
                    "success" -> when (reqId) {
                        47 -> {
                            // The session is cleared before navigating, so it is already empty by
                            // the time SplashActivity starts.
                            Session.clear()
                            (fragment.requireActivity() as BaseActivity)
                                .navigateTo(SplashActivity::class.java)
                        }
                        else -> {}
                    }
                    "failure" -> {
                        // Without a "response" extra, the generic unknown-error text is shown.
                        val mResponse =
                            intent?.getStringExtra("response") ?: fragment.getString(
                                R.string.unknown_error_message
                            )
                        Toast.makeText(fragment.requireContext(), mResponse, Toast.LENGTH_SHORT).show()
                    }
                    else -> {}
                }

            }

            2 -> {
                val profile = controller as ProfileActivity
                profile.progressOverlay?.visibility = View.GONE
                val reqId = intent?.getIntExtra("requestid", 402)
                when (intent?.action) {
                    "success" -> {
                        when (reqId) {
                            // Requests 17 and 20 share one update path, since both return the full
                            // user details under "UpdateDetailsKey".
                            17, 20 -> {
                                val updatedUserDetails = intent?.getParcelableExtra<UserDetailsModel?>(
                                    "UpdateDetailsKey")
                                updatedUserDetails?.let { user ->
                                    profile.viewModel().userDetails.apply {
                                        // The email is taken from UserContainer, not from the
                                        // broadcast payload. It becomes "" when no stored details
                                        // exist.
                                        emailId = UserContainer.getUserDetails()?.emailId ?: ""
                                        firstName = user.firstName
                                        lastName = user.lastName
                                        mobileNumber = user.mobileNumber
                                        elvoTor = user.elvoTor
                                        // A missing preference is replaced with an all-off
                                        // default, so the view model never holds null here.
                                        notificationPreference = user.notificationPreference ?: NotificationPreference(false, false, 0)
                                        isAppointmentRemind = user.isAppointmentRemind
                                    }
                                    val nameAndEmailId = UserContainer.getUserDetails()?.emailId
                                    profile.binding.emailText.text = nameAndEmailId
                                    // For example, "Ada" and "Lee" show as "Ada Lee".
                                    // `String.format` prints a null name as "null".
                                    profile.binding.nameText.text = (String.format(
                                        "%s %s",
                                        user.firstName,
                                        user.lastName)
                                            )


                                    // Only types 1 to 3 have a label. Any other value, including
                                    // 0, clears the text.
                                    profile.binding.elvoTorText.text = when (user.elvoTor) {
                                        1 -> profile.getString(R.string.polycythemia_vera_pv)
                                        2 -> profile.getString(R.string.essential_thrombocythemia_et)
                                        3 -> profile.getString(R.string.myelofibrosis_mf)
                                        else -> {""}
                                    }
                                    profile.binding.appointmentRemindCheckbox.isChecked = user.isAppointmentRemind
                                }
                            }
                            52 -> {
                                profile.startActivity(Intent(profile, DeleteAccountActivity::class.java))
                            }
                        }
                    }
                    "failure" -> {
                        // Unlike the other screens, there is no fallback message here. An absent
                        // or empty response shows nothing.
                        val mResponse = intent?.getStringExtra("response")
                        if (!mResponse.isNullOrEmpty()) {
                            Toast.makeText(profile, mResponse, Toast.LENGTH_LONG).show()
                        }
                    }
                    else -> {}
                }
            }
            3 -> {
                val dialog = controller as UpdateNameDialog
                dialog.progressOverlay?.visibility = View.GONE
                val reqId = intent?.getIntExtra("requestid", 402)
                when (intent?.action) {
                    "success" -> {
                        when (reqId) {
                            20 -> {
                                dialog.dismiss()
                                dialog.getViewModel().nameUpdate.value = true
                            }
                        }
                    }
                    "failure" -> {
                        val mResponse = intent?.getStringExtra("response") ?: dialog.getString(R.string.unknown_error_message)
                        Toast.makeText(dialog.requireContext(), mResponse, Toast.LENGTH_SHORT).show()
                    }
                    else -> {}
                }
            }
            4 -> {
                val dialog = controller as UpdateElvoTorDialogFragment
                dialog.progressOverlay?.visibility = View.GONE
                val reqId = intent?.getIntExtra("requestid", 402)
                when (intent?.action) {
                    "success" -> {
                        when (reqId) {
                            20 -> {
                                dialog.viewModel.value.mpnUpdate.value = true
                                // The article container is told the MPN type changed before the
                                // dialog closes, on every successful request 20.
                                ArticleContainer.elvoTorChanged(true)
                                val updatedUserDetails =
                                    intent?.getParcelableExtra<UserDetailsModel?>("UpdateDetailsKey")
                                val inAppMessageID = updatedUserDetails?.afbResourceId
                                // The in-app message opens only when both the payload and its
                                // `afbResourceId` exist. Otherwise the dialog just dismisses after
                                // the flags are set.
                                if (updatedUserDetails != null && inAppMessageID != null) {
                                    val inAppMessageIntent = Intent(
                                        dialog.context,
                                        InAppMessageActivity::class.java).apply {
                                        putExtra(
                                            "inAppMessageType",
                                            InAppMessageType.MpnInAppMessage
                                        )
                                        putExtra(
                                            "mpnInAppMessageIds",
                                            inAppMessageID
                                        )
                                        putExtra("mpnUpdateStatus", 1)
                                        putExtra(
                                            "launchedFromKey",
                                            LaunchSource.BLOOD_COUNT_FROM_PROFILE.launchPath
                                        )
                                    }
                                    // The activity is started while the dialog is still attached.
                                    // `startActivity` on a fragment throws IllegalStateException
                                    // once it is detached, so moving `dismiss()` above this line
                                    // would break it.
                                    dialog.startActivity(inAppMessageIntent)
                                }
                                dialog.dismiss()
                            }
                        }
                    }
                    "failure" -> {
                        val mResponse = intent?.getStringExtra("response") ?: dialog.getString(R.string.unknown_error_message)
                        Toast.makeText(dialog.requireContext(), mResponse, Toast.LENGTH_SHORT).show()
                    }
                    else -> {}
                }
            }
            5 -> {
                val dialog = controller as ChangePasswordDialogFragment
                dialog.progressOverlay?.visibility = View.GONE
                val reqId = intent?.getIntExtra("requestid", 402)
                when (intent?.action) {
                    "success" -> {
                        when (reqId) {
                            31 -> {
                                dialog.dismiss()
                                dialog.viewModel.value.passwordUpdate.value = true
                            }
                        }
                    }
                    "failure" -> {
                        val mResponse = intent?.getStringExtra("response") ?: dialog.getString(R.string.unknown_error_message)
                        // `requireContext()` throws once the fragment is detached, so the toast is
                        // skipped for a late response.
                        if (dialog.isAdded) {
                            Toast.makeText(dialog.requireContext(),mResponse,Toast.LENGTH_LONG).show()
                        }
                    }
                    else -> {}
                }
            }
            6 -> {
                val dialog = controller as TrackingReminderDialogFragment
                dialog.progressOverlay?.visibility = View.GONE
                val reqId = intent?.getIntExtra("requestid", 402)
                when (intent?.action) {
                    "success" -> {
                        when (reqId) {
                            20 -> {
                                dialog.applyAndDismiss(true)
                            }
                        }
                    }
                    "failure" -> {
                        val mResponse = intent?.getStringExtra("response") ?: dialog.getString(R.string.unknown_error_message)
                        Toast.makeText(dialog.requireContext(),mResponse,Toast.LENGTH_SHORT).show()
                    }
                    else -> {}
                }
            }
            7 -> {
                val goals = controller as ActivityGoals
                goals.progressOverlay?.visibility = View.GONE
                val reqId = intent?.getIntExtra("requestid", 402)
                when (intent?.action) {
                    "success" -> when (reqId) {
                        38 -> {
                            val recentActivity =
                                intent?.getParcelableExtra<RecentActivity>("RecentActivityIntentKey")
                            // With no payload, the current list is kept and still re-sorted and
                            // resubmitted below.
                            recentActivity?.let {
                                goals.activities = it.activities
                            }
                            // Sorts in place, comparing names case-insensitively. The view model
                            // and adapter below receive this same ordered list.
                            goals.activities.sortWith(
                                ActivityOrderComparator(
                                    String.CASE_INSENSITIVE_ORDER,
                                    0
                                )
                            )
                            goals.viewModel.activityGoals = goals.activities
                            // `activities` was sorted in place, so the adapter may get the same
                            // list instance it already holds. A list adapter that diffs by
                            // identity would draw nothing in that case, and `notifyDataSetChanged`
                            // forces the rebind.
                            goals.adapter.submitList(goals.activities)
                            goals.adapter.apply {
                                notifyDataSetChanged()
                            }
                        }
                        43 -> {
                            val string = goals.resources
                                .getString(R.string.activity_goals_saved)
                            val mSnackbarView = goals.binding.root
                            val snackbar = Snackbar.make(mSnackbarView, string, Snackbar.LENGTH_SHORT)
                            snackbar.setBackgroundTint(ContextCompat.getColor(snackbar.context, R.color.snackbar_color))
                            snackbar.show()

                            // The snackbar is shown before finishing, and both happen only on a
                            // successful save (request 43).
                            goals.finishWithResult()
                        }
                    }
                    "failure" -> {
                        val resMesssage = intent?.getStringExtra("response")?:
                        goals.getString(R.string.unknown_error_message)

                        // Only requests 38 and 43 toast on failure. Any other id fails silently,
                        // with the overlay already hidden above.
                        when (reqId) {
                            38 -> {
                                goals.progressOverlay?.visibility  = View.GONE
                                Toast.makeText(goals,
                                resMesssage, Toast.LENGTH_SHORT).show()
                            }
                            43 -> {
                                Toast.makeText(goals,
                                    resMesssage, Toast.LENGTH_SHORT).show()
                            }
                        }
                    }
                    else -> {}
                }
            }
            // This mode does not hide the overlay up front. It is hidden only when request 42
            // succeeds.
            8 -> {
                val reqId = intent?.getIntExtra("requestid", 402)
                when (intent?.action) {
                    "success" -> {
                        when (reqId) {
                            42 -> {
                                val activities = controller as AllActivities
                                activities.progressOverlay?.visibility  = View.GONE
                                activities.progressOverlay?.bringToFront()
                                val activitySummary = intent?.getParcelableExtra<ActivityImpact>("ActivitySummaryKey")
                                // A null summary and an empty activity list both show the
                                // empty-state view.
                                if (activitySummary?.activities.isNullOrEmpty()) {
                                    activities.binding.let {
                                        it.clNoAllActivityResult.show()
                                        it.rvAllActivities.hide()
                                    }
                                } else {
                                    activities.binding.let {
                                        it.clNoAllActivityResult.hide()
                                        it.rvAllActivities.show()
                                        it.rvAllActivities.scrollToPosition(0)
                                    }
                                    // Rows are ordered by date, then by activity for equal dates.
                                    // The list is scrolled to the top first so the new first row
                                    // is visible.
                                    activities.adapter.submitList(activitySummary?.activities?.sortedWith(compareBy({ it.date }, { it.activity })))
                                }
                            }
                            else -> {}
                        }
                    }

                    "failure" -> {
                        val resMesssage = intent?.getStringExtra("response") ?: (controller as AllActivities).getString(
                            R.string.unknown_error_message)

                    }
                    else -> {}
                }
            }
            9 -> {
                val activity = controller as CreateOrEditAppointmentActivity
                activity.progressOverlay?.visibility = View.GONE
                val reqId = intent?.getIntExtra("requestid", 402)

                when (intent?.action) {
                    "success" -> {
                        when (reqId) {
                            // Request 5 returns the saved appointment. Its notes are kept locally
                            // in a UserCredential, keyed by appointment id in `username`, with the
                            // trimmed notes text in `password`.
                            5 -> {
                                val createdAppointment =
                                    intent?.getParcelableExtra<AppointmentModel>(
                                        "AppointmentIntentKey"
                                    )

                                createdAppointment?.let { appointment ->
                                    //store the notes from the text and appointment id into database
                                    val credEntity = UserCredential().apply {
                                        username = appointment.appointmentId
                                        password = activity.binding.notesInput.text?.trim().toString()
                                    }
                                    AppointmentContainer.saveAppointmentToRealm(credEntity)

                                    // The analytics event is sent only after the notes are stored,
                                    // and only when an appointment came back.
                                    Analytics.track(
                                        Analytics.event(
                                            "action_name",
                                            "appointmentNotesAdded",
                                        )
                                    )
                                }

                                createdAppointment?.let {
                                    activity.appointment = it
                                    // Editing goes to step 2, creating to step 1. Request 8 always
                                    // goes to step 3.
                                    if (activity.isEditing) {
                                        activity.showStep(2)
                                    } else {
                                        activity.showStep(1)
                                    }
                                }
                            }
                            8 -> {
                                activity.showStep(3)
                            }
                        }
                    }
                    "failure" -> {
                        val reqId = intent?.getIntExtra("requestid", 402)
                        val mResponse =
                            intent?.getStringExtra("response") ?: activity.getString(
                                R.string.unknown_error_message
                            )
                        // Within this branch the intent is non-null, so `reqId` holds at least 402
                        // and the error view is always shown.
                        reqId?.let {
                            activity.binding.apply {
                                errorView.show()
                                postError.text = mResponse
                            }
                        }
                    }
                    else -> {}
                }
            }
            10 -> {
                val fragment = controller as PastAppointmentFragment
                fragment.progressOverlay?.visibility = View.GONE
                val reqId = intent?.getIntExtra("requestid", 402)
                when (intent?.action) {
                    "success" -> {
                        when (reqId) {
                            30 -> {
                                // Binding and adapter are touched only while the fragment is
                                // attached. A response that arrives later is dropped.
                                if (fragment.isAdded) {
                                    val completedAppointmentList =
                                        intent?.getParcelableArrayListExtra<AppointmentModel>(
                                            "CompletedAppointmentListIntentKey"
                                        )
                                    // A null list leaves the screen unchanged. An empty one shows
                                    // the empty state and is still submitted, which clears old
                                    // rows.
                                    completedAppointmentList?.let { appointmentList ->
                                        if (appointmentList.size == 0) {
                                            fragment.binding.clNoPastAppointments.show()
                                        } else {
                                            // The 'Z' is quoted, so it is matched as text, and
                                            // times are read in the default time zone. Every entry
                                            // is parsed the same way for the comparison.
                                            val dateFormatSortPast =
                                                SimpleDateFormat(
                                                    "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                                                    Locale.getDefault()
                                                )
                                            // The list is sorted in place before submission, so
                                            // the adapter receives it already ordered.
                                            Collections.sort(
                                                appointmentList,
                                                DateSortComparator(dateFormatSortPast, fragment, 0)
                                            )
                                            fragment.binding.clNoPastAppointments.hide()
                                        }
                                        fragment.adapter.submitList(appointmentList)
                                    }
                                }
                            }
                        }
                    }
                    "failure" -> {
                        val mResponse = intent?.getStringExtra("response")?: fragment.getString(R.string.unknown_error_message)
                        Toast.makeText(fragment.requireContext(),mResponse,Toast.LENGTH_SHORT).show()
                    }
                    else -> {}
                }

            }
            11 -> {
                val fragment = controller as UpcomingAppointmentFragment
                fragment.progressOverlay?.visibility = View.GONE
                val reqId = intent?.getIntExtra("requestid", 402)
                when (intent?.action) {
                    "success" -> {
                        when (reqId) {
                            29 -> {
                                if (fragment.isAdded) {
                                    val upcomingAppointmentList = intent?.getParcelableArrayListExtra<AppointmentModel>(
                                        "UpcomingAppointmentListIntentKey"
                                    )
                                    upcomingAppointmentList?.let { appointmentList ->
                                        if (appointmentList.size == 0) {
                                            fragment.binding.clNoUpcomingAppointments.show()
                                        } else {
                                            // Same pattern as the past list, so both tabs parse
                                            // timestamps identically.
                                            val dateFormatSorting =
                                                SimpleDateFormat(
                                                    "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                                                    Locale.getDefault()
                                                )
                                            // Sorted in place with direction flag 1, where the
                                            // past list uses 0.
                                            Collections.sort(
                                                appointmentList,
                                                DateSortComparator(dateFormatSorting, fragment, 1)
                                            )
                                            fragment.binding.clNoUpcomingAppointments.hide()
                                        }
                                        fragment.adapter.submitList(appointmentList)
                                    }
                                }
                            }
                        }
                    }
                    "failure" -> {
                        val mResponse = intent?.getStringExtra("response")?: fragment.getString(R.string.unknown_error_message)
                        Toast.makeText(fragment.requireContext(),mResponse, Toast.LENGTH_SHORT).show()
                    }
                    else -> {}
                }
            }
            12 -> {
                handleHistoryResult(intent)
            }
            13 -> {
                handleCreateResult(intent)
            }
            14 -> {

                val reqId = intent?.getIntExtra("requestid", 402)
                when (intent?.action) {
                    "success" -> {
                        when (reqId) {
                            45 -> {
                                (controller as CheckEmailActivity).let {
                                    it.progressOverlay?.visibility = View.GONE
                                    it.progressOverlay?.bringToFront()
                                    val apiResponse = intent?.getParcelableExtra<ApiSuccessResponse?>(
                                        "UpdateDetailsKey")
                                    // Only status 1 moves on to login. Any other status leaves
                                    // this screen open with the overlay hidden.
                                    if (apiResponse?.status == 1) {
                                        val intent = Intent(it,
                                            LoginActivity::class.java).apply {
                                            putExtra("UserEmailId", it.email)
                                            putExtra("EmailSent", true)
                                        }
                                        it.startActivity(intent)
                                        // Finishing keeps Back from returning to the check-email
                                        // screen.
                                        it.finish()
                                    }
                                }
                            }
                        }
                    }
                    "failure" -> {
                        (controller as CheckEmailActivity).let {
                            it.progressOverlay?.visibility = View.GONE
                            it.progressOverlay?.bringToFront()
                            Toast.makeText(it, intent?.getStringExtra("response"), Toast.LENGTH_SHORT).show()
                        }
                    }
                    else -> {}
                }
            }
            // The loader is closed before any branch runs, so it never stays up after a response,
            // whatever the action.
            15 -> {
                (controller as SignupActivity).let { activity ->
                    activity.loadingDialog?.let { loader ->
                        try {
                            loader.dismiss()
                        } catch (ex: Exception) {
                            // A loader that cannot be dismissed is ignored; the response is still handled.
                        }
                    }
                    val reqId = intent?.getIntExtra("requestid", 402)
                    when (intent?.action) {
                        "success" -> {
                            when (reqId) {
                                16 -> {
                                    // Show the create password page
                                    activity.showScreen("create_password_screen")
                                    // Page index 1 of the pager is paired with the create-password
                                    // screen.
                                    activity.binding.viewPager.currentItem = 1
                                }
                                3 -> {
                                    // Move to Check Email screen with user email as param
                                    val checkEmailBind = Intent(
                                        activity,
                                        CheckEmailActivity::class.java
                                    ).apply {
                                        putExtra(
                                            "UserEmailId",
                                            activity.viewModel().emailLazy.value.value as String
                                        )
                                    }
                                    activity.startActivity(checkEmailBind)
                                    // Finishing here removes the sign-up screen from the back
                                    // stack once the check-email screen opens.
                                    activity.finish()
                                }
                            }
                        }
                        "failure" -> {
                            val mResponse = intent?.getStringExtra("response")
                            // A failure of request 16 shows a short toast. Every other request
                            // shows a blocking error dialog, with a fallback message when none is
                            // sent.
                            if (reqId != 16) {
                                // Show Error Dialog
                                showDialog(
                                    activity,
                                    title = activity.getString(R.string.error_label),
                                    msg = mResponse ?: activity.getString(R.string.unknown_error_message),
                                    posText = activity.getString(R.string.ok),
                                )
                            } else {
                                Toast.makeText(activity, mResponse.toString(), Toast.LENGTH_SHORT)
                                    .show()
                            }
                        }
                        else -> {}
                    }

                }
            }
            16 -> {
                handleTriviaTrends(intent)
            }
            17 -> {
                val reqId = intent?.getIntExtra("requestid", 402)
                when (intent?.action) {
                    "success" -> {
                        when (reqId) {
                            2 -> {
                                (controller as GettingStartedActivity).let { activity ->
                                    val appUpdateInfo = intent?.getSerializableExtra("app_update_info")

                                    // The update prompt appears only when "app_update_info" is
                                    // present. Any dialog already showing is closed first so two
                                    // never stack.
                                    if (appUpdateInfo != null) {
                                        // This is an unchecked cast. A serializable that is not a
                                        // HashMap throws here.
                                        val updateInfoMap = appUpdateInfo as HashMap<*, *>
                                        if (activity.dialog?.isShowing == true){
                                            activity.dialog?.dismiss()
                                        }
                                        showUpdate(activity, updateInfoMap) {
                                        }
                                    }
                                }
                            }
                        }
                        // Device information is saved on every success, whatever the request id,
                        // after any update prompt.
                        DeviceContainer.saveDeviceInformation()
                    }
                    "failure" -> {
                        (controller as GettingStartedActivity).let { activity ->
                            val mResponse = intent?.getStringExtra("response") ?: activity.getString(R.string.unknown_error_message)
                            val statusCode = intent?.getStringExtra("responseStatusCode")
                            // The status code is compared as a string. Only "404" gets the update
                            // action. Every other failure gets a try-again dialog.
                            if (statusCode == "404") {
                                showDialog(
                                    activity,
                                    title = null,
                                    msg = mResponse,
                                    posText = activity.getString(R.string.update),
                                    posFunc = DispatchFunction(activity, 7)
                                )
                            } else {
                                showDialog(
                                    activity,
                                    title = activity.getString(R.string.error_label),
                                    msg = mResponse,
                                    posText = activity.getString(R.string.action_try_again),
                                    posFunc = DialogCallbacks.factoryFive
                                )
                            }
                        }
                    }
                    else -> {}
                }
            }
            18 -> {
                handleDataLoaded(intent)
            }
            19 -> {
                handleHomeResult(intent)
            }
            20 -> {
                handleResult(intent)
            }
            21 -> {
                onInAppMessageResult(intent)
            }
            22 -> {
                onViewModelResult(intent)
            }
            23 -> {
                updateArticleFeed(intent)
            }
            24 -> {
                handlePinEntryResult(intent)
            }
            25 -> {
                handleForgotPasswordResult(intent)
            }
            26 -> {
                handleLoginResult(intent)
            }
            27 -> {
                handleProcedureResult(intent)
            }
            28 -> {
                handleAllSymptomsResult(intent)
            }
            else -> {
                handleSymptomSummaryResult(intent)
            }
        }
    }

}
