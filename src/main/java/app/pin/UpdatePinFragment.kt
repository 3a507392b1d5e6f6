/*
 * Runs a full-screen dialog where the user types a new PIN and types it again to confirm.
 * onCreateView inflates the layout and binds each required child, and onViewCreated then attaches
 * text watchers, click listeners and focus listeners to those views. When either PIN field loses
 * focus, its value is checked against a threshold of 4 and the matching input layout may show an
 * error. The binding exists only between onCreateView and onDestroyView, and every callback reads
 * it through that window.
 */
package app.pin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.b_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import app.binding.ActivitiesBinding
import app.dialog2.FullScreenDialogFragment
import app.dialogs.ProfileViewModel
import androidx.viewbinding.ViewBindings as ViewLookup
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.textview.MaterialTextView
import com.incyte.voicesofmpn.R

class UpdatePinFragment : FullScreenDialogFragment(), View.OnFocusChangeListener {
    /**
     * The ViewModel is the host activity's, so this dialog shares its state with the profile
     * screen, which shows the PIN update message.
     */
    val pinViewModel: ProfileViewModel by activityViewModels()
    /**
     * Set in onCreateView and cleared in onDestroyView; every later use asserts non-null with !!,
     * so any callback that fires after onDestroyView would throw a NullPointerException.
     */
    @JvmField var binding: ActivitiesBinding? = null

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned view itself;
        // passing true would add it to the container twice.
        val view =
            inflater.inflate(R.layout.dialog_fragment_update_pin, container, false)
        // Each required child is looked up in turn; the first missing one is reported by name
        var id = R.id.appBarLayoutUpdatePin
        val appBarLayout = ViewLookup.findChildViewById(view, id) as AppBarLayout?
        if (appBarLayout != null) {
            id = R.id.etConfirmUpdatePin
            val etConfirmUpdatePin = ViewLookup.findChildViewById(view, id) as TextInputEditText?
            if (etConfirmUpdatePin != null) {
                id = R.id.etUpdatePin
                val etUpdatePin = ViewLookup.findChildViewById(view, id) as TextInputEditText?
                if (etUpdatePin != null) {
                    id = R.id.tilConfirmUpdatePin
                    val tilConfirmUpdatePin = ViewLookup.findChildViewById(view, id) as TextInputLayout?
                    if (tilConfirmUpdatePin != null) {
                        id = R.id.tilUpdatePin
                        val tilUpdatePin = ViewLookup.findChildViewById(view, id) as TextInputLayout?
                        if (tilUpdatePin != null) {
                            id = R.id.toolbarUpdatePin
                            val toolbarUpdatePin = ViewLookup.findChildViewById(view, id) as MaterialToolbar?
                            if (toolbarUpdatePin != null) {
                                id = R.id.tvCreatePinHint
                                val tvCreatePinHint = ViewLookup.findChildViewById(view, id) as MaterialTextView?
                                if (tvCreatePinHint != null) {
                                    id = R.id.tvSavePin
                                    val tvSavePin = ViewLookup.findChildViewById(view, id) as MaterialTextView?
                                    if (tvSavePin != null) {
                                        id = R.id.view
                                        val innerView = ViewLookup.findChildViewById<View>(view, id)
                                        if (innerView != null) {
                                            // The inflated root is cast to ConstraintLayout, so
                                            // the layout's root element must be one or this line
                                            // throws ClassCastException.
                                            binding = ActivitiesBinding(
                                                view as ConstraintLayout, appBarLayout, etConfirmUpdatePin,
                                                etUpdatePin, tilConfirmUpdatePin, tilUpdatePin, toolbarUpdatePin,
                                                tvCreatePinHint, tvSavePin, innerView
                                            )
                                            return binding!!.root
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returns null; id still holds the last ID tried, which is the
        // missing one. For example, if etUpdatePin is absent, the message names R.id.etUpdatePin.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the destroyed view hierarchy while the fragment instance
        // itself may live on.
        binding = null
    }

    /**
     * Both PIN fields share this listener; the two fields are told apart by comparing v with the
     * bound views. Errors are only ever set here, never cleared.
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (v == binding!!.etUpdatePin) {
            // Checks only on focus loss. For example, a b_2.c result of 3 sets the length error,
            // while 4 or more leaves the current error as it is.
            if (!hasFocus && b_2.c(binding!!.etUpdatePin) < 4) {
                binding!!.tilUpdatePin.error = getString(R.string.pin_length_validation)
            }
        } else if (v == binding!!.etConfirmUpdatePin) {
            if (!hasFocus && b_2.c(binding!!.etConfirmUpdatePin) < 4) {
                binding!!.tilConfirmUpdatePin.error = getString(R.string.pin_length_validation)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each field gets its own watcher over the same binding; 0 marks the new-PIN field and 1
        // marks the confirm field.
        binding!!.etUpdatePin.addTextChangedListener(PinErrorClearingWatcher(binding!!, 0))
        binding!!.etConfirmUpdatePin.addTextChangedListener(PinErrorClearingWatcher(binding!!, 1))
        // One listener class serves both clicks: 1 for the save text, 0 for toolbar navigation.
        binding!!.tvSavePin.setOnClickListener(PinDialogClickListener(this, 1))
        binding!!.toolbarUpdatePin.setNavigationOnClickListener(PinDialogClickListener(this, 0))
        // The fragment itself handles focus changes, so onFocusChange must run only while binding
        // is set, which holds between onViewCreated and onDestroyView.
        binding!!.etUpdatePin.onFocusChangeListener = this
        binding!!.etConfirmUpdatePin.onFocusChangeListener = this
    }
}
