/*
 * Displays the notification info layout as a full-screen dialog in the
 * Incyte_SymptomDialogFragment style. It checks that the required views exist but keeps only the
 * continue button in its binding. onViewCreated attaches a click listener to the binding's button,
 * and onDismiss runs the optional dismissCallback before the base dismissal handling.
 */
package app.notification

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.DialogFragment
import app.binding.ActivitiesInitialBinding
import app.dialog2.FullScreenDialogFragment
import app.functions.ZeroArgAction
import androidx.viewbinding.ViewBindings as ViewLookup
import com.amplifyframework.devmenu.a_2
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.incyte.voicesofmpn.R

class NotificationInfoDialogFragment : FullScreenDialogFragment() {
    /**
     * Set by the caller to be told when the dialog is dismissed; it is called from onDismiss.
     */
    var dismissCallback: ZeroArgAction? = null
    /**
     * Assigned only when every lookup in onCreateView succeeds.
     */
    private var binding: ActivitiesInitialBinding? = null
    companion object {
        const val DEFAULT_FLAGS = 0
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is created, so it belongs in onCreate rather than
        // in onCreateView.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Incyte_SymptomDialogFragment)
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.layout_notification_info, container, false)
        // Tracks the view currently being looked up, for the error message
        var missingId = R.id.btnContinue
        // Only btnContinue is kept; the nested checks below just confirm that the other views
        // exist, so the first one missing leaves its id in missingId, for example
        // R.id.ivDiagonalBackground if that image is absent.
        val btnContinue = ViewLookup.findChildViewById(view, R.id.btnContinue) as MaterialButton?
        if (btnContinue != null) {
            missingId = R.id.guideline40
            if ((ViewLookup.findChildViewById(view, R.id.guideline40) as Guideline?) != null) {
                missingId = R.id.ivBubbleBackground
                if ((ViewLookup.findChildViewById(view, R.id.ivBubbleBackground) as AppCompatImageView?) != null) {
                    missingId = R.id.ivDeviceDeleteAccountIcon
                    if ((ViewLookup.findChildViewById(view, R.id.ivDeviceDeleteAccountIcon) as AppCompatImageView?) != null) {
                        missingId = R.id.ivDiagonalBackground
                        if ((ViewLookup.findChildViewById(view, R.id.ivDiagonalBackground) as AppCompatImageView?) != null) {
                            missingId = R.id.tvNotificationContent
                            if ((ViewLookup.findChildViewById(view, R.id.tvNotificationContent) as MaterialTextView?) != null) {
                                missingId = R.id.tvNotificationTitle
                                if ((ViewLookup.findChildViewById(view, R.id.tvNotificationTitle) as MaterialTextView?) != null) {
                                    val root = view as ConstraintLayout
                                    binding = ActivitiesInitialBinding(root, btnContinue, 1)
                                    return root
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed; the exception message names the missing resource.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }


    override fun onDismiss(dialog: DialogInterface) {
        // The callback runs before super.onDismiss; when no callback is set, only the base
        // dismissal runs.
        dismissCallback?.invoke()
        super.onDismiss(dialog)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The `binding!!` read depends on onCreateView having returned the root rather than
        // throwing.
        binding!!.button.setOnClickListener(a_2(this, 24))
    }
}
