package app.receiver

import app.actions.DialogConfirmListener
import app.actions.DispatchTask
import app.activities.SymptomSummaryActionLambda
import app.activitygoals.ActivityOrderComparator
import analytics.COVIDAnalyticsTracker
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textview.MaterialTextView
import com.incyte.voicesofmpn.R
import com.zalrarix.incyte.containers.DeviceContainer
import com.zalrarix.incyte.containers.symptom.SymptomContainer
import com.zalrarix.incyte.containers.user.UserAuthContainer
import com.zalrarix.incyte.containers.user.UserContainer
import com.zalrarix.incyte.models.ApiSuccessResponse
import com.zalrarix.incyte.models.Procedures
import com.zalrarix.incyte.models.SymptomModel
import com.zalrarix.incyte.models.SymptomSummaryList
import com.zalrarix.incyte.models.UserStatus
import com.zalrarix.incyte.ui.SplashActivity
import com.zalrarix.incyte.ui.createPin.CreatePinActivity
import com.zalrarix.incyte.ui.inAppMessage.InAppMessageActivity
import com.zalrarix.incyte.ui.login.PinEntryActivity
import com.zalrarix.incyte.ui.loginAccount.ForgotPasswordActivity
import com.zalrarix.incyte.ui.loginAccount.LoginActivity
import com.zalrarix.incyte.ui.procedure.CreateOrEditProcedureActivity
import com.zalrarix.incyte.ui.symptoms.AllSymptomActivity
import com.zalrarix.incyte.ui.symptoms.SymptomSummaryActivity
import comparators.ComparatorFactory
import app.types.InAppMessageType
import app.login.listeners.ResendVerificationAction
import app.dialog2.LaunchSource
import app.procedure.ProcedureAction
import utils.ViewUtils

/**
 * Each handler casts context to one specific activity, so a handler must only be called with that
 * activity, or the cast throws ClassCastException. A null intent gives a null action, which
 * matches no branch, and a missing "requestid" extra reads as 402.
 */
class ResponseReceiver(val context: Any) : BroadcastReceiver() {

    private fun handlePinEntryResult(intent: Intent?) {
        val activity = context as PinEntryActivity
        // The loader is hidden for every broadcast, including unknown actions.
        activity.loaderView?.let { ViewUtils.setVisibility(it, View.GONE) }
        val requestId: Int? = intent?.getIntExtra("requestid", 402)

        when (intent?.action) {
            "failure" -> {
                // A missing "response" extra falls back to a generic error text, so the toast is
                // never empty.
                val error = intent?.getStringExtra("response")
                    ?: activity.getString(R.string.unknown_error_message)
                Toast.makeText(activity, error, Toast.LENGTH_LONG).show()
            }

            "success" -> {
                if (requestId == 47) {
                    // Analytics state is reset before going back to login, so the next session
                    // starts fresh.
                    COVIDAnalyticsTracker.reset()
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
                forgotPasswordActivity.loaderView?.let { ViewUtils.setVisibility(it, View.GONE) }
                ViewUtils.showAlertDialog(
                    context = forgotPasswordActivity,
                    title = forgotPasswordActivity.getString(R.string.error_label),
                    description = response ?: forgotPasswordActivity.getString(R.string.unknown_error_message),
                    positiveButtonLabel = forgotPasswordActivity.getString(R.string.ok)
                )
            }
            "success" -> {
                when(requestId) {
                    46 -> {
                        val forgotPasswordActivity = context as ForgotPasswordActivity
                        forgotPasswordActivity.loaderView?.let { ViewUtils.setVisibility(it, View.GONE) }
                        val returnIntent = Intent().apply {
                            // The result code is sent both as RESULT_OK and as a 333 extra, so the
                            // caller may check either.
                            putExtra("resultCode", 333)
                            putExtra("forgotPasswordKey", true)
                            // The email typed here is passed back so the caller can fill it in
                            // without asking again.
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
                    4 -> {
                        val loginActivity = context as LoginActivity
                        // Request 4 starts two further calls. Their results come back as later
                        // broadcasts, such as request 17.
                        UserContainer.getUserDetailsFromServer()
                        DeviceContainer.saveDeviceInformation()
                    }
                    45 -> {
                        val loginActivity = context as LoginActivity
                        loginActivity.loaderView?.let { ViewUtils.setVisibility(it, View.GONE) }
                        val successResponse = intent?.getParcelableExtra<ApiSuccessResponse>(
                            "UpdateDetailsKey")
                        // The login is retried with the field text only when the update reports
                        // status 1. Any other status, or a missing extra, leaves the screen as it
                        // is.
                        if (successResponse?.status == 1) {
                            loginActivity.loginUser(
                                (loginActivity.binding.inputField as TextInputEditText).text.toString())
                        }
                    }
                    17 -> {
                        val loginActivity = context as LoginActivity
                        // PIN entry is used only when no reset was requested and a stored PIN
                        // exists. Otherwise, including an empty PIN string, the user goes through
                        // PIN creation.
                        if (!SplashActivity.isPinResetRequested &&
                            !UserAuthContainer.userPin.isNullOrEmpty()) {
                            loginActivity.startActivity(Intent(loginActivity,
                                PinEntryActivity::class.java))
                            loginActivity.finish()
                        } else {
                            loginActivity.startActivity(Intent(loginActivity,
                                CreatePinActivity::class.java))
                            loginActivity.finish()
                        }
                        // The loader is hidden after finish(), which is fine because the activity
                        // and its views live until it is destroyed.
                        loginActivity.loaderView?.let { ViewUtils.setVisibility(it, View.GONE) }
                    }
                }
            }
            "failure" -> {
                val loginActivity = context as LoginActivity
                loginActivity.loaderView?.let { ViewUtils.setVisibility(it, View.GONE) }
                val errorMessage = intent?.getStringExtra("response")
                // Every request except 4 reports its failure as a toast. Request 4 failures are
                // shown only through the dialogs below.
                if (requestId != 4) {
                    Toast.makeText(loginActivity, errorMessage, Toast.LENGTH_SHORT).show()
                } else {
                    // Only "1" and "2" are mapped. Any other code, or no code at all, becomes
                    // UnknownStatus, which shows nothing.
                    val userStatus: UserStatus =
                        when (intent?.getStringExtra("errorCode")) {
                            "1" ->
                                UserStatus.EmailPasswordMismatch
                            "2" ->
                                UserStatus.EmailNotVerified
                            else -> UserStatus.UnknownStatus
                        }
                    when(userStatus) {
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
        // The loader is hidden for every broadcast, before the action is checked, so an unknown
        // action still clears it.
        activity.loaderView?.let { ViewUtils.setVisibility(it, View.GONE) }
        val id: Int? = intent?.getIntExtra("requestid", 402)
        when(intent?.action) {
            "failure" -> {
                val error = intent?.getStringExtra("response")
                    ?: activity.getString(R.string.unknown_error_message)
                // Procedure errors are shown in an inline error view, not a toast, so the message
                // stays visible until the view is hidden.
                ViewUtils.show(activity.binding.errorViewProcedure as ConstraintLayout)
                (activity.binding.tvErrorProcedure as MaterialTextView).text = error
            }
            "success" -> {
                when(id) {
                    7 -> {
                        // The flag is cleared before finishing, so the replace result 3 is sent
                        // once and later results fall back to 1.
                        if (activity.isReplacingProcedure) {
                            activity.isReplacingProcedure = false
                            activity.finishWithResult(3)
                        } else {
                            activity.finishWithResult(1)
                        }
                    }
                    11 -> {
                        activity.loaderView?.let { ViewUtils.setVisibility(it, View.GONE) }
                        val procedureList =
                            intent?.getParcelableArrayListExtra<Procedures>("ProcedureListIntentKey")
                        procedureList?.forEach { procedures ->
                            procedures.procedureData.forEach { data ->
                                val newProcedureDate =
                                    (activity.binding.inputField as TextInputEditText).text.toString()
                                // This return leaves handleProcedureResult itself, not just this
                                // lambda. A blank date field therefore stops all remaining
                                // procedures and records from being checked.
                                if (newProcedureDate.isBlank()) return
                                // The field text is converted with toRecordDate first, so a stored
                                // record and a typed date only match when both are in record
                                // format.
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
                                    // The dialog is shown without waiting for the user, so this
                                    // save starts at once, whatever button is pressed later.
                                    if (activity.isEditMode) {
                                        activity.updateProcedure()
                                    } else activity.createProcedure()
                                    // After the first matching record, this leaves the whole
                                    // handler, so later procedures are not visited.
                                    return
                                } else {
                                    // This runs once for every record whose date differs, until a
                                    // match or the end of the list.
                                    activity.createProcedure()
                                }
                            }
                        }
                    }
                    12 -> {
                        // While a replacement is in progress, request 12 leaves the screen open so
                        // that request 7 can finish it with result 3.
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
                        intent?.getParcelableExtra<SymptomSummaryList>(
                            "SymptomSummaryIntentKey")?.let {
                                // An empty symptom list switches to the empty view and leaves the
                                // adapter and symptomDetails unchanged.
                                if (it.symptomDetails.isEmpty()) {
                                    ViewUtils.show(activity.binding.noSymptomsView as LinearLayout)
                                    ViewUtils.hide(activity.binding.rvSymptomSummary as RecyclerView)
                                } else {
                                    ViewUtils.hide(activity.binding.noSymptomsView as LinearLayout)
                                    ViewUtils.show(activity.binding.rvSymptomSummary as RecyclerView)
                                    // sortedWith returns a new list, so only the adapter sees the
                                    // sorted order. symptomDetails keeps the order the server
                                    // sent.
                                    val updatedList =
                                        it.symptomDetails.sortedWith(ActivityOrderComparator(ComparatorFactory(23), 4))
                                    (activity.binding.rvSymptomSummary as RecyclerView).c0(0)
                                    activity.symptomAdapter.submitList(updatedList)
                                    activity.symptomDetails = it.symptomDetails
                                    SymptomContainer.sortSymptomGraphData(
                                        activity.symptomDetails,
                                        activity.selectedSymptom.symptomId,
                                        "mpn.allActivities")
                                }
                        }
                        // Progress is hidden even when the summary extra is missing, but only for
                        // request 44.
                        activity.hideProgress()
                    }
                }
            }
        }
    }

    private fun handleSymptomSummaryResult(intent: Intent?) {
        val symptomSummaryActivity = context as SymptomSummaryActivity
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
                    35 -> {
                        val savedSymptomList = intent?.getParcelableArrayListExtra<SymptomModel>(
                            "SavedSymptomIntentKey")
                        if (savedSymptomList != null) {
                            when {
                                savedSymptomList.isEmpty() -> {
                                    // Only edit mode moves the entry. Outside edit mode an empty
                                    // list just ends up with the delete button hidden.
                                    if (symptomSummaryActivity.isEditMode) {
                                        // The old date must be captured before
                                        // selectedSymptom.symptomDate is overwritten on the next
                                        // statement, or the container would get the new date.
                                        symptomSummaryActivity.previousSymptomDate =
                                            symptomSummaryActivity.selectedSymptom?.symptomDate.orEmpty()
                                        symptomSummaryActivity.selectedSymptom?.symptomDate =
                                            symptomSummaryActivity.toIsoDate(
                                                symptomSummaryActivity.binding.tvSymptomDate.text.toString())
                                        // The copy keeps the previous date and nulls the last two
                                        // fields, so the container holds the entry as it was
                                        // before the date change.
                                        symptomSummaryActivity.selectedSymptom?.let { symptomModel ->
                                            val requestModel = SymptomModel(
                                                symptomModel.elvoTor,
                                                symptomSummaryActivity.previousSymptomDate,
                                                symptomModel.userSymptoms,
                                                symptomModel.userActivities,
                                                null,
                                                null
                                            )
                                            SymptomContainer.setSelectedSymptomInContainer(requestModel)
                                        }
                                        // The pending delete is read again for request 33, which
                                        // then reports status 2, and for request 36.
                                        SymptomContainer.shouldDeleteSymptom = true
                                        SymptomContainer.shouldKeepTitleAsEdit = true
                                    }
                                    symptomSummaryActivity.isEditMode = false
                                    ViewUtils.setVisible(symptomSummaryActivity.binding.btnDeleteSymptom,
                                        symptomSummaryActivity.isEditMode)
                                }

                                // Lists with more than one entry match no branch, and nothing is
                                // shown.
                                savedSymptomList.size == 1 -> {
                                    val existingSymptom = savedSymptomList.first()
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
                        // Status 2 covers edit mode, a pending delete or a replaced symptom.
                        // Status 1 covers only a fresh create.
                        if (symptomSummaryActivity.isEditMode) SymptomSummaryActivity.updateSymptomStatus(
                            2)
                        else if (SymptomContainer.shouldDeleteSymptom || symptomSummaryActivity.isSymptomReplaced) {
                            SymptomSummaryActivity.updateSymptomStatus(2)
                        } else {
                            SymptomSummaryActivity.updateSymptomStatus(1)
                        }
                        // The check is also true when the extra itself is missing, so the screen
                        // just closes. In the else branch newSymptom is known to be non-null.
                        if (newSymptom?.afbResourceId == null)
                            symptomSummaryActivity.finish()
                        else {
                            val inAppMessageIntent = Intent(symptomSummaryActivity,
                                InAppMessageActivity::class.java).apply {
                                putExtra("inAppMessageType",
                                    InAppMessageType.SymptomInAppMessage)
                                putExtra("symptomInAppMessageId",
                                    newSymptom.afbResourceId.toInt())
                                // The activity message id is only added when activityResourceId is
                                // present, so receivers must treat it as optional.
                                newSymptom.activityResourceId?.let {
                                    putExtra("activityInAppMessageId",
                                        newSymptom.activityResourceId.toInt())
                                }
                                // This extra depends on edit mode alone, unlike the
                                // updateSymptomStatus choice above.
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
                    // If a delete is pending, the flag is cleared and the activity stays open.
                    // isSymptomReplaced makes a following request 33 report status 2 instead of 1.
                    36 -> {
                        if (SymptomContainer.shouldDeleteSymptom){
                            SymptomSummaryActivity.updateSymptomStatus(2)
                            SymptomContainer.shouldDeleteSymptom = false
                            symptomSummaryActivity.isSymptomReplaced = true
                        } else {
                            // With no pending delete, status 3 is reported and the screen closes.
                            SymptomSummaryActivity.updateSymptomStatus(3)
                            symptomSummaryActivity.finish()
                        }
                    }
                }
            }
        }
    }

}
