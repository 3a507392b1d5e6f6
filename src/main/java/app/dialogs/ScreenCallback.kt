/*
 * Routes one-argument UI events from several screens to the screen that raised them. The
 * constructor fixes a target object and an integer kind, and each call casts the argument for that
 * kind. It then either passes the argument to one of five helper methods or handles it inline. The
 * helpers switch on kind again to cast target to the right screen, so kind decides both the
 * argument type and the screen type, and a mismatch fails with ClassCastException. Handlers start
 * detail screens with intent extras, update list adapters, record screen views, fill date fields
 * and start server fetches; the instance holds no state beyond its two constructor values.
 */
package app.dialogs

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.util.Pair
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import com.incyte.voicesofmpn.R
import com.zalrarix.incyte.containers.ixsaVik.IxsaVikContainer
import com.zalrarix.incyte.containers.symptom.SymptomContainer
import com.zalrarix.incyte.models.AppointmentModel
import com.zalrarix.incyte.models.ArticleData
import com.zalrarix.incyte.models.UserActivity
import com.zalrarix.incyte.ui.account.AboutActivity
import com.zalrarix.incyte.ui.allActivityScreen.AllActivities
import com.zalrarix.incyte.ui.appointment.AppointmentDetailsActivity
import com.zalrarix.incyte.ui.appointment.CreateOrEditAppointmentActivity
import com.zalrarix.incyte.ui.article.DetailArticleActivity
import com.zalrarix.incyte.ui.ixsaVikScreens.AllIxsaVikHistoryActivity
import com.zalrarix.incyte.ui.ixsaVikScreens.CreateIxsaVikActivity
import com.zalrarix.incyte.ui.inAppMessage.InAppMessageActivity
import com.zalrarix.incyte.ui.learn.CategoryBasedArticleListActivity
import com.zalrarix.incyte.ui.procedure.CreateOrEditProcedureActivity
import com.zalrarix.incyte.ui.symptoms.SymptomSummaryActivity
import com.zalrarix.incyte.ui.widgets.customTabLayout.CustomDateRangePicker
import java.text.DateFormat
import java.text.Format
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.jvm.internal.Lambda
import app.network.ApiUrls
import app.learn.ArticleFeedFragment
import app.learn.ArticleListViewModel2
import app.sorting.PastAppointmentFragment
import app.sorting.UpcomingAppointmentFragment
import app.ixsavik.IxsaVikAction
import app.dialog2.LaunchSource
import app.dialog.TrackingReminderDialogFragment
import app.notes.TalkingPointsSummaryFragment
import app.activities.SymptomSummaryActionLambda
import app.binding.MotionLayoutBinding
import app.receiver2.ActivitiesFragment
import app.receiver2.ItemComparator
import app.callbacks.DispatchFunction
import app.types.InAppMessageType
import app.util.ViewUtils
import app.functions.UnaryFunction

/**
 * Single-argument callback shared by several screens; [kind] selects the behaviour and [target] is
 * the object it works on.
 */
class ScreenCallback(val target: Any, val kind: Int) : Lambda<Any?>(1), f8.b_2 {

    /**
     * Both interface entry points forward to invoke, so every caller path runs the same kind
     * dispatch and gets Unit back.
     */
    override fun m(p1: Any?): Any? = invoke(p1)

    override fun apply(pos: Any?): Any? = invoke(pos)

    /**
     * Dispatches on kind; arg1 is cast to the type that kind expects, and a wrong type throws
     * ClassCastException. Every kind returns Unit; kind 17 and any kind not listed here update the
     * date range picker.
     */
    override fun invoke(arg1: Any?): Any? {
        // Kinds share helpers by argument type: 0, 2 and 7 go to onToggled; 1 and 16 go to
        // handleFlag; 3, 8, 13 and 14 go to onDatePicked; 4 and 5 go to openAppointmentDetails; 6,
        // 9, 10, 11 and 12 go to openArticleDetail; 15 is handled here. Each helper's else branch
        // serves the last kind of its group, so a new kind needs both switches changed.
        return when (kind) {
            0 -> {
                onToggled(arg1 as Boolean)
                Unit
            }
            1 -> {
                // The cast allows null. Kind 1 then does nothing, and kind 16 ignores the flag
                // entirely.
                handleFlag(arg1 as Boolean?)
                Unit
            }
            2 -> {
                onToggled(arg1 as Boolean)
                Unit
            }
            3 -> {
                onDatePicked(arg1 as Long)
                Unit
            }
            4 -> {
                openAppointmentDetails(arg1 as AppointmentModel)
                Unit
            }
            5 -> {
                openAppointmentDetails(arg1 as AppointmentModel)
                Unit
            }
            6 -> {
                openArticleDetail(arg1 as ArticleData)
                Unit
            }
            7 -> {
                onToggled(arg1 as Boolean)
                Unit
            }
            8 -> {
                onDatePicked(arg1 as Long)
                Unit
            }
            9 -> {
                openArticleDetail(arg1 as ArticleData)
                Unit
            }
            10 -> {
                openArticleDetail(arg1 as ArticleData)
                Unit
            }
            11 -> {
                openArticleDetail(arg1 as ArticleData)
                Unit
            }
            12 -> {
                openArticleDetail(arg1 as ArticleData)
                Unit
            }
            13 -> {
                onDatePicked(arg1 as Long)
                Unit
            }
            14 -> {
                onDatePicked(arg1 as Long)
                Unit
            }
            15 -> {
                // The argument is a typed activity name. It is compared case-insensitively against
                // both the recent list and the main list, using Locale.ROOT so the outcome does
                // not depend on the device language; for example "Yoga" matches an existing
                // "yoga".
                val customActivity = arg1 as String
                val fragment = target as ActivitiesFragment
                val existingRecently = fragment.recentActivityAdapter.getCurrentList().filterIsInstance<UserActivity>().firstOrNull { item ->
                    item.activity.lowercase(Locale.ROOT) == customActivity.lowercase(Locale.ROOT)
                }
                val activityAdapter = fragment.activityAdapter
                val existingOthers = activityAdapter.getCurrentList().filterIsInstance<UserActivity>().firstOrNull { item ->
                    item.activity.lowercase(Locale.ROOT) == customActivity.lowercase(Locale.ROOT)
                }
                // A new entry is created only when neither list has the name. It starts checked
                // and is added both to the view model's userActivities and to a copy of the main
                // list, and the copy is submitted so the adapter receives a new list instance.
                if (existingRecently == null && existingOthers == null) {
                    val unchecked = activityAdapter.getCurrentList().toMutableList()
                    val activity = UserActivity(customActivity)
                    activity.isChecked = true
                    unchecked.add(activity)
                    fragment.viewModel.userActivities.add(activity)
                    // Sorting is skipped for a single-item list, where the order cannot change.
                    if (unchecked.size > 1) {
                        unchecked.sortWith(ItemComparator(0))
                    }
                    activityAdapter.submitList(unchecked)
                } else if (existingRecently != null) {
                    val adapter = fragment.recentActivityAdapter
                    // This filter uses exact text equality with the found entry's name. Entries
                    // that differ from it only in case stay unchecked: with recent items "Yoga"
                    // then "yoga", typing "YOGA" finds "Yoga" first and checks only that entry.
                    val matching = adapter.getCurrentList().filterIsInstance<UserActivity>().filter { item ->
                        item.activity == existingRecently.activity
                    }
                    for (item in matching) {
                        item.isChecked = true
                    }
                    // The items were changed in place and the same list is resubmitted, so a list
                    // diff can find no change; notifyDataSetChanged is what redraws the check
                    // marks.
                    adapter.submitList(adapter.getCurrentList())
                    adapter.notifyDataSetChanged()
                } else if (existingOthers != null) {
                    val matching = activityAdapter.getCurrentList().filterIsInstance<UserActivity>().filter { item ->
                        item.activity == existingOthers.activity
                    }
                    for (item in matching) {
                        item.isChecked = true
                    }
                    val list = activityAdapter.getCurrentList()
                    // Unlike the recent branch, the main list is re-sorted with ItemComparator(1)
                    // after checking, and the sorted copy is submitted before the full refresh.
                    val sorted = list.sortedWith(ItemComparator(1))
                    activityAdapter.submitList(sorted)
                    activityAdapter.notifyDataSetChanged()
                }
                Unit
            }
            16 -> {
                handleFlag(arg1 as Boolean?)
                Unit
            }
            else -> {
                // Default branch, kind 17 included. The argument is an androidx Pair of start and
                // end epoch millis, and a null or non-Number element throws at these casts.
                val pair = arg1 as Pair<*, *>
                val startStr = ViewUtils.formatDate((pair.first as Number).toLong())
                val end = pair.second as Number
                val endStr = ViewUtils.formatDate(end.toLong())
                val start = pair.first as Number
                // The range is accepted only when daysBetween of the normalized dates is at most
                // 6000; a span reported as 6001 takes the error path. The label is built from the
                // raw millis, while the listener receives the normalized values.
                if (ViewUtils.daysBetween(ViewUtils.normalizeDate(start.toLong()), ViewUtils.normalizeDate(end.toLong())) <= 6000L) {
                    val picker = target as CustomDateRangePicker
                    val rangeLabel = picker.rangeTextView
                    if (rangeLabel != null) {
                        rangeLabel.setText(String.format("%s - %s", startStr, endStr))
                    }
                    val listener = picker.onTabSelected
                    if (listener != null) {
                        listener.invoke(ViewUtils.normalizeDate(start.toLong()), ViewUtils.normalizeDate(end.toLong()))
                    }
                    // These four fields are written only for accepted ranges, so a rejected range
                    // leaves the previous selection in place. Both the selected bounds and the
                    // current bounds take the raw, unnormalized millis.
                    picker.selectedStartMillis = start.toLong()
                    picker.selectedEndMillis = end.toLong()
                    picker.startMillis = start.toLong()
                    picker.endMillis = end.toLong()
                } else {
                    val picker = target as CustomDateRangePicker
                    // A rejected range gets a short toast and also an alert with the out-of-range
                    // message and an OK button.
                    Toast.makeText(picker.getContext(), "Outer Range", Toast.LENGTH_SHORT).show()
                    val context = picker.getContext()
                    val msg = picker.getResources().getString(R.string.date_out_range)
                    val ok = picker.getResources().getString(R.string.ok)
                    ViewUtils.showAlertDialog(context, msg, ok, null, DispatchFunction(picker, 14), 9)
                }
                Unit
            }
        }
    }

    /**
     * Kind 4 treats target as the past-appointments fragment; kind 5, or any other kind that
     * reaches here, treats it as the upcoming one. The two intents differ only in the
     * IsCompletedAppointment flag and the launch source sent to AppointmentDetailsActivity.
     */
    fun openAppointmentDetails(appointment: AppointmentModel) {
        when (kind) {
            4 -> {
                val fragment = target as PastAppointmentFragment
                val intent = Intent(fragment.requireContext(), AppointmentDetailsActivity::class.java)
                intent.putExtra("SelectedAppointment", appointment)
                intent.putExtra("IsCompletedAppointment", true)
                intent.putExtra("launchedFromKey", LaunchSource.APPOINTMENT_DETAIL_FROM_COMPLETED.launchPath)
                fragment.requireContext().startActivity(intent)
            }
            else -> {
                val fragment = target as UpcomingAppointmentFragment
                val intent = Intent(fragment.requireContext(), AppointmentDetailsActivity::class.java)
                intent.putExtra("SelectedAppointment", appointment)
                intent.putExtra("IsCompletedAppointment", false)
                intent.putExtra("launchedFromKey", LaunchSource.APPOINTMENT_DETAIL_FROM_UPCOMING.launchPath)
                fragment.requireContext().startActivity(intent)
            }
        }
    }

    /**
     * All branches except kind 11 start DetailArticleActivity with the article under
     * selectedArticle and a launch source chosen by kind. Kind 11 hands the article to the feed
     * fragment's own openArticle instead. The else branch serves kind 12 and calls fragment
     * methods on a target cast to ArticleListViewModel2.
     */
    fun openArticleDetail(article: ArticleData) {
        when (kind) {
            6 -> {
                val ctx = target as DetailArticleActivity
                // When no article is loaded, current?.id is null, so any article with a non-null
                // id opens.
                val current = ctx.currentArticle
                // Opening the article already shown does nothing
                if (article.id != current?.id) {
                    val intent = Intent(ctx, DetailArticleActivity::class.java)
                    intent.putExtra("selectedArticle", article)
                    intent.putExtra("launchedFromKey", LaunchSource.ARTICLE_DETAIL_FROM_ARTICLE.launchPath)
                    ctx.startActivity(intent)
                }
            }
            9 -> {
                val ctx = target as InAppMessageActivity
                val intent = Intent(ctx, DetailArticleActivity::class.java)
                intent.putExtra("selectedArticle", article)
                // Message types other than the three listed start the screen with no
                // launchedFromKey extra at all.
                when (ctx.inAppMessageType) {
                    InAppMessageType.SymptomInAppMessage -> intent.putExtra("launchedFromKey", LaunchSource.ARTICLE_DETAIL_FROM_AFB_FEEDBACK.launchPath)
                    InAppMessageType.IxsavikInAppMessage -> intent.putExtra("launchedFromKey", LaunchSource.ARTICLE_DETAIL_FROM_BLOOD_COUNT_IN_APP_MESSAGE.launchPath)
                    InAppMessageType.MpnInAppMessage -> intent.putExtra("launchedFromKey", LaunchSource.ARTICLE_DETAIL_FROM_MPN_TYPE_IN_APP_MESSAGE.launchPath)
                    else -> {}
                }
                ctx.startActivity(intent)
            }
            10 -> {
                val ctx = target as CategoryBasedArticleListActivity
                val intent = Intent(ctx, DetailArticleActivity::class.java)
                intent.putExtra("selectedArticle", article)
                intent.putExtra("launchedFromKey", LaunchSource.ARTICLE_DETAIL_FROM_CATEGORY.launchPath)
                ctx.startActivity(intent)
            }
            11 -> {
                val fragment = target as ArticleFeedFragment
                fragment.openArticle(article)
            }
            else -> {
                val fragment = target as ArticleListViewModel2
                val intent = Intent(fragment.requireContext(), DetailArticleActivity::class.java)
                intent.putExtra("selectedArticle", article)
                intent.putExtra("launchedFromKey", LaunchSource.ARTICLE_DETAIL_FROM_SAVED.launchPath)
                fragment.startActivity(intent)
            }
        }
    }

    /**
     * Kind 1 acts only on true, so false and null are ignored. The else branch, used by kind 16,
     * ignores the flag.
     */
    fun handleFlag(flag: Boolean?) {
        when (kind) {
            1 -> {
                if (flag != null && flag) {
                    val dialog = target as TrackingReminderDialogFragment
                    // Throws if the dialog's view is gone, since binding is then null.
                    val binding = dialog.binding!!
                    // Shows whatever number the view model holds when the callback runs, then
                    // confirms with a snackbar anchored on the dialog's root layout.
                    val mobileNumber = dialog.viewModel.userDetails.mobileNumber
                    binding.tvMobileNumber.setText(mobileNumber)
                    val root: View = dialog.binding!!.clTrackingReminder
                    val message = root.getResources().getString(R.string.mobile_number_update_success)
                    val snackbar = Snackbar.make(root, message, Snackbar.LENGTH_SHORT)
                    snackbar.setBackgroundTint(ContextCompat.getColor(snackbar.context, R.color.snackbar_color))
                    snackbar.show()
                }
            }
            else -> {
                val talkingPointsFragment = target as TalkingPointsSummaryFragment
                val context = talkingPointsFragment.requireContext()
                // The MessageShown preference picks which motion layout is visible: when it is
                // set, the third layout shows and the fourth hides, otherwise the reverse. Either
                // way the third layout's progress is then reset to 0. Every _binding!! access
                // throws if the fragment's view is gone.
                if (ViewUtils.getBooleanPref(context, "MessageShown")) {
                    (talkingPointsFragment._binding!!.fourth as MotionLayoutBinding).motionLayout.setVisibility(View.GONE)
                    (talkingPointsFragment._binding!!.third as MotionLayoutBinding).motionLayout.setVisibility(View.VISIBLE)
                } else {
                    (talkingPointsFragment._binding!!.fourth as MotionLayoutBinding).motionLayout.setVisibility(View.VISIBLE)
                    (talkingPointsFragment._binding!!.third as MotionLayoutBinding).motionLayout.setVisibility(View.GONE)
                }
                (talkingPointsFragment._binding!!.third as MotionLayoutBinding).motionLayout.setProgress(0.0f)
                // The preference is written only after it was read, so this call's layout choice
                // reflects the value from before the write.
                ViewUtils.setBooleanPref(talkingPointsFragment.requireContext(), "MessageShown")
            }
        }
    }

    /**
     * Every kind acts only when the argument is true. Kind 0 opens the user guide address built
     * from ApiUrls.baseUrl in a VIEW intent. Kind 2 and the else branch, used by kind 7, only
     * record the date range selection screen name on their own screens.
     */
    fun onToggled(enabled: Boolean) {
        when (kind) {
            0 -> {
                if (enabled) {
                    val uri = Uri.parse("${ApiUrls.baseUrl}userauthservice/userGuide/2")
                    val intent = Intent("android.intent.action.VIEW", uri)
                    (target as AboutActivity).startActivity(intent)
                }
            }
            2 -> {
                if (enabled) {
                    val screen = target as AllActivities
                    screen.trackScreen("date_range_selection_screen")
                }
            }
            else -> {
                if (enabled) {
                    val screen = target as AllIxsaVikHistoryActivity
                    screen.trackScreen("date_range_selection_screen")
                }
            }
        }
    }

    /**
     * Every branch turns the picked millis into a display date the same way: it formats the date
     * in UTC, parses that text back in the device's zone, then formats it again. This keeps the
     * UTC calendar day. For example, in an English locale 0 formats as "Thu, Jan 01, 1970" in UTC,
     * while formatting it directly in a zone five hours behind UTC would give "Wed, Dec 31, 1969".
     */
    fun onDatePicked(millis: Long) {
        when (kind) {
            3 -> {
                val date = Date(millis)
                val tzFormatter: DateFormat = SimpleDateFormat("EEE, MMM dd, yyyy", Locale.getDefault())
                tzFormatter.setTimeZone(TimeZone.getTimeZone("UTC"))
                val displayFormatter: Format = SimpleDateFormat("EEE, MMM dd, yyyy", Locale.getDefault())
                // The parsed Date is midnight of that UTC calendar day in the default zone. A
                // parse failure throws ParseException rather than reaching the null check.
                val normalized = SimpleDateFormat("EEE, MMM dd, yyyy", Locale.getDefault()).parse(tzFormatter.format(date))
                if (normalized != null) {
                    val ctx = target as CreateOrEditAppointmentActivity
                    val displayed = displayFormatter.format(normalized.getTime())
                    ctx.binding.etDate.setText(displayed)
                }
                val ctx = target as CreateOrEditAppointmentActivity
                // Save is enabled only when isInputValid passes; an invalid state does not disable
                // the button here.
                if (ctx.isInputValid()) {
                    ctx.enableSaveButton()
                }
            }
            8 -> {
                val date = Date(millis)
                val tzFormatter: DateFormat = SimpleDateFormat("EEE, MMM dd, yyyy", Locale.getDefault())
                tzFormatter.setTimeZone(TimeZone.getTimeZone("UTC"))
                val displayFormatter: Format = SimpleDateFormat("EEE, MMM dd, yyyy", Locale.getDefault())
                val normalized = SimpleDateFormat("EEE, MMM dd, yyyy", Locale.getDefault()).parse(tzFormatter.format(date))
                if (normalized != null) {
                    val ctx = target as CreateIxsaVikActivity
                    val displayed = displayFormatter.format(normalized.getTime())
                    // The previous field text is kept in lastSelection before it is overwritten,
                    // and then validateTenthField rechecks the form.
                    ctx.lastSelection = ctx.binding.etDate.getText().toString()
                    ctx.binding.etDate.setText(displayed)
                    ctx.validateTenthField()
                }
                val ctx = target as CreateIxsaVikActivity
                // The date is read back from the field, not from normalized, and reparsed with the
                // same pattern into ISO yyyy-MM-dd; for example "Thu, Jan 01, 1970" becomes
                // "1970-01-01". If the field holds text in another format, LocalDate.parse throws
                // DateTimeParseException.
                val label = ctx.binding.etDate.getText().toString()
                val pattern = DateTimeFormatter.ofPattern("EEE, MMM dd, yyyy", Locale.getDefault())
                val parsed = LocalDate.parse(label, pattern)
                val dateForApi = parsed.format(DateTimeFormatter.ofPattern("yyyy-MM-dd"))
                if (ViewUtils.isNetworkAvailable()) {
                    val progressView = ctx.progressView
                    if (progressView != null) {
                        ViewUtils.setVisibility(progressView, 0)
                    }
                    // The same date is passed as start and end, so a single day is requested.
                    // Without a network, a no-internet dialog is shown with an IxsaVikAction
                    // instead.
                    IxsaVikContainer.getBloodCountsFromServer(dateForApi, dateForApi)
                } else {
                    ViewUtils.showNoInternetDialog(ctx, IxsaVikAction(ctx, 0))
                }
            }
            13 -> {
                val date = Date(millis)
                val tzFormatter: DateFormat = SimpleDateFormat("EEE, MMM dd, yyyy", Locale.getDefault())
                tzFormatter.setTimeZone(TimeZone.getTimeZone("UTC"))
                val displayFormatter: Format = SimpleDateFormat("EEE, MMM dd, yyyy", Locale.getDefault())
                val normalized = SimpleDateFormat("EEE, MMM dd, yyyy", Locale.getDefault()).parse(tzFormatter.format(date))
                if (normalized != null) {
                    val ctx = target as CreateOrEditProcedureActivity
                    val displayed = displayFormatter.format(normalized.getTime())
                    (ctx.binding.inputField as TextInputEditText).setText(displayed)
                }
                val ctx = target as CreateOrEditProcedureActivity
                // These steps run even when the parse gave null: the inputs are revalidated, the
                // screen is marked changed, and the field's current text goes to onDateSelected.
                ctx.validateInputs()
                ctx.hasChanges = true
                val label = (ctx.binding.inputField as TextInputEditText).getText().toString()
                CreateOrEditProcedureActivity.onDateSelected(ctx, label)
            }
            else -> {
                val date = Date(millis)
                val tzFormatter: DateFormat = SimpleDateFormat("EEE, MMM dd, yyyy", Locale.getDefault())
                tzFormatter.setTimeZone(TimeZone.getTimeZone("UTC"))
                val displayFormatter: Format = SimpleDateFormat("EEE, MMM dd, yyyy", Locale.getDefault())
                val normalized = SimpleDateFormat("EEE, MMM dd, yyyy", Locale.getDefault()).parse(tzFormatter.format(date))
                if (normalized != null) {
                    val screen = target as SymptomSummaryActivity
                    val formattedDate = displayFormatter.format(normalized.getTime())
                    screen.binding.tvSymptomDate.setText(formattedDate)
                    // Unlike kind 8, the fetch here runs only when the parse succeeded. The ISO
                    // date comes from the screen's toIsoDate rather than a formatter in this
                    // class, and start and end are the same single day.
                    if (ViewUtils.isNetworkAvailable()) {
                        val startDate = screen.toIsoDate(formattedDate)
                        val progressView = screen.loaderView
                        if (progressView != null) {
                            ViewUtils.setVisibility(progressView, 0)
                        }
                        SymptomContainer.getSavedSymptomsFromServer(startDate, startDate)
                    } else {
                        ViewUtils.showNoInternetDialog(screen, SymptomSummaryActionLambda(screen, 0))
                    }
                }
                // Clearing the shared SymptomContainer flag and enabling the update button happen
                // whatever the parse and network results, so the button is enabled even when
                // offline.
                SymptomContainer.shouldDisableUpdateButton = false
                val screen = target as SymptomSummaryActivity
                screen.enableUpdateButton()
            }
        }
    }
}
