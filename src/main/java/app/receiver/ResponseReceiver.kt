/*
 * Turns network result broadcasts into updates of one screen, fragment or dialog, held as host.
 * onReceive switches on the mode fixed at construction and casts host to the one type that branch
 * expects. Most branches then read the "requestid" int extra, which is 402 when absent, and the
 * action, "success" or "failure". Modes 0 to 11, 14, 15 and 17 are handled inline and the rest by
 * private handlers; any mode outside 0 to 28 goes to the symptom summary handler. A mode that
 * disagrees with the host's class throws ClassCastException on any broadcast that reaches the
 * cast.
 */
package app.receiver

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import androidx.activity.b_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.AppInstance
import app.actions.DialogConfirmListener
import app.actions.DispatchTask
import app.activities.SymptomSummaryActionLambda
import app.activitygoals.ActivityOrderComparator
import app.callbacks.DispatchFunction
import app.dialog.TrackingReminderDialogFragment
import app.dialog2.LaunchSource
import app.dialogs.AccountDialogFragment
import app.dialogs.UpdateNameDialog
import app.elvotor.UpdateElvoTorDialogFragment
import app.util.ViewUtils.setVisibility
import app.util.showDialog
import app.util.ViewUtils.showView
import app.history.HistoryFragment
import app.ixsavik.IxsaVikAction
import app.learn.ArticleFeedFragment
import app.learn.ArticleListViewModel
import app.learn.ViewModelFragment
import app.listeners.TabSelectedListener
import app.login.listeners.ResendVerificationAction
import app.model.Analytics
import app.model.UserCredential
import app.network.ApiUrls
import app.network.NetworkRequestHandler
import app.notification.NotificationDialogFragment
import app.peldenor.HomeFragment
import app.peldenor.HomeTabSelector
import app.procedure.ProcedureAction
import app.sorting.DateSortComparator
import app.sorting.PastAppointmentFragment
import app.sorting.UpcomingAppointmentFragment
import app.types.InAppMessageType
import app.ui.signup.ViewModelFactories
import app.colors.ContextColors
import app.util.ViewUtils
import app.util.applyVisibility
import app.util.formatTarget
import app.util.formatTargetWithFlag
import app.util.formatValue
import app.util.formatValueWithFlag
import app.util.hide
import app.util.setSuffixStyle
import app.util.show
import app.util.changeVisibility
import app.util.ViewUtils.fromHtml
import app.util.gone
import app.util.toImageUrl
import app.util.toReadTimeText
import app.util.visible
import coil.load
import coil.size.Scale
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textview.MaterialTextView
import com.incyte.voicesofmpn.R
import com.zalrarix.incyte.IncyteApplication
import com.zalrarix.incyte.containers.DeviceContainer
import com.zalrarix.incyte.containers.appointment.AppointmentContainer
import com.zalrarix.incyte.containers.factOrFiction.FactOrFictionContainer
import com.zalrarix.incyte.containers.learn.ArticleContainer
import com.zalrarix.incyte.containers.prompt.PromptContainer
import com.zalrarix.incyte.containers.symptom.SymptomContainer
import com.zalrarix.incyte.containers.user.UserAuthContainer
import com.zalrarix.incyte.containers.user.UserContainer
import com.zalrarix.incyte.models.ActivityImpact
import com.zalrarix.incyte.models.ApiSuccessResponse
import com.zalrarix.incyte.models.AppointmentModel
import com.zalrarix.incyte.models.ArticleData
import com.zalrarix.incyte.models.GetTriviaFeedModel
import com.zalrarix.incyte.models.HematocritModel
import com.zalrarix.incyte.models.HemoglobinModel
import com.zalrarix.incyte.models.InAppMessageResponse
import com.zalrarix.incyte.models.IxsaVikClassModel
import com.zalrarix.incyte.models.IxsaVikSummary
import com.zalrarix.incyte.models.IxsaVikTarget
import com.zalrarix.incyte.models.NotificationList
import com.zalrarix.incyte.models.NotificationPreference
import com.zalrarix.incyte.models.PeldeNorData
import com.zalrarix.incyte.models.PlateletCountModel
import com.zalrarix.incyte.models.ProcedureModel
import com.zalrarix.incyte.models.Procedures
import com.zalrarix.incyte.models.RecentActivity
import com.zalrarix.incyte.models.SymptomModel
import com.zalrarix.incyte.models.SymptomSummaryList
import com.zalrarix.incyte.models.TargetIxsaVikModel
import com.zalrarix.incyte.models.TriviaTrendsModelItem
import com.zalrarix.incyte.models.UserDetailsModel
import com.zalrarix.incyte.models.UserStatus
import com.zalrarix.incyte.models.WbcLeukocytesModel
import com.zalrarix.incyte.network.NetworkObject
import com.zalrarix.incyte.ui.SplashActivity
import com.zalrarix.incyte.ui.account.DeleteAccountActivity
import com.zalrarix.incyte.ui.account.ProfileActivity
import com.zalrarix.incyte.ui.activityGoals.ActivityGoals
import com.zalrarix.incyte.ui.allActivityScreen.AllActivities
import com.zalrarix.incyte.ui.appointment.CreateOrEditAppointmentActivity
import com.zalrarix.incyte.ui.checkEmail.CheckEmailActivity
import com.zalrarix.incyte.ui.core.BaseActivity
import com.zalrarix.incyte.ui.createAccount.SignupActivity
import com.zalrarix.incyte.ui.createPin.CreatePinActivity
import com.zalrarix.incyte.ui.factOrFiction.FactOrFictionActivity
import com.zalrarix.incyte.ui.gettingStarted.GettingStartedActivity
import com.zalrarix.incyte.ui.home.HomeActivity
import com.zalrarix.incyte.ui.inAppMessage.InAppMessageActivity
import com.zalrarix.incyte.ui.ixsaVikScreens.AllIxsaVikHistoryActivity
import com.zalrarix.incyte.ui.ixsaVikScreens.CreateIxsaVikActivity
import com.zalrarix.incyte.ui.login.PinEntryActivity
import com.zalrarix.incyte.ui.loginAccount.ForgotPasswordActivity
import com.zalrarix.incyte.ui.loginAccount.LoginActivity
import com.zalrarix.incyte.ui.procedure.CreateOrEditProcedureActivity
import com.zalrarix.incyte.ui.symptoms.AllSymptomActivity
import com.zalrarix.incyte.ui.symptoms.SymptomSummaryActivity
import comparators.ComparatorFactory
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Locale
import kotlin.math.roundToInt
import app.password.ErrorDialogFragment
import session.Session

/**
 * Both host and mode are fixed at construction and read on every broadcast. host is typed Any so
 * that one receiver class can serve activities, fragments and dialogs. The cast in the chosen
 * branch is the only type check, and it runs when a broadcast arrives, not when the receiver is
 * built.
 */
class ResponseReceiver(val host: Any, val mode: Int) : BroadcastReceiver() {
    // The handlers below name the screen host, parent, context or controller: all are host.
    private val parent: Any get() = host
    /**
     * Inside onReceive, the Context parameter shadows this property, so the inline branches reach
     * the host through controller. The private handlers below are outside that scope and use
     * context, parent or host directly.
     */
    private val context: Any get() = host
    private val controller: Any get() = host

    /**
     * The inline branches tolerate a null intent. They read it with ?., so the action is null and
     * the else arm runs, after the branch has already hidden its progress view. Only the action
     * strings "success" and "failure" lead anywhere; any other action reaches an empty else or no
     * arm at all.
     */
    override fun onReceive(context: Context, intent: Intent?) {
        when (mode) {
            0 -> {
                // Mode 0 never looks at the intent or its action. Any broadcast for this receiver,
                // success or failure, makes the observer's owner refresh with true, and every
                // value of kind leads to the same call.
                val observer = controller as ModeObserver
                val owner = observer.owner
                when (observer.kind) {
                    0 -> owner.refresh(true)
                    else -> owner.refresh(true)
                }
            }
            1 -> {
                val fragment = controller as AccountDialogFragment
                // The overlay is hidden before the action is read, so it clears for success,
                // failure, an unknown action and a null intent alike.
                fragment.progressOverlay?.visibility = View.GONE
                // getIntExtra returns 402 when the extra is absent, and 402 matches none of the
                // request ids below. A success without an id therefore changes nothing beyond the
                // overlay. A null intent gives a null id instead.
                val reqId = intent?.getIntExtra("requestid", 402)
                when (intent?.action) {
                    "success" -> when (reqId) {
                        47 -> {
                            // Request 47 clears the session before moving on, so SplashActivity
                            // starts with nothing stored; any other successful id leaves the
                            // dialog as it is. requireActivity() throws if the dialog is no longer
                            // attached, and its result must be a BaseActivity for navigateTo to be
                            // reached.
                            Session.clear()
                            (fragment.requireActivity() as BaseActivity)
                                .navigateTo(SplashActivity::class.java)
                        }
                        else -> {}
                    }
                    "failure" -> {
                        // Without a response text, the toast falls back to the
                        // unknown_error_message string, so a failed request is still reported to
                        // the user.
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
                // Mode 2 serves the profile screen. Requests 17 and 20 refresh the shown details
                // from the response, request 52 ends the session, and a failure is toasted only
                // when its response text is non-empty.
                profile.progressOverlay?.visibility = View.GONE
                val reqId = intent?.getIntExtra("requestid", 402)
                when (intent?.action) {
                    "success" -> {
                        when (reqId) {
                            17, 20 -> {
                                // Both ids carry the updated user under UpdateDetailsKey. If that
                                // extra is absent, the whole block is skipped and the screen keeps
                                // its old values, with only the overlay hidden.
                                val updatedUserDetails = intent?.getParcelableExtra<UserDetailsModel?>(
                                    "UpdateDetailsKey")
                                updatedUserDetails?.let { user ->
                                    profile.viewModel.userDetails.apply {
                                        // The view model's email is copied from UserContainer's
                                        // cached details rather than from the response; with no
                                        // cached details it becomes an empty string. The other six
                                        // fields follow the response.
                                        emailId = UserContainer.userDetails?.emailId ?: ""
                                        firstName = user.firstName
                                        lastName = user.lastName
                                        mobileNumber = user.mobileNumber
                                        elvoTor = user.elvoTor
                                        // A null preference in the response is replaced by
                                        // NotificationPreference(false, false, 0), so this path
                                        // always stores a non-null value.
                                        notificationPreference = user.notificationPreference ?: NotificationPreference(false, false, 0)
                                        isAppointmentRemind = user.isAppointmentRemind
                                    }
                                    // The email label also reads UserContainer's cached email, not
                                    // the response, so without cached details the label receives
                                    // null text.
                                    val nameAndEmailId = UserContainer.userDetails?.emailId
                                    profile.binding.emailText.text = nameAndEmailId
                                    // The name label joins first and last name with one space
                                    // through String.format, from the same two values just stored
                                    // in the view model.
                                    profile.binding.nameText.text = (String.format(
                                        "%s %s",
                                        user.firstName,
                                        user.lastName)
                                            )


                                    // elvoTor values 1, 2 and 3 each select one string resource
                                    // for the label. Any other value, 0 included, sets the label
                                    // to an empty string.
                                    profile.binding.elvoTorText.text = when (user.elvoTor) {
                                        1 -> profile.getString(R.string.polycythemia_vera_pv)
                                        2 -> profile.getString(R.string.essential_thrombocythemia_et)
                                        3 -> profile.getString(R.string.myelofibrosis_mf)
                                        else -> {""}
                                    }
                                    // The checkbox follows the server's isAppointmentRemind,
                                    // overwriting whatever state it had before the response
                                    // arrived.
                                    profile.binding.appointmentRemindCheckbox.isChecked = user.isAppointmentRemind
                                }
                            }
                            52 -> {
                                // The session is cleared as on logging out, and the deleted account's screens close.
                                Session.clear()
                                profile.navigateTo(DeleteAccountActivity::class.java)
                            }
                        }
                    }
                    "failure" -> {
                        // In this mode, a failure with a null or empty response shows nothing. A
                        // non-empty one is shown as a long toast, where most other modes use short
                        // toasts.
                        val mResponse = intent?.getStringExtra("response")
                        if (!mResponse.isNullOrEmpty()) {
                            Toast.makeText(profile, mResponse, Toast.LENGTH_LONG).show()
                        }
                    }
                    else -> {}
                }
            }
            3 -> {
                // Request 20 also reaches modes 2, 4 and 6. The receiver's mode, not the id,
                // decides which screen reacts to it.
                val dialog = controller as UpdateNameDialog
                dialog.progressOverlay?.visibility = View.GONE
                val reqId = intent?.getIntExtra("requestid", 402)
                when (intent?.action) {
                    "success" -> {
                        when (reqId) {
                            20 -> {
                                // Only request 20 dismisses the dialog and raises nameUpdate on
                                // its view model, and the flag is set after dismiss() is called.
                                // Other successful ids leave the dialog open with its overlay
                                // hidden.
                                dialog.dismiss()
                                dialog.viewModel.nameUpdate.value = true
                            }
                        }
                    }
                    "failure" -> {
                        // The failure text falls back to unknown_error_message. requireContext()
                        // needs the dialog to still be attached when the broadcast arrives;
                        // otherwise it throws.
                        val mResponse = intent?.getStringExtra("response") ?: dialog.getString(R.string.unknown_error_message)
                        Toast.makeText(dialog.requireContext(), mResponse, Toast.LENGTH_SHORT).show()
                    }
                    else -> {}
                }
            }
            4 -> {
                // Mode 4 handles the elvoTor change dialog. On request 20 it flags the view model,
                // tells ArticleContainer that the value changed, may open an in-app message
                // screen, and then dismisses.
                val dialog = controller as UpdateElvoTorDialogFragment
                dialog.progressOverlay?.visibility = View.GONE
                val reqId = intent?.getIntExtra("requestid", 402)
                when (intent?.action) {
                    "success" -> {
                        when (reqId) {
                            20 -> {
                                // Both notifications run before the in-app message check, so they
                                // happen whether or not a message screen is opened.
                                dialog.viewModel.mpnUpdate.value = true
                                ArticleContainer.elvoTorChanged(true)
                                val updatedUserDetails =
                                    intent?.getParcelableExtra<UserDetailsModel?>("UpdateDetailsKey")
                                // The message screen opens only when the response carries the
                                // updated user and that user has an afbResourceId. If either is
                                // absent, the code goes straight to dismissal.
                                val inAppMessageID = updatedUserDetails?.afbResourceId
                                if (updatedUserDetails != null && inAppMessageID != null) {
                                    val inAppMessageIntent = Intent(
                                        dialog.context,
                                        InAppMessageActivity::class.java).apply {
                                        // The extras tell InAppMessageActivity to show an
                                        // MpnInAppMessage with the given ids, an mpnUpdateStatus
                                        // of 1 and the launchPath of
                                        // LaunchSource.BLOOD_COUNT_FROM_PROFILE.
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
                                    dialog.startActivity(inAppMessageIntent)
                                }
                                // Dismissal comes after the launch, so the dialog is still
                                // attached when its startActivity runs. A fragment that is not
                                // attached to an activity cannot start activities.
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
                // Mode 5 hides anchorView where the other dialogs hide a progress overlay. Request
                // 31 dismisses the dialog and then sets passwordUpdate to true.
                val dialog = controller as ErrorDialogFragment
                dialog.anchorView?.visibility = View.GONE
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
                        // isAdded guards the toast because requireContext() throws once the dialog
                        // is detached. A failure that arrives after the dialog has closed is
                        // dropped without any message.
                        if (dialog.isAdded) {
                            Toast.makeText(dialog.requireContext(),mResponse,Toast.LENGTH_LONG).show()
                        }
                    }
                    else -> {}
                }
            }
            6 -> {
                // In mode 6, request 20 hands control to applyAndDismiss(true); everything after
                // that is the dialog's own logic. A failure toasts the response, or the fallback
                // text when there is none.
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
                // Mode 7 serves the activity goals screen. Request 38 loads and sorts the activity
                // list, request 43 confirms a save and closes the screen, and a failure of either
                // shows a toast.
                val goals = controller as ActivityGoals
                goals.progressOverlay?.visibility = View.GONE
                val reqId = intent?.getIntExtra("requestid", 402)
                when (intent?.action) {
                    "success" -> when (reqId) {
                        38 -> {
                            // A missing RecentActivityIntentKey keeps whatever goals.activities
                            // already held. That list is still sorted and resubmitted below, so
                            // the screen redraws with its old rows.
                            val recentActivity =
                                intent?.getParcelableExtra<RecentActivity>("RecentActivityIntentKey")
                            recentActivity?.let {
                                // toMutableList builds a new list, so the screen's list is
                                // separate from the one in the parcel.
                                goals.activities = it.activities.toMutableList()
                            }
                            // The list is sorted in place by ActivityOrderComparator with
                            // case-insensitive string order and 0. The same list object then goes
                            // to both the view model and the adapter, so a later change through
                            // one is seen by the other.
                            goals.activities.sortWith(
                                ActivityOrderComparator(
                                    String.CASE_INSENSITIVE_ORDER,
                                    0
                                )
                            )
                            goals.viewModel.activities = goals.activities
                            // notifyDataSetChanged after submitList rebinds every row. This makes
                            // the in-place sort show even when the adapter already held this same
                            // list object.
                            goals.adapter.submitList(goals.activities)
                            goals.adapter.apply {
                                notifyDataSetChanged()
                            }
                        }
                        43 -> {
                            // Request 43 builds the snackbar on the screen's root view and shows
                            // it, then calls finishWithResult in the same pass.
                            val string = goals.resources
                                .getString(R.string.activity_goals_saved)
                            val mSnackbarView = goals.binding.root
                            val snackbar = Snackbar.make(mSnackbarView, string, Snackbar.LENGTH_SHORT)
                            // The tint colour is resolved through the snackbar's own context, so
                            // it uses that context's theme and configuration.
                            snackbar.setBackgroundTint(ContextCompat.getColor(snackbar.context, R.color.snackbar_color))
                            snackbar.show()

                            goals.finishWithResult()
                        }
                    }
                    "failure" -> {
                        // The fallback text serves both failing ids. A failure with any other id
                        // shows nothing beyond the overlay being hidden.
                        val resMesssage = intent?.getStringExtra("response")?:
                        goals.getString(R.string.unknown_error_message)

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
            8 -> {
                // Mode 8 casts the host and hides the overlay only on request 42's success or on a
                // failure. Any other id or an unknown action returns without touching either.
                val reqId = intent?.getIntExtra("requestid", 402)
                when (intent?.action) {
                    "success" -> {
                        when (reqId) {
                            42 -> {
                                val activities = controller as AllActivities
                                // bringToFront only changes the drawing order among the overlay's
                                // siblings. By then the overlay has already been set to GONE.
                                activities.progressOverlay?.visibility  = View.GONE
                                activities.progressOverlay?.bringToFront()
                                val activitySummary = intent?.getParcelableExtra<ActivityImpact>("ActivitySummaryKey")
                                // isNullOrEmpty covers a missing extra, a null activities list and
                                // an empty one. All three show the no-result view and hide the
                                // list.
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
                                    // Rows are ordered by activity name.
                                    // The list is scrolled to the top first so the new first row
                                    // is visible.
                                    activities.adapter.submitList(activitySummary?.activities?.sortedWith(compareBy { it.activityName }))
                                }
                            }
                            else -> {}
                        }
                    }

                    "failure" -> {
                        // The host is cast three times in this arm, each time to AllActivities.
                        // The toast uses the response text, or the fallback when there is none.
                        val resMesssage = intent?.getStringExtra("response") ?: (controller as AllActivities).getString(
                            R.string.unknown_error_message)
                        (controller as AllActivities).progressOverlay?.visibility = View.GONE
                        Toast.makeText(controller as AllActivities, resMesssage, Toast.LENGTH_SHORT).show()
                    }
                    else -> {}
                }
            }
            9 -> {
                // Mode 9 handles the appointment form. Request 5 stores the returned appointment
                // and moves to the next step, request 8 moves to step 3, and a failure shows an
                // inline error rather than a toast.
                val activity = controller as CreateOrEditAppointmentActivity
                activity.progressOverlay?.visibility = View.GONE
                val reqId = intent?.getIntExtra("requestid", 402)

                when (intent?.action) {
                    "success" -> {
                        when (reqId) {
                            5 -> {
                                val createdAppointment =
                                    intent?.getParcelableExtra<AppointmentModel>(
                                        "AppointmentIntentKey"
                                    )

                                // The notes are stored through AppointmentContainer in a
                                // UserCredential. Its username holds the appointment id and its
                                // password holds the trimmed text of notesInput.
                                createdAppointment?.let { appointment ->
                                    //store the notes from the text and appointment id into database
                                    val credEntity = UserCredential().apply {
                                        username = appointment.appointmentId
                                        password = activity.binding.notesInput.text?.trim().toString()
                                    }
                                    AppointmentContainer.saveAppointmentToRealm(credEntity)

                                    // The appointmentNotesAdded event is tracked for every
                                    // returned appointment, whether or not any notes were typed.
                                    Analytics.track(
                                        Analytics.event(
                                            "action_name",
                                            "appointmentNotesAdded",
                                        )
                                    )
                                }

                                // The form keeps the returned appointment. Edits go to step 2 and
                                // new appointments to step 1, while request 8 below goes to step
                                // 3.
                                createdAppointment?.let {
                                    activity.appointment = it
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
                        // Inside this arm the intent is non-null, so getIntExtra always yields a
                        // number, 402 at worst. The error view is therefore shown for every
                        // failure, whatever its id.
                        val reqId = intent?.getIntExtra("requestid", 402)
                        val mResponse =
                            intent?.getStringExtra("response") ?: activity.getString(
                                R.string.unknown_error_message
                            )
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
                // Mode 10 lists past appointments. Mode 11 below is its twin for upcoming ones,
                // differing in request id, extra key, empty view and the comparator's last
                // argument.
                val fragment = controller as PastAppointmentFragment
                fragment.progressOverlay?.visibility = View.GONE
                val reqId = intent?.getIntExtra("requestid", 402)
                when (intent?.action) {
                    "success" -> {
                        when (reqId) {
                            30 -> {
                                // isAdded is checked before the binding or resources are touched.
                                // A fragment that left its activity while the request ran skips
                                // the update entirely.
                                if (fragment.isAdded) {
                                    val completedAppointmentList =
                                        intent?.getParcelableArrayListExtra<AppointmentModel>(
                                            "CompletedAppointmentListIntentKey"
                                        )
                                    completedAppointmentList?.let { appointmentList ->
                                        if (appointmentList.size == 0) {
                                            fragment.binding!!.clNoPastAppointments.show()
                                        } else {
                                            // The format is handed to DateSortComparator. In it,
                                            // the quoted 'Z' is a literal letter, not a zone, so
                                            // text in this pattern is read in the default time
                                            // zone.
                                            val dateFormatSortPast =
                                                SimpleDateFormat(
                                                    "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                                                    Locale.getDefault()
                                                )
                                            // Collections.sort reorders appointmentList in place.
                                            // DateSortComparator is given the format, the fragment
                                            // and 0 here; the upcoming list passes 1.
                                            Collections.sort(
                                                appointmentList,
                                                DateSortComparator(dateFormatSortPast, fragment, 0)
                                            )
                                            fragment.binding!!.clNoPastAppointments.hide()
                                        }
                                        // toList() copies the sorted list, so the adapter receives
                                        // a new list object on every load.
                                        fragment.adapter.submitList(appointmentList.toList())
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
                // Same flow as mode 10, with request 29, UpcomingAppointmentListIntentKey, the
                // no-upcoming view and comparator argument 1. A missing list leaves the screen
                // untouched apart from the overlay.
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
                                            fragment.binding!!.clNoUpcomingAppointments.show()
                                        } else {
                                            val dateFormatSorting =
                                                SimpleDateFormat(
                                                    "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                                                    Locale.getDefault()
                                                )
                                            Collections.sort(
                                                appointmentList,
                                                DateSortComparator(dateFormatSorting, fragment, 1)
                                            )
                                            fragment.binding!!.clNoUpcomingAppointments.hide()
                                        }
                                        fragment.adapter.submitList(appointmentList.toList())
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
                // Modes 12 and 13 share request ids 13 and 10. There are handleTargetList and
                // handleHistoryList overloads for each host type, and the host cast in the caller
                // picks which pair runs.
                handleHistoryResult(intent)
            }
            13 -> {
                handleCreateResult(intent)
            }
            14 -> {

                // Mode 14 casts the host and hides the overlay only on request 45's success or on
                // a failure. Other broadcasts leave both untouched.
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
                                    // Only status 1 moves on to LoginActivity. Any other status,
                                    // or a missing extra, leaves the screen open with its overlay
                                    // hidden.
                                    if (apiResponse?.status == 1) {
                                        // This new intent shadows the broadcast intent for the
                                        // rest of the block. It passes the screen's email as
                                        // UserEmailId together with EmailSent set to true.
                                        val intent = Intent(it,
                                            LoginActivity::class.java).apply {
                                            putExtra("UserEmailId", it.email)
                                            putExtra("EmailSent", true)
                                        }
                                        it.startActivity(intent)
                                        // Calling finish() after starting LoginActivity takes this
                                        // screen off the back stack.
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
                            // No fallback text is applied here; the response extra is passed to
                            // the toast as it is.
                            Toast.makeText(it, intent?.getStringExtra("response"), Toast.LENGTH_SHORT).show()
                        }
                    }
                    else -> {}
                }
            }
            15 -> {
                (controller as SignupActivity).let { activity ->
                    activity.progressLoader?.let { loader ->
                        try {
                            // The loader goes first, before the page change, navigation or dialog
                            // below.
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
                                    activity.trackScreen("create_password_screen")
                                    (activity.binding.j as ViewPager2).currentItem = 1
                                }
                                3 -> {
                                    // Move to Check Email screen with user email as param
                                    val checkEmailBind = Intent(
                                        activity,
                                        CheckEmailActivity::class.java
                                    ).apply {
                                        // The email comes from activity.step applied to the view
                                        // model's stepTwoState. Its value is cast to String, so
                                        // any other type throws here.
                                        putExtra(
                                            "UserEmailId",
                                            activity.step(activity.viewModel.stepTwoState).value as String
                                        )
                                    }
                                    activity.startActivity(checkEmailBind)
                                    // The sign-up screen finishes after starting
                                    // CheckEmailActivity, so pressing back does not return to it.
                                    activity.finish()
                                }
                            }
                        }
                        "failure" -> {
                            val mResponse = intent?.getStringExtra("response")
                            // A request 16 failure gets a short toast. Every other failure,
                            // including the 402 of a missing id, gets a modal error dialog with a
                            // single OK button.
                            if (reqId != 16) {
                                // Show Error Dialog
                                ViewUtils.showDialog(
                                    activity,
                                    title = activity.getString(R.string.error_label),
                                    message = mResponse ?: activity.getString(R.string.unknown_error_message),
                                    positive = activity.getString(R.string.ok),
                                )
                            } else {
                                Toast.makeText(activity, mResponse ?: activity.getString(R.string.unknown_error_message), Toast.LENGTH_SHORT)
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
                // Mode 17 serves the getting-started screen. Request 2 may show an app update
                // alert, every success saves device information, and a failure shows one of two
                // dialogs.
                val reqId = intent?.getIntExtra("requestid", 402)
                when (intent?.action) {
                    "success" -> {
                        when (reqId) {
                            2 -> {
                                (controller as GettingStartedActivity).let { activity ->
                                    val appUpdateInfo = intent?.getSerializableExtra("app_update_info")

                                    // The update info arrives as a Serializable and is cast to
                                    // HashMap. An open dialog is dismissed first so the update
                                    // alert does not stack on top of it. The completion lambda
                                    // passed next is empty.
                                    if (appUpdateInfo != null) {
                                        val updateInfoMap = appUpdateInfo as HashMap<*, *>
                                        if (activity.dialog?.isShowing == true){
                                            activity.dialog?.dismiss()
                                        }
                                        activity.isApplicationUpdateAlertShown(updateInfoMap) {
                                        }
                                    }
                                }
                            }
                        }
                        // saveDeviceInformation runs after the id check for every success,
                        // including ids other than 2.
                        DeviceContainer.saveDeviceInformation()
                    }
                    "failure" -> {
                        (controller as GettingStartedActivity).let { activity ->
                            val mResponse = intent?.getStringExtra("response") ?: activity.getString(R.string.unknown_error_message)
                            val statusCode = intent?.getStringExtra("responseStatusCode")
                            // The status code is compared as a string. "404" gets a dialog with no
                            // title whose update button runs DispatchFunction(activity, 7).
                            // Anything else gets an error dialog whose try-again button runs
                            // ViewModelFactories.factoryFive.
                            if (statusCode == "404") {
                                ViewUtils.showDialog(
                                    activity,
                                    title = null,
                                    message = mResponse,
                                    positive = activity.getString(R.string.update),
                                    positiveListener = DispatchFunction(activity, 7)
                                )
                            } else {
                                ViewUtils.showDialog(
                                    activity,
                                    title = activity.getString(R.string.error_label),
                                    message = mResponse,
                                    positive = activity.getString(R.string.action_try_again),
                                    positiveListener = ViewModelFactories.factoryFive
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
                // Any mode not listed above, negative values included, lands here and casts the
                // host to SymptomSummaryActivity.
                handleSymptomSummaryResult(intent)
            }
        }
    }

    // Handles the broadcast results for the blood count history and create screens,
    // updating their lists, tabs, targets and messages.
    // Results for the blood count history screen
    private fun handleHistoryResult(intent: Intent?) {
        // A null intent returns before the host is cast, so nothing on screen changes.
        if (intent == null) return
        val activity = host as AllIxsaVikHistoryActivity
        // On success, only ids 13 and 10 lead to any work; other ids are ignored.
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
                // Only a failed target request (13) is reported. A failed list request (10) leaves
                // the screen unchanged, empty view included.
                val message = intent.getStringExtra("response")
                    ?: activity.getString(R.string.unknown_error_message)
                // On this failure the empty view is hidden, as on a list success, and then moved
                // to the front of its siblings.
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
        // Stores the target and shows the listed rows again against it: a list result (10) may
        // arrive before this target result (13).
        activity.targetIxsaVik =
            intent.getParcelableExtra("TargetIxsaVikIntentKey") as IxsaVikTarget?
        activity.showMessage("", "")
        activity.refreshTabs()
    }

    private fun handleHistoryList(
        activity: AllIxsaVikHistoryActivity,
        intent: Intent
    ) {
        // The empty view is hidden whenever a list result arrives, even an empty one.
        activity.emptyView?.let { setVisibility(it, View.GONE) }
        activity.emptyView?.bringToFront()

        // A missing extra sets ixsaVikList to null. The four lists are still cleared, so every tab
        // ends up empty.
        activity.ixsaVikList = intent.getParcelableArrayListExtra(
            "IxsaVikListIntentKey"
        )

        // Clear and repopulate the value lists for each blood count type
        activity.hemoglobinList?.clear()
        activity.hematocritList?.clear()
        activity.wbcList?.clear()
        activity.plateletList?.clear()

        // A reading adds to a list only when that value is present and not zero. Each row copies
        // the target that targetIxsaVik holds at this moment. Example: a reading with hemoglobin
        // 0.0, hematocrit 45.0 and no other values adds one hematocrit row.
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
        val elvoTor = UserContainer.userDetails?.elvoTor

        // Any other elvoTor, including null, leaves tabTitles as it was.
        when (elvoTor) {
            1 -> {
                activity.tabTitles.clear()
                activity.tabTitles.add(activity.resources.getString(R.string.hematocrit))
                activity.tabTitles.add(activity.resources.getString(R.string.wbc_count))
                activity.tabTitles.add(activity.resources.getString(R.string.platelet_count))
                // For elvoTor 1 and 2, the hemoglobin tab comes last and only if some reading had
                // hemoglobin, so with none those users see three tabs. For elvoTor 3 it is always
                // listed first.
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

        // Tabs and the TabSelectedListener are created only while the layout has no tabs, so only
        // the first list result builds them. Later results change tabTitles and the lists but not
        // the tab views, and no second listener is attached.
        activity.binding.tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
        if (activity.binding.tabLayout.tabCount == 0) {
            for (title in activity.tabTitles) {
                val tab = activity.binding.tabLayout.newTab()
                tab.text = title
                activity.binding.tabLayout.addTab(tab)
            }
            activity.binding.tabLayout.addOnTabSelectedListener(
                TabSelectedListener(activity, 2)
            )
        }

        // refreshTabs runs last, after the lists, the titles and the tab views are in place.
        activity.refreshTabs()
    }

    // Results for the create blood count screen
    private fun handleCreateResult(intent: Intent?) {
        // The progress view is hidden before the null check, so even a null intent clears it.
        val activity = host as CreateIxsaVikActivity
        activity.progressView?.let { setVisibility(it, View.GONE) }

        if (intent == null) return
        val code = intent.getIntExtra("requestid", 402)
        when (intent.action) {
            "success" -> {
                when (code) {
                    // Requests 13 and 10 reach the CreateIxsaVikActivity overloads here, chosen by
                    // the declared type of activity.
                    13 ->
                        handleTargetList(activity, intent)

                    10 ->
                        handleHistoryList(activity, intent)

                    15 ->
                        handleTargetSave(activity, intent)

                    // Request 14 navigates to 2 when earlier counts were found, and to 3
                    // otherwise.
                    14 ->
                        if (activity.hasPreviousCounts) {
                            activity.navigate(2)
                        } else {
                            activity.navigate(3)
                        }

                    // Request 9 passes the saved reading to handleIxsaVikAfbSave. Every failure
                    // goes to handleFailure, whatever its id.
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
        // The edit-target button is shown only for a new entry with no existing counts. In edit
        // mode, or when counts exist, its visibility is left unchanged here.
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
        // Opened to set targets: the loaded ones fill the form.
        if (activity.isTargetMode) activity.proceed()

        // When the screen returns a result or is editing, targets are built from the form and
        // saved straight away. This happens after the button label and targetModel above have been
        // set.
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
            // Exactly one reading opens a three-button dialog. IxsaVikAction(activity, 2) is on
            // the positive button, DialogConfirmListener(1, activity, list) on the second and
            // IxsaVikAction(activity, 3) on cancel.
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
                // With two or more readings, the last complete one wins. An item needs a test
                // date, a type above 0 and all four values above 0, and each later match
                // overwrites existingCount. Example: of three items where only the first and third
                // are complete, the third is kept; if none is complete, existingCount stays as it
                // was.
                for (item in list) {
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
            // An empty list clears hasExistingCounts. If that flag was set, hasPreviousCounts and
            // hasPreviousTargets are set first, so the earlier state is kept. The form is then
            // reset and the UI refreshed.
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
        // The ShouldShowSetTargetScreen preference becomes 2 on every target save. Request 13 on
        // the home screen keeps a stored 2 when no target is found, instead of writing 0.
        ViewUtils.savePreference(activity, 2, "ShouldShowSetTargetScreen")
        // A screen opened for a result finishes with RESULT_OK, resultCode 111,
        // shouldShowTargetSetMessage and actionPerformed BLOOD_COUNT_TARGET_UPDATED. finish() does
        // not stop this method, so the reset steps at the end still run on the finishing activity.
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
        // The snackbar and the model update happen only when no result is being returned and the
        // response carried the saved targets.
        val savedTarget =
            intent.getParcelableExtra("CreateTargetIxsaVikKey") as TargetIxsaVikModel?
        if (!activity.returnResult && savedTarget != null) {
            // The saved targets are the form's: its button offers to edit them, and nothing is left to discard.
            activity.targetModel = savedTarget
            activity.hasTargetChanges = false
            // shouldShowTargetSetMessage picks the message: target_blood_count_created when it is
            // set, blood_count_target_updated otherwise. Both snackbars share the same tint and
            // length.
            if (activity.shouldShowTargetSetMessage) {
                val snackbar = Snackbar.make(
                    activity.binding.root,
                    activity.getString(R.string.target_blood_count_created),
                    Snackbar.LENGTH_SHORT
                )
                // The tint is read from the application context rather than from the activity.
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
        // Every target save ends here. Edit mode is left, CreateIxsaVikActivity.clearState runs
        // before refreshUi and resetForm, and wasSaved and wasUpdated are cleared last.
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
            // Any afbResourceIds send the user on to the in-app message screen. navigate(4) runs
            // first, then InAppMessageActivity starts with the ids, the IxsavikInAppMessage type,
            // a status and a launch path, and this screen finishes. Without ids, the screen
            // navigates to 2 when earlier counts exist and to 1 otherwise. A missing response
            // changes nothing.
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
                // The status is 2 when counts already existed, by either flag, and 1 for a first
                // entry. The same rule picks navigate(2) or navigate(1) below.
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
        val error = intent.getStringExtra("response")
            ?: activity.getString(R.string.unknown_error_message)
        // A failure is shown inline in errorView, with the response text or the fallback, not as a
        // toast. This holds for every request id on this screen.
        showView(activity.binding.errorView)
        activity.binding.errorText.text = error
    }

    private fun handleHomeResult(intent: Intent?) {

        // A null intent gives a null id and a null action, so neither arm matches and the home
        // screen is not touched.
        val requestIdentifier: Int? = intent?.getIntExtra("requestid", 402)

        when (intent?.action) {

            "failure" -> {

                val response = intent.getStringExtra("response")
                    ?: (parent as HomeActivity).getString(R.string.unknown_error_message)
                val responseStatusCode = intent.getStringExtra("responseStatusCode")

                when (requestIdentifier) {
                    // Only request 2 fails visibly here; other failures are dropped. Both dialogs
                    // are non-cancellable and have no negative button. "404" offers an update
                    // through HomeTabSelector(context, 1); anything else offers try-again through
                    // ViewModelFactories.factorySix.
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
                    // Request 2 saves userGuidName, handles any update info as mode 17 does, and
                    // then saves device information once the host block is done.
                    2 -> {
                        (parent as HomeActivity).let { context ->

                            ViewUtils.saveString(
                                context = context,
                                key = "userGuidName",
                                value = intent.getStringExtra("userGuidName").toString()

                            )

                            // Any update info dismisses an open dialog first, then hands the map
                            // to isApplicationUpdateAlertShown with an empty completion lambda.
                            intent.getSerializableExtra("app_update_info")?.let {

                                val appUpdateMap = it as HashMap<*, *>
                                if (context.dialog?.isShowing == true)
                                    context.dialog?.dismiss()
                                context.isApplicationUpdateAlertShown(appUpdateMap) {}
                            }


                        }
                        DeviceContainer.saveDeviceInformation()
                    }

                    13 -> {

                        // For ShouldShowSetTargetScreen, a stored 1 is kept. Otherwise a target
                        // with a type above 0 writes 2, and no such target writes 0 unless 2 is
                        // already stored. Example: a stored 0 with a type-1 target becomes 2,
                        // while a stored 2 without a target stays 2.
                        intent.getParcelableExtra<IxsaVikTarget>("TargetIxsaVikIntentKey")
                            .let {

                                (parent as HomeActivity).let { context ->

                                    val targetSheetVisibility = ViewUtils.getInt(
                                        context = context,
                                        key = "ShouldShowSetTargetScreen"
                                    )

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

                            // Request 27 only marks a reload as pending on the home activity;
                            // nothing is loaded here.
                            it.reloadPending = true
                        }
                    }

                    49 -> {

                        (parent as HomeActivity).let {

                            // Request 49's success immediately sends a Volley GET to the
                            // notification URL as request 50. AppInstance is both the handler's
                            // argument and the response listener.
                            NetworkRequestHandler(AppInstance).execute(
                                NetworkObject(
                                    requestId = 50,
                                    requestUrl = ApiUrls.getNotificationUrl,
                                    httpMethod = com.android.volley.Request.Method.GET,
                                    responseListener = AppInstance
                                )
                            )
                        }


                    }

                    50 -> {

                        // A notifications list shows at most one dialog per activity.
                        // notificationShown turns true after the first dialog, so later items in
                        // this list, and later broadcasts, skip the block. A missing extra does
                        // nothing.
                        intent.getParcelableExtra<NotificationList>("notificationIntentKey")?.let {

                            (parent as HomeActivity).let { context ->
                                it.notifications.forEach {
                                    if (!context.notificationShown) {
                                        context.trackScreen("auto_feedback_screen")
                                        // Types 1 and 2 each write their own LaunchSource path
                                        // into the activity's own intent under launchedFromKey.
                                        // Other types leave that extra as it was.
                                        if (it.type == 1) {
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

                // Each of the four requests fills one dataViewModel field, sets a flag, raises
                // currentStep by one and posts true to its own LiveData. 10 fills symptoms,
                // isEmpty and secondaryLiveData. 11 fills labels, isSubmitted and
                // tertiaryLiveData. 30 fills items, isError and primaryLiveData. 35 fills options,
                // isReady and quaternaryLiveData.
                when (requestIdentifier) {
                    10 -> {

                        (parent as HistoryFragment).let { context ->
                            intent.getParcelableArrayListExtra<IxsaVikClassModel>("IxsaVikListIntentKey")
                                .let {
                                    // The list and its flag are set only when the extra is
                                    // present. A missing list still raises currentStep and posts
                                    // true.
                                    it?.let {
                                        context.dataViewModel.symptoms =
                                            it as ArrayList<IxsaVikClassModel>
                                        context.dataViewModel.isEmpty = true
                                    }
                                }

                            context.dataViewModel.currentStep++
                            context.dataViewModel.secondaryLiveData.setValue(true)
                        }
                    }

                    11 -> {

                        (parent as HistoryFragment).let { context ->

                            intent.getParcelableArrayListExtra<Procedures>("ProcedureListIntentKey")
                                .let { procedures ->
                                    procedures?.let {
                                        // Procedures of type 1, 2 and 3 are flattened into
                                        // ProcedureModel(type, dateRecord) rows in that type
                                        // order. Only the first group found for each type is read.
                                        // Example: groups of type 1 with two dates, type 2 with
                                        // none and type 3 with one give rows of types 1, 1 and 3.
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

                            intent.getParcelableArrayListExtra<AppointmentModel>("CompletedAppointmentListIntentKey")
                                .let {
                                    it?.let {

                                        context.dataViewModel.items = it as ArrayList<AppointmentModel>
                                        context.dataViewModel.isError = true
                                    }
                                }



                            context.dataViewModel.currentStep++
                            context.dataViewModel.primaryLiveData.setValue(true)


                        }
                    }

                    35 -> {

                        (parent as HistoryFragment).let { context ->

                            intent.getParcelableArrayListExtra<SymptomModel>("SavedSymptomIntentKey")
                                .let {
                                    it?.let {
                                        context.dataViewModel.options = it as ArrayList<SymptomModel>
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

                    // A failure stores no data but still raises currentStep and posts false to the
                    // matching LiveData, so each of the four answers is counted whether it
                    // succeeded or not. Ids outside these four change nothing.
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
            // The loading overlay is hidden first, even for a null intent.
            loadingOverlay?.let { ViewUtils.setVisibility(it, View.GONE) }

        }

        val requestIdentifier: Int? = intent?.getIntExtra("requestid", 402)

        when (intent?.action) {

            "failure" -> {

                // A failure of any id toasts the response, or the fallback text when there is
                // none.
                val response = intent.getStringExtra("response")
                    ?: activity.getString(R.string.unknown_error_message)
                Toast.makeText(activity, response, Toast.LENGTH_SHORT).show()
            }

            "success" -> {

                when (requestIdentifier) {
                    // Request 23 sets the fact and fiction bars. With two or more items the first
                    // two answer counts are compared; with one item, its answerOption fills one
                    // bar to 100.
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

                                        if (trivias!!.size > 1) {

                                            // The counts become Float by adding them to 0.0f. The
                                            // item at index 0 feeds the fact side and the item at
                                            // index 1 the fiction side.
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


                                            // Each side is its share of the two counts, rounded on
                                            // its own. Counts 3 and 1 give 75% FACT and 25%
                                            // FICTION. Counts 1 and 7 give 13 and 88, so the pair
                                            // need not add up to 100.
                                            val percentageOne =
                                                ((answer / (priorAnswer + answer)) * 100.0f).roundToInt()
                                            val percentageTwo =
                                                ((priorAnswer / (priorAnswer + answer)) * 100.0f).roundToInt()

                                            factIndicator.progress = percentageOne
                                            fictionIndicator.progress = percentageTwo

                                            factText.text = "$percentageOne% FACT"
                                            fictionText.text = "$percentageTwo% FICTION"
                                        } else {

                                            // answerOption 0 sets fiction to 100% and 1 sets fact
                                            // to 100%, and the other bar's progress is not
                                            // touched. Option 0 sets only the fact track colour
                                            // and option 1 only the fiction track colour. Any
                                            // other option sets no text.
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

    private fun handleResult(intent: Intent?) {
        // A null intent returns at once. The host is cast per id, so ids this handler does not
        // list leave it untouched.
        if (intent == null) return
        val requestId = intent.getIntExtra("requestid", 402)
        when (intent.action) {
            "success" -> when (requestId) {
                21 -> {
                    // Request 21 only asks FactOrFictionContainer for the trivia feed. The cast
                    // checks that the host is a HomeFragment.
                    host as HomeFragment

                    FactOrFictionContainer.getTriviaFeedFromServer()
                }

                39 -> {
                    host as HomeFragment
                    val model = intent.getParcelableArrayListExtra<IxsaVikSummary>("IxsaVikSummaryKey")
                    // isValuesEmpty starts true. It becomes false only when the list is present
                    // and every summary has a non-null, empty values list. An empty list also
                    // makes it false, since zero of zero match. A summary whose values are null
                    // does not count as empty. Example: one summary with [] and one with [12.1]
                    // keep it true.
                    var isValuesEmpty = true

                    if (model != null) {
                        val emptyValuesList: MutableList<IxsaVikSummary> = mutableListOf()
                        for (summary in model) {
                            val values = summary.values

                            if (values != null && values.size == 0) {
                                emptyValuesList.add(summary)
                            }
                        }
                        if (emptyValuesList.size == model.size) {
                            isValuesEmpty = false
                        }
                    }
                    // There are three outcomes. A present list with isValuesEmpty true fills the
                    // cards. isValuesEmpty false, which an empty list also gives, shows start
                    // tracking. A null list does neither, and only the loader below changes.
                    if (isValuesEmpty && model != null) {
                        if (model.isNotEmpty()) {
                            // Start tracking is hidden before any card is filled.
                            host.setStartTrackingVisibility(false)

                            // A missing user, or an elvoTor other than 1, 2 or 3, matches no case.
                            // No card is filled, but the target check below still runs.
                            when (UserContainer.getUserDetailsObject()?.elvoTor ?: -1) {
                                1 -> {
                                    val type2Summary: IxsaVikSummary? =
                                        host.findType2Summary(model)
                                    val type3Summary: IxsaVikSummary? =
                                        host.findType3Summary(model)
                                    val type4Summary: IxsaVikSummary? =
                                        host.findType4Summary(model)
                                    val type1Summary: IxsaVikSummary? =
                                        host.findType1Summary(model)

                                    // Branches 1 and 2 show three cards and hide cardFifth. Branch
                                    // 3 shows all four and may then hide cardFourth.
                                    host.binding.cardFourth.show()
                                    host.binding.cardSeventh.show()
                                    host.binding.cardTop.show()
                                    host.binding.cardFifth.hide()
                                    // In branches 1 and 2 the findType1Summary result goes to
                                    // bindIxsaVikSummary rather than to a row. Branch 3 shows
                                    // it as the hemoglobin row and skips this call.
                                    host.bindIxsaVikSummary(type1Summary)

                                    // Icons, suffix texts and row labels are set per branch,
                                    // because each elvoTor orders the measures differently across
                                    // the same rows.
                                    host.binding.iconSeven.setImageResource(R.drawable.ic_hematocrit_summary)
                                    host.binding.iconThirteen.setImageResource(R.drawable.ic_wbc_summary)
                                    host.binding.iconSeventeen.setImageResource(R.drawable.ic_platelet_summary)
                                    host.binding.labelSix.apply { setText(R.string.hematocrit_suffix) }
                                    host.binding.noteOne.apply { setText(R.string.wbc_platelet_suffix_text) }
                                    host.binding.totalFive.apply { setText(R.string.wbc_platelet_suffix_text) }
                                    host.binding.labelSix.setSuffixStyle()
                                    host.binding.noteOne.setSuffixStyle()
                                    host.binding.totalFive.setSuffixStyle()
                                    host.binding.labelOne.setText(host.getString(R.string.hematocrit))
                                    host.binding.dateTwo.setText(host.getString(R.string.wbc_leukocytes))
                                    host.binding.noteSix.setText(host.getString(R.string.platelet_count))

                                    // A summary with one value puts it in the first field and "-"
                                    // in the second. Two values fill both, index 0 first. A
                                    // missing summary or an empty list puts "-" in both. Three or
                                    // more values match no case and leave both fields as they
                                    // were.
                                    type2Summary?.values?.takeIf { it.isNotEmpty() }
                                        ?.let { values ->
                                            when (values.size) {
                                                1 -> {
                                                    host.binding.labelFour.text = "-"
                                                    host.binding.labelTwo.text =
                                                        values[0].formatValue()
                                                }

                                                2 -> {
                                                    host.binding.labelFour.text =
                                                        values[1].formatValue()
                                                    host.binding.labelTwo.text =
                                                        values[0].formatValue()
                                                }
                                            }
                                        } ?: run {
                                        host as HomeFragment
                                        host.binding.labelFour.text = "-"
                                        host.binding.labelTwo.text = "-"
                                    }

                                    type3Summary?.values?.takeIf { it.isNotEmpty() }
                                        ?.let { values ->
                                            when (values.size) {
                                                1 -> {
                                                    host.binding.dateFive.text = "-"
                                                    host.binding.dateThree.text =
                                                        values[0].formatValue()
                                                }

                                                2 -> {
                                                    host.binding.dateThree.text =
                                                        values[0].formatValue()
                                                    host.binding.dateFive.text =
                                                        values[1].formatValue()
                                                }
                                            }
                                        } ?: run {
                                        host as HomeFragment
                                        host.binding.dateFive.text = "-"
                                        host.binding.dateThree.text = "-"
                                    }

                                    // Platelet values and targets (findType4Summary) are always
                                    // formatted with the WithFlag variants and false, in every
                                    // elvoTor branch. The other measures use the plain formatters.
                                    type4Summary?.values?.takeIf { it.isNotEmpty() }
                                        ?.let { values ->
                                            when (values.size) {
                                                1 -> {
                                                    host.binding.totalThree.text = "-"
                                                    host.binding.totalOne.text =
                                                        values[0].formatValueWithFlag(false)
                                                }

                                                2 -> {
                                                    host.binding.totalOne.text =
                                                        values[0].formatValueWithFlag(false)
                                                    host.binding.totalThree.text =
                                                        values[1].formatValueWithFlag(false)
                                                }
                                            }
                                        } ?: run {
                                        host as HomeFragment
                                        host.binding.totalThree.text = "-"
                                        host.binding.totalOne.text = "-"
                                    }

                                    // The target text is set only when the summary exists, but the
                                    // style depends on the target alone. A present target gets the
                                    // subtitle text appearance, and a missing one gets italic on
                                    // the current typeface. Without a summary, the earlier target
                                    // text remains.
                                    type2Summary?.let { host.binding.labelFive.text = it.target.formatTarget() }
                                    if (type2Summary?.target != null) {
                                        host.binding.labelFive.setTextAppearance(R.style.TextAppearance_Incyte_Subtitle2)
                                    } else {
                                        host.binding.labelFive.setTypeface(
                                            host.binding.labelFive.typeface,
                                            Typeface.ITALIC
                                        )
                                    }
                                    type3Summary?.let { host.binding.dateSix.text = it.target.formatTarget() }
                                    if (type3Summary?.target != null) {
                                        host.binding.dateSix.setTextAppearance(R.style.TextAppearance_Incyte_Subtitle2)
                                    } else {
                                        host.binding.dateSix.setTypeface(
                                            host.binding.dateSix.typeface,
                                            Typeface.ITALIC
                                        )
                                    }
                                    type4Summary?.let {
                                        host.binding.totalFour.text = it.target.formatTargetWithFlag(false)
                                    }
                                    if (type4Summary?.target != null) {
                                        host.binding.totalFour.setTextAppearance(R.style.TextAppearance_Incyte_Subtitle2)
                                    } else {
                                        host.binding.totalFour.setTypeface(
                                            host.binding.totalFour.typeface,
                                            Typeface.ITALIC
                                        )
                                    }
                                    when {
                                        // Each row's arrow comes from getIxsaVikArrow on the
                                        // same summary that filled that row's value fields. Keep
                                        // that pairing if rows are moved between branches.
                                        b_2.z(host.binding.labelTwo, "-") || b_2.z(
                                            host.binding.labelFour,
                                            "-"
                                        ) -> host.binding.iconEight.hide()

                                        else -> {
                                            // When shown, the arrow image comes from
                                            // getIxsaVikArrow for the same summary that filled
                                            // labelTwo and labelFour. The b_2.z checks on those
                                            // two fields with "-" decide whether it is hidden
                                            // instead.
                                            host.binding.iconEight.show()
                                            host.binding.iconEight.setImageResource(
                                                host.getIxsaVikArrow(type2Summary)
                                            )
                                        }
                                    }
                                    when {
                                        b_2.z(host.binding.dateThree, "-") || b_2.z(
                                            host.binding.dateFive,
                                            "-"
                                        ) -> host.binding.iconFourteen.hide()

                                        else -> {
                                            host.binding.iconFourteen.show()
                                            host.binding.iconFourteen.setImageResource(
                                                host.getIxsaVikArrow(type3Summary)
                                            )
                                        }
                                    }

                                    when {
                                        b_2.z(host.binding.totalOne, "-") || b_2.z(
                                            host.binding.totalThree,
                                            "-"
                                        ) -> host.binding.iconEighteen.hide()

                                        else -> {
                                            host.binding.iconEighteen.show()
                                            host.binding.iconEighteen.setImageResource(
                                                host.getIxsaVikArrow(type4Summary)
                                            )
                                        }
                                    }
                                }

                                // In this branch the local names don't match the finders.
                                // type1Summary holds the findType2Summary result, type2Summary
                                // holds findType3Summary, and type3Summary holds findType1Summary.
                                // Across all three elvoTor branches each finder feeds the same
                                // labelled measure: findType2Summary is hematocrit,
                                // findType3Summary is WBC and findType4Summary is platelet. Only
                                // the row each one lands in changes.
                                2 -> {
                                    // In this branch, the first row takes findType4Summary with
                                    // the WithFlag formatters, the second row findType2Summary and
                                    // the third row findType3Summary. findType1Summary goes to
                                    // bindIxsaVikSummary.
                                    val type4Summary: IxsaVikSummary? =
                                        host.findType4Summary(model)
                                    val type1Summary: IxsaVikSummary? =
                                        host.findType2Summary(model)
                                    val type2Summary: IxsaVikSummary? =
                                        host.findType3Summary(model)
                                    val type3Summary: IxsaVikSummary? =
                                        host.findType1Summary(model)
                                    host.binding.cardFourth.show()
                                    host.binding.cardSeventh.show()
                                    host.binding.cardTop.show()
                                    host.binding.cardFifth.hide()
                                    host.bindIxsaVikSummary(type3Summary)

                                    host.binding.iconSeven.setImageResource(R.drawable.ic_platelet_summary)
                                    host.binding.iconThirteen.setImageResource(R.drawable.ic_hematocrit_summary)
                                    host.binding.iconSeventeen.setImageResource(R.drawable.ic_wbc_summary)
                                    host.binding.labelSix.apply { setText(R.string.wbc_platelet_suffix_text) }
                                    host.binding.noteOne.apply { setText(R.string.hematocrit_suffix) }
                                    host.binding.totalFive.apply { setText(R.string.wbc_platelet_suffix_text) }
                                    host.binding.labelSix.setSuffixStyle()
                                    host.binding.noteOne.setSuffixStyle()
                                    host.binding.totalFive.setSuffixStyle()

                                    host.binding.labelOne.setText(host.getString(R.string.platelet_count))
                                    host.binding.dateTwo.setText(host.getString(R.string.hematocrit))
                                    host.binding.noteSix.setText(host.getString(R.string.wbc_leukocytes))

                                    type4Summary?.values?.takeIf { it.isNotEmpty() }
                                        ?.let { values ->
                                            when (values.size) {
                                                1 -> {
                                                    host.binding.labelFour.text = "-"
                                                    host.binding.labelTwo.text =
                                                        values[0].formatValueWithFlag(false)
                                                }

                                                2 -> {
                                                    host.binding.labelFour.text =
                                                        values[1].formatValueWithFlag(false)
                                                    host.binding.labelTwo.text =
                                                        values[0].formatValueWithFlag(false)
                                                }
                                            }
                                        } ?: run {
                                        host as HomeFragment
                                        host.binding.labelTwo.text = "-"
                                        host.binding.labelFour.text = "-"
                                    }

                                    type1Summary?.values?.takeIf { it.isNotEmpty() }
                                        ?.let { values ->
                                            when (values.size) {
                                                1 -> {
                                                    host.binding.dateFive.text = "-"
                                                    host.binding.dateThree.text =
                                                        values[0].formatValue()
                                                }

                                                2 -> {
                                                    host.binding.dateFive.text =
                                                        values[1].formatValue()
                                                    host.binding.dateThree.text =
                                                        values[0].formatValue()
                                                }
                                            }
                                        } ?: run {
                                        host as HomeFragment
                                        host.binding.dateThree.text = "-"
                                        host.binding.dateFive.text = "-"
                                    }

                                    type2Summary?.values?.takeIf { it.isNotEmpty() }
                                        ?.let { values ->
                                            when (values.size) {
                                                1 -> {
                                                    host.binding.totalThree.text = "-"
                                                    host.binding.totalOne.text =
                                                        values[0].formatValue()
                                                }

                                                2 -> {
                                                    host.binding.totalThree.text =
                                                        values[1].formatValue()
                                                    host.binding.totalOne.text =
                                                        values[0].formatValue()
                                                }
                                            }
                                        } ?: run {
                                        host as HomeFragment
                                        host.binding.totalOne.text = "-"
                                        host.binding.totalThree.text = "-"
                                    }

                                    type4Summary?.let {
                                        host.binding.labelFive.text = it.target.formatTargetWithFlag(false)
                                    }
                                    if (type4Summary?.target != null) {
                                        host.binding.labelFive.setTextAppearance(R.style.TextAppearance_Incyte_Subtitle2)
                                    } else {
                                        host.binding.labelFive.setTypeface(
                                            host.binding.labelFive.typeface,
                                            Typeface.ITALIC
                                        )
                                    }
                                    type1Summary?.let { host.binding.dateSix.text = it.target.formatTarget() }
                                    if (type1Summary?.target != null) {
                                        host.binding.dateSix.setTextAppearance(R.style.TextAppearance_Incyte_Subtitle2)
                                    } else {
                                        host.binding.dateSix.setTypeface(
                                            host.binding.dateSix.typeface,
                                            Typeface.ITALIC
                                        )
                                    }
                                    type2Summary?.let { host.binding.totalFour.text = it.target.formatTarget() }
                                    if (type2Summary?.target != null) {
                                        host.binding.totalFour.setTextAppearance(R.style.TextAppearance_Incyte_Subtitle2)
                                    } else {
                                        host.binding.totalFour.setTypeface(
                                            host.binding.totalFour.typeface,
                                            Typeface.ITALIC
                                        )
                                    }

                                    when {
                                        b_2.z(host.binding.labelTwo, "-") || b_2.z(
                                            host.binding.labelFour,
                                            "-"
                                        ) -> host.binding.iconEight.hide()

                                        else -> {
                                            host.binding.iconEight.show()
                                            host.binding.iconEight.setImageResource(
                                                host.getIxsaVikArrow(type4Summary)
                                            )
                                        }
                                    }
                                    when {
                                        b_2.z(host.binding.dateThree, "-") || b_2.z(
                                            host.binding.dateFive,
                                            "-"
                                        ) -> host.binding.iconFourteen.hide()

                                        else -> {
                                            host.binding.iconFourteen.show()
                                            host.binding.iconFourteen.setImageResource(
                                                host.getIxsaVikArrow(type1Summary)
                                            )
                                        }
                                    }

                                    when {
                                        b_2.z(host.binding.totalOne, "-") || b_2.z(
                                            host.binding.totalThree,
                                            "-"
                                        ) -> host.binding.iconEighteen.hide()

                                        else -> {
                                            host.binding.iconEighteen.show()
                                            host.binding.iconEighteen.setImageResource(
                                                host.getIxsaVikArrow(type2Summary)
                                            )
                                        }
                                    }
                                }

                                // Branch 3 adds a fourth row for findType4Summary, made of the
                                // amount fields, captionFour, iconNine and iconTen. It does not
                                // call bindIxsaVikSummary, and here the local names match their
                                // finders.
                                3 -> {
                                    val type1Summary: IxsaVikSummary? =
                                        host.findType1Summary(model)
                                    val type2Summary: IxsaVikSummary? =
                                        host.findType2Summary(model)
                                    val type3Summary: IxsaVikSummary? =
                                        host.findType3Summary(model)
                                    val type4Summary: IxsaVikSummary? =
                                        host.findType4Summary(model)
                                    host.binding.iconSeven.setImageResource(R.drawable.ic_hemoglobin_summary)
                                    host.binding.iconThirteen.setImageResource(R.drawable.ic_hematocrit_summary)
                                    host.binding.iconSeventeen.setImageResource(R.drawable.ic_wbc_summary)
                                    host.binding.iconNine.setImageResource(R.drawable.ic_platelet_summary)
                                    host.binding.labelSix.apply { setText(R.string.hemoglobin_suffix) }
                                    host.binding.noteOne.apply { setText(R.string.hematocrit_suffix) }
                                    host.binding.totalFive.apply { setText(R.string.wbc_platelet_suffix_text) }
                                    host.binding.amountFive.apply { setText(R.string.wbc_platelet_suffix_text) }
                                    host.binding.labelSix.setSuffixStyle()
                                    host.binding.noteOne.setSuffixStyle()
                                    host.binding.totalFive.setSuffixStyle()
                                    host.binding.amountFive.setSuffixStyle()

                                    host.binding.labelOne.setText(host.getString(R.string.hemoglobin))
                                    host.binding.dateTwo.setText(host.getString(R.string.hematocrit))
                                    host.binding.noteSix.setText(host.getString(R.string.wbc_leukocytes))
                                    host.binding.captionFour.setText(host.getString(R.string.platelet_count))
                                    type1Summary?.values?.takeIf { it.isNotEmpty() }
                                        ?.let { values ->
                                            host.binding.apply {
                                                when (values.size) {
                                                    1 -> {
                                                        labelFour.text = "-"
                                                        labelTwo.text =
                                                            values[0].formatValue()
                                                    }

                                                    2 -> {
                                                        labelFour.text =
                                                            values[1].formatValue()
                                                        labelTwo.text =
                                                            values[0].formatValue()
                                                    }
                                                }
                                            }
                                        } ?: kotlin.run {
                                        host.binding.apply {
                                            labelTwo.text = "-"
                                            labelFour.text = "-"
                                        }
                                    }

                                    type2Summary?.values?.takeIf { it.isNotEmpty() }
                                        ?.let { values ->
                                            when (values.size) {
                                                1 -> {
                                                    host.binding.dateFive.text = "-"
                                                    host.binding.dateThree.text =
                                                        values[0].formatValue()
                                                }

                                                2 -> {
                                                    host.binding.dateFive.text =
                                                        values[1].formatValue()
                                                    host.binding.dateThree.text =
                                                        values[0].formatValue()
                                                }
                                            }
                                        } ?: run {
                                        host as HomeFragment
                                        host.binding.dateThree.text = "-"
                                        host.binding.dateFive.text = "-"
                                    }
                                    type3Summary?.values?.takeIf { it.isNotEmpty() }
                                        ?.let { values ->
                                            when (values.size) {
                                                1 -> {
                                                    host.binding.totalThree.text = "-"
                                                    host.binding.totalOne.text =
                                                        values[0].formatValue()
                                                }

                                                2 -> {
                                                    host.binding.totalThree.text =
                                                        values[1].formatValue()
                                                    host.binding.totalOne.text =
                                                        values[0].formatValue()
                                                }
                                            }
                                        } ?: run {
                                        host as HomeFragment
                                        host.binding.totalOne.text = "-"
                                        host.binding.totalThree.text = "-"
                                    }

                                    type4Summary?.values?.takeIf { it.isNotEmpty() }
                                        ?.let { values ->
                                            when (values.size) {
                                                1 -> {
                                                    host.binding.amountThree.text = "-"
                                                    host.binding.amountTwo.text =
                                                        values[0].formatValueWithFlag(false)
                                                }

                                                2 -> {
                                                    host.binding.amountThree.text =
                                                        values[1].formatValueWithFlag(false)
                                                    host.binding.amountTwo.text =
                                                        values[0].formatValueWithFlag(false)
                                                }
                                            }
                                        } ?: run {
                                        host as HomeFragment
                                        host.binding.amountTwo.text = "-"
                                        host.binding.amountThree.text = "-"
                                    }

                                    type1Summary?.let { host.binding.labelFive.text = it.target.formatTarget() }
                                    if (type1Summary?.target != null) {
                                        host.binding.labelFive.setTextAppearance(R.style.TextAppearance_Incyte_Subtitle2)
                                    } else {
                                        host.binding.labelFive.setTypeface(
                                            host.binding.labelFive.typeface,
                                            Typeface.ITALIC
                                        )
                                    }
                                    type2Summary?.let { host.binding.dateSix.text = it.target.formatTarget() }
                                    if (type2Summary?.target != null) {
                                        host.binding.dateSix.setTextAppearance(R.style.TextAppearance_Incyte_Subtitle2)
                                    } else {
                                        host.binding.dateSix.setTypeface(
                                            host.binding.dateSix.typeface,
                                            Typeface.ITALIC
                                        )
                                    }
                                    type3Summary?.let { host.binding.totalFour.text = it.target.formatTarget() }
                                    if (type3Summary?.target != null) {
                                        host.binding.totalFour.setTextAppearance(R.style.TextAppearance_Incyte_Subtitle2)
                                    } else {
                                        host.binding.totalFour.setTypeface(
                                            host.binding.totalFour.typeface,
                                            Typeface.ITALIC
                                        )
                                    }
                                    type4Summary?.let {
                                        host.binding.amountFour.text = it.target.formatTargetWithFlag(false)
                                    }
                                    if (type4Summary?.target != null) {
                                        host.binding.amountFour.setTextAppearance(R.style.TextAppearance_Incyte_Subtitle2)
                                    } else {
                                        host.binding.amountFour.setTypeface(
                                            host.binding.amountFour.typeface,
                                            Typeface.ITALIC
                                        )
                                    }
                                    when {
                                        b_2.z(host.binding.labelTwo, "-") || b_2.z(
                                            host.binding.labelFour,
                                            "-"
                                        ) -> host.binding.iconEight.hide()

                                        else -> {
                                            host.binding.iconEight.show()
                                            host.binding.iconEight.setImageResource(
                                                host.getIxsaVikArrow(type1Summary)
                                            )
                                        }
                                    }
                                    when {
                                        b_2.z(host.binding.dateThree, "-") || b_2.z(
                                            host.binding.dateFive,
                                            "-"
                                        ) -> host.binding.iconFourteen.hide()

                                        else -> {
                                            host.binding.iconFourteen.show()
                                            host.binding.iconFourteen.setImageResource(
                                                host.getIxsaVikArrow(type2Summary)
                                            )
                                        }
                                    }

                                    when {
                                        b_2.z(host.binding.totalOne, "-") || b_2.z(
                                            host.binding.totalThree,
                                            "-"
                                        ) -> host.binding.iconEighteen.hide()

                                        else -> {
                                            host.binding.iconEighteen.show()
                                            host.binding.iconEighteen.setImageResource(
                                                host.getIxsaVikArrow(type3Summary)
                                            )
                                        }
                                    }
                                    when {
                                        b_2.z(host.binding.amountTwo, "-") || b_2.z(
                                            host.binding.amountThree,
                                            "-"
                                        ) -> host.binding.iconTen.hide()

                                        else -> {
                                            host.binding.iconTen.show()
                                            host.binding.iconTen.setImageResource(
                                                host.getIxsaVikArrow(type4Summary)
                                            )
                                        }
                                    }

                                    // All four cards are shown only after every row is filled, and
                                    // cardFourth may be hidden again just below.
                                    host.binding.cardFourth.show()
                                    host.binding.cardSeventh.show()
                                    host.binding.cardTop.show()
                                    host.binding.cardFifth.show()

                                    val type1ValueList = type1Summary?.values

                                    // The first card stays only when a summary exists and none of its values is missing or NaN.
                                    val isValuesAvailableForType1 = when {
                                        type1Summary == null -> false

                                        type1ValueList == null -> true

                                        else -> type1ValueList.all { it != null && !it.isNaN() }
                                    }

                                    // Example: values [13.2, NaN] hide cardFourth. A summary whose
                                    // values list is null keeps it, and so does an empty list,
                                    // since all() holds when there are no elements.
                                    if (isValuesAvailableForType1.not())
                                        host.binding.cardFourth.hide()

                                }
                            }

                            // The summaries are looked up again here, so this check runs for every
                            // elvoTor, including unmatched ones. A NaN target counts as missing,
                            // just like null.
                            val type1Target = host.findType1Summary(model)?.target
                            val isType1TargetMissing = type1Target == null || type1Target.isNaN()

                            val type2Target = host.findType2Summary(model)?.target
                            val isType2TargetMissing = type2Target == null || type2Target.isNaN()

                            val type3Target = host.findType3Summary(model)?.target
                            val isType3TargetMissing = type3Target == null || type3Target.isNaN()

                            val type4Target = host.findType4Summary(model)?.target
                            val isType4TargetMissing = type4Target == null || type4Target.isNaN()

                            // With no target set at all, offer to set targets instead of editing them.
                            if (isType1TargetMissing && isType2TargetMissing && isType3TargetMissing && isType4TargetMissing) {
                                host.binding.cardEighth.show()
                                host.binding.buttonShare.hide()
                            } else {
                                host.binding.cardEighth.hide()
                                host.binding.buttonShare.show()
                            }
                        }
                        else host.setStartTrackingVisibility(true)
                    }
                    else if(isValuesEmpty.not()) host.setStartTrackingVisibility(true)
                    // The loader is hidden on every success of request 39, whichever of the paths
                    // above ran.
                    host.binding.progressTwo.bringToFront()
                    host.binding.progressTwo.applyVisibility(View.GONE)
                }

                42 -> {
                    host as HomeFragment
                    // Requests 42, 44, 40 and 41 pass the whole intent to the fragment's own
                    // render and action methods.
                    host.renderActivitySummary(intent)
                }

                44 -> {
                    host as HomeFragment
                    host.renderSymptomSummary(intent)
                }

                40 -> {
                    host as HomeFragment
                    host.renderPromptNudges(intent)
                }

                41 -> {
                    host as HomeFragment
                    host.handlePromptAction(intent)
                }

                28 -> {
                    host as HomeFragment
                    val feedObj: GetTriviaFeedModel? = intent.getParcelableExtra("GetTriviaFeedResponseKey")
                    // feedId is parsed as Int; a missing model or a non-numeric id gives null.
                    // That value is passed on to getPeldeNorObject as it is, and the result goes
                    // straight to the adapter.
                    val currentIndex: Int? = feedObj?.feedId?.toIntOrNull()
                    val data: ArrayList<PeldeNorData>? = FactOrFictionContainer.getPeldeNorObject(currentIndex)
                    host.adapter.submitList(data)
                }

                22 -> {
                    host as HomeFragment
                    // Request 22 opens FactOrFictionActivity with the fragment's peldeNor data.
                    // This local intent shadows the broadcast one.
                    val intent = Intent(host.requireContext(), FactOrFictionActivity::class.java)
                    intent.putExtra("peldeNorData", host.peldeNor)
                    host.startActivity(intent)
                }
            }

            "failure" -> {
                // The host is cast here only when the response is missing. Each failed id below
                // shows its own section's error text and hides that section's loader. The
                // exception is 41, which asks PromptContainer for the prompt again and shows no
                // error.
                val msg = intent.getStringExtra("response") ?: (host as HomeFragment).getString(
                    R.string.unknown_error_message
                )
                when (requestId) {
                    39 -> {
                        host as HomeFragment
                        host.binding.tvIxsaVikError.show()
                        host.hideIxsaVikLoader()
                    }

                    42 -> {
                        host as HomeFragment
                        host.binding.tvActivityError.show()
                        host.hideActivityLoader()
                    }

                    44 -> {
                        host as HomeFragment
                        host.binding.tvSymptomError.show()

                        // Request 44 moves progressThree to the front and hides it directly,
                        // instead of calling a loader method.
                        host.binding.progressThree.bringToFront()
                        host.binding.progressThree.applyVisibility(View.GONE)
                    }

                    41 -> {
                        host as HomeFragment

                        PromptContainer.getPromptFromServer()
                    }
                }
            }
        }
    }

    private fun onInAppMessageResult(intent: Intent?) {
        val self = this.host as InAppMessageActivity
        val binding = self.binding
        // 8 is View.GONE. The loader hides before the null check, so even a null intent clears it.
        binding.loaderForAFB.changeVisibility(8)
        binding.loaderForAFB.bringToFront()
        if (intent == null) {
            return
        }
        // Extract intent extras
        val requestId = intent.getIntExtra("requestid", 402)
        when (intent.action) {
            "success" -> {
                // On success, only request 48 is handled; other ids leave the screen as it is.
                if (requestId == 48) {
                    // get the in app message responses passed with the intent
                    val feedbackContentArrayList: ArrayList<InAppMessageResponse>? = intent.getParcelableArrayListExtra("GetAFBFeedbackContentKey")
                    if (feedbackContentArrayList != null) {
                        // The filtered list starts as the same object as the received list. It
                        // becomes a new list only when the screen's own message is removed below.
                        var filteredfeedbackContentArrayList: ArrayList<InAppMessageResponse> = feedbackContentArrayList
                        val inAppMessageId = self.inAppMessageId
                        // When the screen has its own inAppMessageId and the list contains it,
                        // that message fills the activity-message card. It is then taken out of
                        // the list, so the main message area shows only the others.
                        if (inAppMessageId != null && feedbackContentArrayList.any { it.id == inAppMessageId }) {
                            val selectedInAppMessage = feedbackContentArrayList.first { it.id == inAppMessageId }
                            val binding = self.binding
                            binding.cvActivityMessage.visible()
                            val content = selectedInAppMessage.content
                            content?.let { messageData ->
                                messageData.messagetitle?.let { binding.tvActivityMessageTitle.text = it }
                                val messageBody = messageData.messagebody?.let {
                                    // A tab character is inserted after each <li> tag before the
                                    // HTML is parsed. The same replacement is applied to the main
                                    // message bodies below.
                                    fromHtml(it.replace("<li>", "<li>\t"))
                                }

                                binding.tvActivityMessageBody.text = messageBody
                            }

                            // remove the selected in app message from the list
                            filteredfeedbackContentArrayList = ArrayList(feedbackContentArrayList.filter {
                                it.id != inAppMessageId
                            })
                        }

                        // align the message to the start as soon as one message contains a list, else center it
                        for (item in filteredfeedbackContentArrayList) {
                            // Items with no body are skipped. A body without <li> sets centre
                            // alignment and the loop goes on; the first body with <li> sets
                            // view-start and stops. So one list anywhere wins, and if no item has
                            // a body the alignment stays as it was.
                            val messageBody = item.content?.messagebody ?: continue
                            if (!messageBody.contains("<li>")) {
                                binding.tvAfbMessage.textAlignment = View.TEXT_ALIGNMENT_CENTER
                                continue
                            }
                            binding.tvAfbMessage.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
                            break
                        }
                        // Exactly one remaining message fills the title and body directly.
                        // Otherwise the bodies are merged into one HTML text.
                        if (filteredfeedbackContentArrayList.size == 1) {
                            val content = filteredfeedbackContentArrayList[0]
                            content.content?.messagetitle?.let { binding.tvAfbTitle.text = it }
                            val messageBody = content.content?.messagebody?.replace("<li>", "<li>\t")
                                ?.let { fromHtml(it) }
                            binding.tvAfbMessage.text = messageBody
                        } else {
                            // set the title to multiple messages if it's a Blood count in app message
                            if (self.inAppMessageType == InAppMessageType.IxsavikInAppMessage) {
                                // For an Ixsavik message the title becomes
                                // in_app_title_multi_message; other types keep their current
                                // title.
                                binding.tvAfbTitle.text = self.resources.getString(R.string.in_app_title_multi_message)
                            }

                            // The bodies are joined as HTML. The first item opens with its bold
                            // title, and each later one is preceded by two <br> tags and its own
                            // bold title. Example: titles A and B with bodies x and y give
                            // "<b>A</b> <br>x \t\t <br><br> <b>B</b><br>y \t\t". Items without
                            // content are skipped.
                            var feedBackContentMessageBody = ""

                            filteredfeedbackContentArrayList.forEach {
                                val content = it.content ?: return@forEach
                                if (!feedBackContentMessageBody.isBlank()) {

                                    feedBackContentMessageBody += " <br><br> <b>" + content.messagetitle + "</b><br>" + content.messagebody + " \t\t"
                                } else {

                                    // add the message body to the feedBackContentMessageBody
                                    feedBackContentMessageBody = ("<b>" + content.messagetitle + "</b> <br>" + content.messagebody + " \t\t")

                                }
                            }
                            val messageBody = feedBackContentMessageBody.replace("<li>", "<li>\t")
                                .let { fromHtml(it) }

                            binding.tvAfbMessage.text = messageBody

                        }

                        // for MpnInAppMessage or SymptomInAppMessage display the feedback image of the first message
                        // for IxsavikInAppMessage with more than one message display a static image, else the feedback image of the first message
                        when (self.inAppMessageType) {
                            // Mpn and Symptom messages show the first remaining message's image.
                            // An empty name hides the view and a missing one leaves it unchanged.
                            // Otherwise toImageUrl builds the URL that Coil loads.
                            InAppMessageType.MpnInAppMessage, InAppMessageType.SymptomInAppMessage -> {

                                filteredfeedbackContentArrayList.firstOrNull()?.content?.feedbackimage?.let {
                                    val imageView = binding.afbArticleImg
                                    if (it.isEmpty()) {
                                        imageView.gone()
                                    } else {
                                        val imageUrl = it.toImageUrl()
                                        imageView.load(imageUrl)
                                    }

                                }

                            }
                            InAppMessageType.IxsavikInAppMessage -> {
                                // Two or more Ixsavik messages show the bundled bc_inapp_image
                                // scaled to fit. A single one shows its own image, if it has one.
                                if (filteredfeedbackContentArrayList.size > 1) {
                                    val imageView = binding.afbArticleImg
                                    imageView.load(R.drawable.bc_inapp_image) {
                                        scale(Scale.FIT)
                                    }

                                } else {
                                    filteredfeedbackContentArrayList[0].content?.feedbackimage?.let {
                                        val imageView = binding.afbArticleImg
                                        val imageUrl = it.toImageUrl()
                                        imageView.load(imageUrl)

                                    }
                                }
                            }
                            else -> {}
                        }
                        // sort the feedBackContentArrayList array by the id in desending order
                        if (filteredfeedbackContentArrayList.size > 1) {
                            filteredfeedbackContentArrayList.sortWith { a, b -> b.id.compareTo(a.id) }
                        }

                        // remove any duplicates from feedBackContentArrayList array list based on relatedContent values
                        val uniquefeedbackContentArrayList = ArrayList<InAppMessageResponse>()
                        // Deduplication walks the full response list, including any message
                        // removed above. It keeps the first item for each relatedContent value, as
                        // compared by the HashSet.
                        val seenRelatedContent = HashSet<Any?>()

                        feedbackContentArrayList.forEach { item ->
                            if (seenRelatedContent.add(item.relatedContent)) {
                                uniquefeedbackContentArrayList.add(item)
                            }
                        }


                        // collect up to three related articles from the related content of the unique messages
                        val filteredArticleArticles: ArrayList<ArticleData> = arrayListOf()
                        // Articles are gathered in list order. Ids without an article in
                        // ArticleContainer are skipped, and once three are collected the loop
                        // keeps running but adds nothing.
                        uniquefeedbackContentArrayList.forEach { item ->
                            item.relatedContent.forEach { resourceId ->
                                // get the related articles by resource id
                                val relatedArticles = ArticleContainer.getArticleByResourceId(resourceId)
                                if (relatedArticles != null) {
                                    if (filteredArticleArticles.size < 3) {
                                        filteredArticleArticles.add(relatedArticles)
                                    }
                                }
                            }
                        }

                        // The related-article header and list are shown together when at least one
                        // article was found, and both are hidden otherwise.
                        if (filteredArticleArticles.size > 0) {
                            self.relatedArticleAdapter.submitList(filteredArticleArticles)
                            binding.tvAfbRelatedArticle.visible()
                            binding.rvAfbRelatedArticle.visible()
                        } else {
                            binding.tvAfbRelatedArticle.gone()
                            binding.rvAfbRelatedArticle.gone()
                        }

                    }
                }
            }

            "failure" -> {
                // Show the error message as a toast
                var body = self.getString(R.string.unknown_error_message)
                // The toast uses the response text when present and unknown_error_message
                // otherwise.
                val response = intent.getStringExtra("response")
                if (response != null) {
                    body = response
                }
                Toast.makeText(self, body, Toast.LENGTH_SHORT).show()
            }

        }
    }

    private fun onViewModelResult(intent: Intent?) {
        // A null intent returns before the host is cast. Request 24 sets categories to true on the
        // view model; other successful ids do nothing, and every failure is toasted.
        if (intent == null) {
            return
        }
        // Extract intent extras
        val self = this.host as ViewModelFragment
        val requestId = intent.getIntExtra("requestid", 402)
        when (intent.action) {
            "success" -> {
                when (requestId) {
                    24 -> {
                        self.viewModel.categories.value = true
                    }
                }
            }

            "failure" -> {
                var body = self.getString(R.string.unknown_error_message)
                val response = intent.getStringExtra("response")
                if (response != null) {
                    body = response
                }
                Toast.makeText(self.requireContext(), body, Toast.LENGTH_SHORT).show()
            }

        }
    }

    private fun updateArticleFeed(intent: Intent?) {
        val self = this.host as ArticleFeedFragment
        if (self.progressOverlay != null) {
            // 8 is View.GONE, so the overlay hides before the null check, whatever the intent
            // holds.
            self.progressOverlay?.let { ViewUtils.setVisibility(it, 8) }
        }
        if (intent == null) {
            return
        }

        val requestId = intent.getIntExtra("requestid", 402)
        when (intent.action) {
            "success" -> {
                // Request 27 rebuilds the feed only while the fragment is added. articleList is
                // cleared first, so a feed holding one id ends with an empty list under the
                // featured article.
                if (requestId == 27 && self.isAdded) {
                    self.articleList.clear()
                    val feedIds = ArticleContainer.getFeedId()
                    if (feedIds.feedIds?.size!! > 0) {
                        // The first feed id becomes the featured article, which may be null. Every
                        // use below goes through ?., so an unknown id leaves the title,
                        // description, category and read time empty. It also shows the unread
                        // marker, hides the play button and loads a null image.
                        val articleData = ArticleContainer.getArticleByFeedId(feedIds.feedIds!![0])
                        val binding = self.binding!!
                        binding.featuredContainer.setOnClickListener(
                            com.amplifyframework.devmenu.b_2(10,
                                self,
                                articleData))
                        if (self.isAdded) {
                            val subType = articleData?.subtype
                            // Only the subtype "video" shows the play button.
                            if (subType == "video") {
                                ViewUtils.show(binding.playButtonImageView)
                            } else {
                                ViewUtils.hide(binding.playButtonImageView)
                            }
                            val readStatus = articleData?.isRead
                            // A null or 0 isRead shows the unread marker with the unread text; any
                            // other value hides it.
                            if (readStatus == null || readStatus == 0) {
                                ViewUtils.show(binding.unreadTextView)
                                binding.unreadTextView.text = self.getString(R.string.unread)
                            } else {
                                ViewUtils.hide(binding.unreadTextView)
                            }

                            val imageView = binding.imageViewPreview
                            var imageUrl: String? = null
                            if (articleData?.content?.articleImage != null) {
                                imageUrl = ViewUtils.resolveImageUrl(articleData.content?.articleImage)
                            }
                            imageView.load(imageUrl)

                            binding.categoryItemTextView.text = articleData?.let { it1 -> ArticleContainer.getTopicTitleBasedOnArticleId(it1) }
                            binding.titleItemTextView.text = articleData?.title
                            binding.titleDescriptionTextView.text = articleData?.content?.shortDescription
                            // The read time is formatted through article_read_time. Without a
                            // value, the text is cleared.
                            binding.readTimeItemTextView.text = articleData?.content?.readTime?.let { self.getString(R.string.article_read_time, it) }
                        }
                        // Feed ids at positions 1 to 3 fill the list below the featured one,
                        // skipping ids with no cached article, and the loop stops at position 4.
                        // Example: ids a, b, c, d, e give a as the featured article and b, c, d in
                        // the list.
                        for ((index, id) in feedIds.feedIds!!.withIndex()) {
                            if (index != 0) {
                                if (index > 3) {
                                    break
                                } else {
                                    val item = ArticleContainer.getArticleByFeedId(id)
                                    if (item != null) {
                                        self.articleList.add(item)
                                    }
                                }
                            }
                        }

                        // The same articleList object is submitted on every refresh.
                        // notifyDataSetChanged follows so the rows rebind with the new contents.
                        self.articleAdapter.submitList(self.articleList)
                        self.articleAdapter.notifyDataSetChanged()

                    } else {
                        // An empty feed shows the no-content view and hides the scroll view.
                        val binding = self.binding!!
                        ViewUtils.show(binding.noContentTextView)
                        ViewUtils.hide(binding.feedNestedScrollView)
                    }
                }
            }

            "failure" -> {
                var body = self.getString(R.string.unknown_error_message)
                val response = intent.getStringExtra("response")
                if (response != null) {
                    body = response
                }
                Toast.makeText(self.requireContext(), body, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * On request 47's success, analytics is reset and SplashActivity.isPinResetRequested is raised
     * before the login screen opens. handleLoginResult reads that flag on request 17 to choose
     * CreatePinActivity over PinEntryActivity. Failures are shown as long toasts.
     */
    private fun handlePinEntryResult(intent: Intent?) {
        val activity = context as PinEntryActivity
        activity.progressOverlay?.let { ViewUtils.setVisibility(it, View.GONE) }
        val requestId: Int? = intent?.getIntExtra("requestid", 402)

        when (intent?.action) {
            "failure" -> {
                val error = intent?.getStringExtra("response")
                    ?: activity.getString(R.string.unknown_error_message)
                Toast.makeText(activity, error, Toast.LENGTH_LONG).show()
            }

            "success" -> {
                if (requestId == 47) {
                    Analytics.reset()
                    // Makes the next successful login go through PIN creation again
                    SplashActivity.isPinResetRequested = true
                    activity.navigateTo(LoginActivity::class.java)
                }
            }

            else -> {}
        }
    }

    private fun handleForgotPasswordResult(intent: Intent?) {
        val requestId: Int? = intent?.getIntExtra("requestid", 402)
        when(intent?.action) {
            "failure" -> {
                val response = intent?.getStringExtra("response")
                val forgotPasswordActivity = context as ForgotPasswordActivity
                // The overlay is hidden in the failure arm and on request 46 only, so a success
                // with another id leaves it up. A failure shows an alert with the response or
                // unknown_error_message and one OK button.
                forgotPasswordActivity.progressOverlay?.let { ViewUtils.setVisibility(it, View.GONE) }
                ViewUtils.showAlertDialog(
                    context = forgotPasswordActivity,
                    title = forgotPasswordActivity.getString(R.string.error_label),
                    description = response ?: forgotPasswordActivity.getString(R.string.unknown_error_message),
                    positiveButtonLabel = forgotPasswordActivity.getString(R.string.ok)
                )
            }
            "success" -> {
                when(requestId) {
                    // Request 46 returns RESULT_OK with resultCode 333, forgotPasswordKey true and
                    // forgotPasswordEmailId, and closes the screen.
                    46 -> {
                        val forgotPasswordActivity = context as ForgotPasswordActivity
                        forgotPasswordActivity.progressOverlay?.let { ViewUtils.setVisibility(it, View.GONE) }
                        val returnIntent = Intent().apply {
                            putExtra("resultCode", 333)
                            putExtra("forgotPasswordKey", true)
                            putExtra("forgotPasswordEmailId",
                                (forgotPasswordActivity.binding.d as TextInputEditText).text.toString())
                        }
                        forgotPasswordActivity.setResult(Activity.RESULT_OK, returnIntent)
                        forgotPasswordActivity.finish()
                    }
                }
            }
        }
    }

    private fun handleLoginResult(intent: Intent?) {
        val requestId: Int? = intent?.getIntExtra("requestid", 402)
        when (intent?.action) {
            "success" -> {
                when (requestId) {
                    // Request 4's success starts two follow-ups: user details are fetched from the
                    // server and device information is saved. The overlay stays up.
                    4 -> {
                        val loginActivity = context as LoginActivity
                        UserContainer.getUserDetailsFromServer()
                        DeviceContainer.saveDeviceInformation()
                    }
                    45 -> {
                        val loginActivity = context as LoginActivity
                        loginActivity.progressOverlay?.let { ViewUtils.setVisibility(it, View.GONE) }
                        val successResponse = intent?.getParcelableExtra<ApiSuccessResponse>(
                            "UpdateDetailsKey")
                        // With status 1, loginUser is called with the current text of
                        // emailEditText. Any other status, or a missing extra, only hides the
                        // overlay.
                        if (successResponse?.status == 1) {
                            loginActivity.loginUser(
                                (loginActivity.binding.emailEditText as TextInputEditText).text.toString())
                        }
                    }
                    17 -> {
                        val loginActivity = context as LoginActivity
                        // The PIN entry screen opens only when no PIN reset is pending and a
                        // non-empty PIN is stored; otherwise PIN creation opens. The login screen
                        // finishes either way, and the overlay is hidden after finish() is called.
                        if (!SplashActivity.isPinResetRequested &&
                            !UserAuthContainer.getUserPin().isNullOrEmpty()) {
                            loginActivity.startActivity(Intent(loginActivity,
                                PinEntryActivity::class.java))
                            loginActivity.finish()
                        } else {
                            loginActivity.startActivity(Intent(loginActivity,
                                CreatePinActivity::class.java))
                            loginActivity.finish()
                        }
                        loginActivity.progressOverlay?.let { ViewUtils.setVisibility(it, View.GONE) }
                    }
                }
            }
            "failure" -> {
                val loginActivity = context as LoginActivity
                loginActivity.progressOverlay?.let { ViewUtils.setVisibility(it, View.GONE) }
                val errorMessage = intent?.getStringExtra("response")
                // A failure other than request 4 toasts the response as it is. For request 4,
                // errorCode "1" maps to a mismatch dialog and "2" to a not-verified dialog.
                // Anything else, a missing code included, shows nothing.
                if (requestId != 4) {
                    Toast.makeText(loginActivity, errorMessage, Toast.LENGTH_SHORT).show()
                } else {
                    val userStatus: UserStatus =
                        when (intent?.getStringExtra("errorCode")) {
                            "1" ->
                                UserStatus.EmailPasswordMismatch
                            "2" ->
                                UserStatus.EmailNotVerified
                            else -> UserStatus.UnknownStatus
                        }
                    when(userStatus) {
                        // The not-verified dialog runs ResendVerificationAction(loginActivity, 0)
                        // on its positive button and shows a negative button with no action. The
                        // mismatch dialog has no title, a "Try Again" button with no action, and a
                        // "Create Account" button that runs
                        // ResendVerificationAction(loginActivity, 1).
                        UserStatus.EmailNotVerified -> ViewUtils.showAlertDialog(
                            context = loginActivity,
                            title = loginActivity.getString(R.string.email_not_verified_dialog_title),
                            description = loginActivity.getString(
                                R.string.email_not_verified_dialog_description),
                            positiveButtonLabel = loginActivity.getString(
                                R.string.email_not_verified_dialog_positive_button),
                            positiveAction = ResendVerificationAction(loginActivity, 0),
                            negativeBtnLabel = loginActivity.getString(
                                R.string.email_not_verified_dialog_negative_button),
                            shouldShowNegativeButton = true
                        )
                        UserStatus.EmailPasswordMismatch -> ViewUtils.showAlertDialog(
                            context = loginActivity,
                            title = null,
                            description = loginActivity.getString(
                                R.string.email_password_mismatch_dialog_description),
                            positiveButtonLabel = "Try Again",
                            negativeBtnLabel = "Create Account",
                            negativeAction = ResendVerificationAction(loginActivity, 1)
                        )
                        UserStatus.UnknownStatus -> {}
                        else -> {}
                    }
                }
            }
        }
    }

    private fun handleProcedureResult(intent: Intent?) {
        val activity = context as CreateOrEditProcedureActivity
        // The loader is hidden at the start of every broadcast, and again in the request 11 arm.
        activity.loaderView?.let { ViewUtils.setVisibility(it, View.GONE) }
        val id: Int? = intent?.getIntExtra("requestid", 402)
        when(intent?.action) {
            "failure" -> {
                val error = intent?.getStringExtra("response")
                    ?: activity.getString(R.string.unknown_error_message)
                // A failure shows the inline error view with the response or the fallback text.
                // The binding fields are cast to ConstraintLayout and MaterialTextView.
                ViewUtils.show(activity.binding.errorViewProcedure as ConstraintLayout)
                (activity.binding.tvErrorProcedure as MaterialTextView).text = error
            }
            "success" -> {
                when(id) {
                    7 -> {
                        // Request 7 finishes with 3 when a procedure was being replaced, clearing
                        // that flag first, and with 1 otherwise. Request 12 finishes with 2 only
                        // when not replacing.
                        if (activity.isReplacingProcedure) {
                            activity.isReplacingProcedure = false
                            activity.finishWithResult(3)
                        } else {
                            activity.finishWithResult(1)
                        }
                    }
                    11 -> {
                        activity.loaderView?.let { ViewUtils.setVisibility(it, View.GONE) }
                        // Request 11 compares the typed date with every stored record before
                        // anything is saved.
                        val procedureList =
                            intent?.getParcelableArrayListExtra<Procedures>("ProcedureListIntentKey")
                        procedureList?.forEach { procedures ->
                            procedures.procedureData.forEach { data ->
                                val newProcedureDate =
                                    (activity.binding.inputField as TextInputEditText).text.toString()
                                // A blank date returns from the whole handler, not just the
                                // lambda, because forEach is inline, so nothing is saved. The
                                // field is read again for each record but gives the same text each
                                // time.
                                if (newProcedureDate.isBlank()) return
                                // The typed text is converted by toRecordDate before it is
                                // compared with each record's dateRecord.
                                if (data.dateRecord == activity.toRecordDate(newProcedureDate)) {
                                    ViewUtils.showAlertDialog(
                                        context = activity,
                                        title = activity.getString(R.string.existing_procedure_title),
                                        description = activity.getString(R.string.existing_procedure_count_message),
                                        positiveButtonLabel = activity.getString(
                                            R.string.symptom_exists_dialog_positive_button),
                                        positiveAction = ProcedureAction(activity, 1),
                                        negativeBtnLabel = activity.getString(R.string.edit_procedure),
                                        negativeAction = DispatchTask(activity, procedures, data, 2),
                                        neutralBtnLabel = activity.getString(R.string.cancel),
                                        neutralAction = ProcedureAction(activity, 2)
                                    )
                                    // Nothing is saved: the user picks another date, edits that
                                    // procedure or cancels. After the first matching record, this
                                    // leaves the whole handler, so later procedures are not visited.
                                    return
                                }
                            }
                        }
                        // No stored record has the typed date: the procedure is saved once.
                        if (procedureList != null) {
                            // A null list saves nothing. An empty list, or one without a matching
                            // date, updates the procedure in edit mode and creates one otherwise.
                            if (activity.isEditMode) activity.updateProcedure() else activity.createProcedure()
                        }
                    }
                    12 -> {
                        if (!activity.isReplacingProcedure) {
                            activity.finishWithResult(2)
                        }
                    }
                }
            }
        }
    }

    private fun handleAllSymptomsResult(intent: Intent?) {
        val requestId: Int? = intent?.getIntExtra("requestid", 402)
        when (intent?.action) {
            "failure" -> {
                // A failure hides the progress and toasts the response, or the fallback text when
                // there is none.
                val activity = context as AllSymptomActivity
                activity.hideProgress()
                val errorMessage = intent?.getStringExtra("response")
                    ?: activity.getString(R.string.unknown_error_message)
                Toast.makeText(activity, errorMessage, Toast.LENGTH_SHORT).show()
            }
            "success" -> {
                when (requestId){
                    44 -> {
                        val activity = context as AllSymptomActivity
                        // A missing summary extra leaves both views as they are, and hideProgress
                        // still runs. A success with another id leaves the progress showing.
                        intent?.getParcelableExtra<SymptomSummaryList>(
                            "SymptomSummaryIntentKey")?.let {
                                if (it.symptomDetails.isEmpty()) {
                                    ViewUtils.show(activity.binding.noSymptomsView as LinearLayout)
                                    ViewUtils.hide(activity.binding.rvSymptomSummary as RecyclerView)
                                } else {
                                    ViewUtils.hide(activity.binding.noSymptomsView as LinearLayout)
                                    ViewUtils.show(activity.binding.rvSymptomSummary as RecyclerView)
                                    // The display uses a sorted copy made with
                                    // ActivityOrderComparator, ComparatorFactory(23) and 4.
                                    // symptomDetails keeps the response order, and that unsorted
                                    // list goes to sortSymptomGraphData with the selected
                                    // symptom's id and "mpn.allActivities".
                                    val updatedList =
                                        it.symptomDetails.sortedWith(ActivityOrderComparator(ComparatorFactory(23), 4))
                                    (activity.binding.rvSymptomSummary as RecyclerView).scrollToPosition(0)
                                    activity.showSymptoms(updatedList)
                                    activity.symptomDetails = it.symptomDetails
                                    SymptomContainer.sortSymptomGraphData(
                                        activity.symptomDetails,
                                        activity.selectedSymptom.symptomId,
                                        "mpn.allActivities")
                                }
                        }
                        activity.hideProgress()
                    }
                }
            }
        }
    }

    private fun handleSymptomSummaryResult(intent: Intent?) {
        val symptomSummaryActivity = context as SymptomSummaryActivity
        // The loader hides first for every broadcast, a null intent included.
        symptomSummaryActivity.loaderView?.let { ViewUtils.setVisibility(it, View.GONE) }
        val requestCode: Int? = intent?.getIntExtra("requestid",
            402)
        when (intent?.action) {
            "failure" -> {
                val error = intent?.getStringExtra("response")
                    ?: symptomSummaryActivity.getString(R.string.unknown_error_message)
                Toast.makeText(symptomSummaryActivity, error, Toast.LENGTH_SHORT).show()
            }

            "success" -> {
                when(requestCode) {
                    // For request 35, an empty list ends edit mode, after preparing a replacement
                    // when edit mode was on. One item opens the symptom-exists dialog, and two or
                    // more items change nothing.
                    35 -> {
                        val savedSymptomList = intent?.getParcelableArrayListExtra<SymptomModel>(
                            "SavedSymptomIntentKey")
                        if (savedSymptomList != null) {
                            when {
                                savedSymptomList.isEmpty() -> {
                                    // In edit mode, an empty list prepares a replacement. The old
                                    // date goes to previousSymptomDate, and selectedSymptom takes
                                    // the date parsed from tvSymptomDate. A copy carrying the old
                                    // date, with both trailing fields null, goes to
                                    // SymptomContainer, and shouldDeleteSymptom and
                                    // shouldKeepTitleAsEdit are set.
                                    if (symptomSummaryActivity.isEditMode) {
                                        symptomSummaryActivity.previousSymptomDate =
                                            symptomSummaryActivity.selectedSymptom?.symptomDate.orEmpty()
                                        symptomSummaryActivity.selectedSymptom?.symptomDate =
                                            symptomSummaryActivity.toIsoDate(
                                                symptomSummaryActivity.binding.tvSymptomDate.text.toString())
                                        symptomSummaryActivity.selectedSymptom?.let { symptomModel ->
                                            val requestModel = SymptomModel(
                                                symptomModel.elvoTor,
                                                symptomSummaryActivity.previousSymptomDate,
                                                symptomModel.userSymptoms,
                                                symptomModel.userActivities,
                                                null,
                                                null
                                            )
                                            SymptomContainer.selectedSymptomInContainer = requestModel
                                        }
                                        SymptomContainer.shouldDeleteSymptom = true
                                        SymptomContainer.shouldKeepTitleAsEdit = true
                                    }
                                    // Edit mode ends here whether or not it was on, and the delete
                                    // button is hidden to match.
                                    symptomSummaryActivity.isEditMode = false
                                    ViewUtils.setVisible(symptomSummaryActivity.binding.btnDeleteSymptom,
                                        symptomSummaryActivity.isEditMode)
                                }

                                savedSymptomList.size == 1 -> {
                                    val existingSymptom = savedSymptomList.first()
                                    // The dialog runs SymptomSummaryActionLambda 3 on its positive
                                    // button, DialogConfirmListener(5) with the existing symptom
                                    // on its negative button, and SymptomSummaryActionLambda 4 on
                                    // cancel.
                                    ViewUtils.showAlertDialog(
                                        context = symptomSummaryActivity,
                                        title = symptomSummaryActivity.getString(R.string.symptom_exists_dialog_title),
                                        description = symptomSummaryActivity.getString(R.string.symptom_exists_dialog_message),
                                        positiveButtonLabel = symptomSummaryActivity.getString(
                                            R.string.symptom_exists_dialog_positive_button),
                                        positiveAction = SymptomSummaryActionLambda(
                                            symptomSummaryActivity,
                                            3),
                                        negativeBtnLabel = symptomSummaryActivity.getString(
                                            R.string.symptom_exists_dialog_negative_button),
                                        negativeAction = DialogConfirmListener(
                                            5,
                                            symptomSummaryActivity,
                                            existingSymptom),
                                        neutralBtnLabel = symptomSummaryActivity.getString(
                                            R.string.cancel),
                                        neutralAction = SymptomSummaryActionLambda(
                                            symptomSummaryActivity,
                                            4))
                                }
                            }
                        }
                    }
                    33 -> {
                        val newSymptom = intent?.getParcelableExtra<SymptomModel>("CreateSymptomIntentKey")
                        // Request 33 reports status 2 when editing, when a delete is pending or
                        // when the symptom was replaced, and status 1 for a new symptom.
                        if (symptomSummaryActivity.isEditMode) SymptomSummaryActivity.updateSymptomStatus(
                            2)
                        else if (SymptomContainer.shouldDeleteSymptom || symptomSummaryActivity.isSymptomReplaced) {
                            SymptomSummaryActivity.updateSymptomStatus(2)
                        } else {
                            SymptomSummaryActivity.updateSymptomStatus(1)
                        }
                        // Without afbResourceId the screen just finishes. With one,
                        // InAppMessageActivity opens with the symptom message id, the activity
                        // message id if present, a symptomStatus and a launch path, and this
                        // screen finishes.
                        if (newSymptom?.afbResourceId == null)
                            symptomSummaryActivity.finish()
                        else {
                            val inAppMessageIntent = Intent(symptomSummaryActivity,
                                InAppMessageActivity::class.java).apply {
                                putExtra("inAppMessageType",
                                    InAppMessageType.SymptomInAppMessage)
                                putExtra("symptomInAppMessageId",
                                    newSymptom.afbResourceId.toInt())
                                newSymptom.activityResourceId?.let {
                                    putExtra("activityInAppMessageId",
                                        newSymptom.activityResourceId.toInt())
                                }
                                if (symptomSummaryActivity.isEditMode)
                                    putExtra("symptomStatus", 2) else
                                        putExtra("symptomStatus", 1)
                                putExtra("launchedFromKey",
                                    LaunchSource.IN_APP_MESSAGE_FROM_IXSAVIK.launchPath)
                            }
                            symptomSummaryActivity.startActivity(inAppMessageIntent)
                            symptomSummaryActivity.finish()
                        }
                    }
                    36 -> {
                        // Request 36 with a pending delete reports status 2, clears the flag and
                        // marks the symptom as replaced, while the screen stays open.
                        // isSymptomReplaced then makes a later request 33 report status 2.
                        if (SymptomContainer.shouldDeleteSymptom){
                            SymptomSummaryActivity.updateSymptomStatus(2)
                            SymptomContainer.shouldDeleteSymptom = false
                            symptomSummaryActivity.isSymptomReplaced = true
                        } else if (!symptomSummaryActivity.isFinishing) {
                            // A delete asked for on this screen: status 3 is reported and the screen
                            // closes. A moved day's delete answered after its screen finished changes nothing.
                            SymptomSummaryActivity.updateSymptomStatus(3)
                            symptomSummaryActivity.finish()
                        }
                    }
                }
            }
        }
    }
}
