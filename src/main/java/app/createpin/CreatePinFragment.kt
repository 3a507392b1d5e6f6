/*
 * Inflates the create-PIN layout, checks that six child views exist, and holds them in binding
 * while the view is alive. onViewCreated reports the screen and shows the back button. It then
 * attaches text watchers, a click handler and this fragment as the focus listener to fields read
 * from binding. onFocusChange sets a length error on a layout when its field loses focus. Every
 * use of binding goes through requireNotNull, so it only works between onCreateView and
 * onDestroyView.
 */
package app.createpin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.j3_2
import androidx.constraintlayout.widget.ConstraintLayout
import app.dialog2.LoggingFragment
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.textview.MaterialTextView
import com.incyte.voicesofmpn.R
import com.zalrarix.incyte.ui.createPin.CreatePinActivity

/**
 * The fragment itself is the focus listener for two text fields, so onFocusChange has to tell them
 * apart by comparing views.
 */
class CreatePinFragment : LoggingFragment(), View.OnFocusChangeListener {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * binding is non-null only from a successful onCreateView until onDestroyView. Any
     * requireNotNull(binding) outside that window throws.
     */
    @JvmField
    var binding: j3_2? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView = inflater.inflate(R.layout.fragment_create_pin, container, false)
        // id of the view looked up last, reported if it is missing
        var missingId = R.id.btnContinue
        // missingId is set before each lookup, so the exception names the first absent view. For
        // example, if etPin is absent, the lookups stop there and the message names R.id.etPin.
        val btnContinue = ViewBindings.findChildViewById(rootView, R.id.btnContinue) as MaterialButton?
        if (btnContinue != null) {
            missingId = R.id.etConfirmPin
            val etConfirmPin = ViewBindings.findChildViewById(rootView, R.id.etConfirmPin) as TextInputEditText?
            if (etConfirmPin != null) {
                missingId = R.id.etPin
                val etPin = ViewBindings.findChildViewById(rootView, R.id.etPin) as TextInputEditText?
                if (etPin != null) {
                    missingId = R.id.tilConfirmPin
                    val tilConfirmPin = ViewBindings.findChildViewById(rootView, R.id.tilConfirmPin) as TextInputLayout?
                    if (tilConfirmPin != null) {
                        missingId = R.id.tilPin
                        val tilPin = ViewBindings.findChildViewById(rootView, R.id.tilPin) as TextInputLayout?
                        if (tilPin != null) {
                            missingId = R.id.tvCreatePinHint
                            val tvCreatePinHint =
                                ViewBindings.findChildViewById(rootView, R.id.tvCreatePinHint) as MaterialTextView?
                            if (tvCreatePinHint != null) {
                                binding = j3_2(
                                    rootView as ConstraintLayout,
                                    btnContinue,
                                    etConfirmPin,
                                    etPin,
                                    tilConfirmPin,
                                    tilPin,
                                    tvCreatePinHint,
                                    6
                                )
                                return requireNotNull(binding).d()
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when a lookup returned null. The numeric id is turned into its
        // resource name for the message.
        val resourceName = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing binding releases the view references. A focus callback that arrives after this
        // would throw in requireNotNull.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as CreatePinActivity).trackScreen("create_pin_screen")
        (requireActivity() as CreatePinActivity).setBackButtonVisible(true)
        // The field read as k gets two watchers (indices 1 and 2), and l gets one (index 0). The
        // click handler receives both the fragment and the binding.
        requireNotNull(binding).let {
            (it.l as TextInputEditText).addTextChangedListener(PinTextWatcher(it, 0))
            (it.k as TextInputEditText).addTextChangedListener(PinTextWatcher(it, 1))
            (it.j as MaterialButton).setOnClickListener(
                com.amplifyframework.devmenu.b_2(
                    6,
                    this,
                    it
                )
            )
            (it.k as TextInputEditText).addTextChangedListener(PinTextWatcher(it, 2))
            (it.l as TextInputEditText).onFocusChangeListener = this
            (it.k as TextInputEditText).onFocusChangeListener = this
        }
    }

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        // The error is only set here, never cleared. For example, if the value computed from the
        // field is 3 when it loses focus, the error appears, and if it is 4 or more, nothing
        // changes.
        if (v == requireNotNull(binding).l) {
            if (!hasFocus && androidx.activity.b_2.c(requireNotNull(binding).l as TextInputEditText) < 4) {
                (requireNotNull(binding).n as TextInputLayout).error = getString(R.string.pin_length_validation)
            }
        } else if (v == requireNotNull(binding).k && !hasFocus && androidx.activity.b_2.c(requireNotNull(binding).k as TextInputEditText) < 4) {
            (requireNotNull(binding).m as TextInputLayout).error = getString(R.string.pin_length_validation)
        }
    }
}
