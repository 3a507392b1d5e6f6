/*
 * Inflates the activities intro layout, checks that each required child view is present, and keeps
 * the root and the continue button in a binding. If a view is missing, it throws an exception that
 * names it. onCreate applies the dialog style and onCreateView fills the binding. onViewCreated
 * then relies on the binding being set, logs a screen-launch analytics event and makes the button
 * dismiss the dialog.
 */
package app.activities

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import app.binding.ActivitiesInitialBinding
import app.dialog2.FullScreenDialogFragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.incyte.voicesofmpn.R
import app.util.ViewUtils
import androidx.viewbinding.ViewBindings

/**
 * Shows the initial activities screen with a continue button.
 */
class ActivitiesInitialFragment : FullScreenDialogFragment() {

    /**
     * Set only by a successful onCreateView and never cleared in this class. onViewCreated reads
     * it with !!, so it throws if onCreateView did not set it.
     */
    private var binding: ActivitiesInitialBinding? = null

    /**
     * Initial setup before Fragment is created. Sets the dialog style.
     *
     * @param savedInstanceState Last state of Fragment
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate, ahead of onCreateView, so it is in place before the dialog
        // is built.
        setStyle(STYLE_NORMAL, R.style.Incyte_DialogFragment_PurpleStatusBar)
    }

    /**
     * Create this Fragment GUI ([ActivitiesInitialBinding]) and return it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_activities_initial, container, false)
        // Id of the view that is looked up, reported when it is missing
        var id = R.id.btnContinueToActivities
        // Each check first moves id to the view about to be looked up, so a failed lookup leaves
        // id naming that view. For example, if ivActivities is absent, id is R.id.ivActivities
        // when the throw is reached.
        val btnContinueToActivities =
            ViewBindings.findChildViewById(view, R.id.btnContinueToActivities) as MaterialButton?
        if (btnContinueToActivities != null) {
            id = R.id.guideline40
            if ((ViewBindings.findChildViewById(view, R.id.guideline40) as Guideline?) != null) {
                id = R.id.ivActivities
                if ((ViewBindings.findChildViewById(view, R.id.ivActivities) as AppCompatImageView?) != null) {
                    id = R.id.ivBubbleBackground
                    if ((ViewBindings.findChildViewById(view, R.id.ivBubbleBackground) as AppCompatImageView?) != null) {
                        id = R.id.ivDiagonalBackground
                        if ((ViewBindings.findChildViewById(view, R.id.ivDiagonalBackground) as AppCompatImageView?) != null) {
                            id = R.id.tvAddActivitiesHelpText
                            if ((ViewBindings.findChildViewById(view, R.id.tvAddActivitiesHelpText) as MaterialTextView?) != null) {
                                id = R.id.tvScreenTitle
                                if ((ViewBindings.findChildViewById(view, R.id.tvScreenTitle) as MaterialTextView?) != null) {
                                    // Only the button goes into the binding; the other views are
                                    // only checked for presence. The cast throws
                                    // ClassCastException if the layout root is not a
                                    // ConstraintLayout.
                                    val root = view as ConstraintLayout
                                    binding = ActivitiesInitialBinding(root, btnContinueToActivities, 0)
                                    return root
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Layout view ([ActivitiesInitialBinding]) set up.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val context = requireContext()

        // Logged on every view creation, so a recreated view logs the event again.
        ViewUtils.logAnalyticsEvent(context, "activitiesScreenLaunch")

        binding!!.button.setOnClickListener {
            // Unlike dismiss, this does not throw when the fragment state has already been saved.
            dismissAllowingStateLoss()
        }
    }

    companion object {
        private const val DEFAULT_INDEX = 0
    }
}
