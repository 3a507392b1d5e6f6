/*
 * Shows a dialog for entering a custom activity. onCreateView inflates the layout, checks that
 * five required views exist and keeps them in a w_2 binding, or throws with the missing view's
 * name. onStart sizes the window to 85% of the screen width and makes it non-cancelable.
 * onViewCreated rounds the corners, focuses the text field, toggles the soft keyboard, attaches a
 * text watcher, and sets click listeners on the add and cancel buttons, each built from this
 * fragment and the binding. The binding exists from onCreateView until onDestroyView, so view
 * setup must run within that span.
 */
package app.activities

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.d2_2
import androidx.appcompat.widget.w_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.textview.MaterialTextView
import com.incyte.voicesofmpn.R
import androidx.viewbinding.ViewBindings

/**
 * Allows user to create custom activities.
 */
class CustomActivityDialogFragment : DialogFragment() {

    /**
     * Null outside the view lifetime; onViewCreated reads it with !! and fails if it is unset.
     */
    private var binding: w_2? = null
    /**
     * Exposed to Java as a plain public field with no getter or setter; nothing in this class
     * reads it.
     */
    @JvmField var dialogHelper: f8.b_2? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_fragment_custom_activity, container, false)
        // Id of the view that is looked up, reported when it is missing
        var id = R.id.btnAddCustomActivity
        // As each lookup starts, id is moved to that view, so the throw below names the first one
        // missing.
        val btnAddCustomActivity = ViewBindings.findChildViewById(view, R.id.btnAddCustomActivity) as MaterialButton?
        if (btnAddCustomActivity != null) {
            id = R.id.btnCancel
            val btnCancel = ViewBindings.findChildViewById(view, R.id.btnCancel) as MaterialButton?
            if (btnCancel != null) {
                id = R.id.etCustomActivity
                val etCustomActivity = ViewBindings.findChildViewById(view, R.id.etCustomActivity) as TextInputEditText?
                if (etCustomActivity != null) {
                    id = R.id.tilCustomActivity
                    val tilCustomActivity = ViewBindings.findChildViewById(view, R.id.tilCustomActivity) as TextInputLayout?
                    if (tilCustomActivity != null) {
                        id = R.id.tvCustomActivityTitle
                        val tvCustomActivityTitle =
                            ViewBindings.findChildViewById(view, R.id.tvCustomActivityTitle) as MaterialTextView?
                        if (tvCustomActivityTitle != null) {
                            val binding = w_2(
                                view as ConstraintLayout, btnAddCustomActivity, btnCancel, etCustomActivity,
                                tilCustomActivity, tvCustomActivityTitle, 8
                            )
                            this.binding = binding
                            return binding.g()
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference keeps the binding from holding the destroyed views while the
        // fragment object stays alive.
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // Example: a screen 1080 px wide gives 918 px, and toInt drops any fraction. The height
        // wraps the content.
        val width = (resources.displayMetrics.widthPixels * 0.85).toInt()
        requireDialog().window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        // With cancel disabled, back presses and touches outside the dialog do not close it.
        requireDialog().setCancelable(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws if onCreateView did not store a binding before this runs.
        val binding = binding!!

        // Rounded corners for dialog
        requireDialog().window?.setBackgroundDrawableResource(R.drawable.add_custom_activity_rounded_corner)

        // Show keyboard to fill custom activity
        val etCustomActivity = binding.e as TextInputEditText
        etCustomActivity.requestFocus()
        val imm = etCustomActivity.context.applicationContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // toggleSoftInput flips the keyboard state rather than only showing it. SHOW_FORCED asks
        // for it to be shown even though the user did not explicitly request it.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)

        // React to changes of the custom activity text
        etCustomActivity.addTextChangedListener(d2_2(binding, 8))

        // To create a custom Activity
        (binding.c as MaterialButton).setOnClickListener(
            CustomInputClickListener(this, binding)
        )

        // To cancel custom activity adding
        (binding.d as MaterialButton).setOnClickListener(
            CustomInputClickListener(binding, this)
        )
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
