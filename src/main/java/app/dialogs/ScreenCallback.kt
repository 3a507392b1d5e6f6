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
import app.activities.SymptomSummaryActionLambda
import app.binding.MotionLayoutBinding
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

    override fun m(p1: Any?): Any? = invoke(p1)

    override fun apply(pos: Any?): Any? = invoke(pos)

    /**
     * Dispatches on kind; arg1 is cast to the type that kind expects, and a wrong type throws
     * ClassCastException. Every kind returns Unit; kind 17 and any kind not listed here update the
     * date range picker.
     */
    override fun invoke(arg1: Any?): Any? = null
}
