/*
 * The sign-up page that offers three condition buttons; it builds its binding by hand in
 * onCreateView and drops it in onDestroyView. Each button gets a click listener that holds the
 * binding, this fragment and the button's index. isNoneSelected reads the buttons' selected state
 * to report whether any choice has been made.
 */
package app.ui.signup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBindings
import app.binding.ElvoTorBinding
import app.dialog2.LoggingFragment
import com.google.android.material.textview.MaterialTextView
import com.incyte.voicesofmpn.R

class ElvoTorFragment : LoggingFragment() {

    @JvmField
    var binding: ElvoTorBinding? = null

    /**
     * activityViewModels returns a Lazy, so this holds the activity-scoped delegate; its value is
     * the view model.
     */
    @JvmField
    val viewModel = activityViewModels<SignupViewModel>()

    /**
     * Starts null, and no method of this class assigns it.
     */
    @JvmField
    var selectedIndex: Int? = null

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_mpn_type, container, false)
        // id follows each lookup, so the exception reports the view that was not found.
        var id = R.id.btnEssentialThrombocythemia
        val btnEssentialThrombocythemia = ViewBindings.findChildViewById<AppCompatButton>(view, id)
        if (btnEssentialThrombocythemia != null) {
            id = R.id.btnMyelofibrosis
            val btnMyelofibrosis = ViewBindings.findChildViewById<AppCompatButton>(view, id)
            if (btnMyelofibrosis != null) {
                id = R.id.btnPolycythemiaVera
                val btnPolycythemiaVera = ViewBindings.findChildViewById<AppCompatButton>(view, id)
                if (btnPolycythemiaVera != null) {
                    id = R.id.tvElvoTorHint
                    val tvElvoTorHint = ViewBindings.findChildViewById<MaterialTextView>(view, id)
                    if (tvElvoTorHint != null) {
                        val root = view as ConstraintLayout
                        binding = ElvoTorBinding(
                            root, btnEssentialThrombocythemia, btnMyelofibrosis,
                            btnPolycythemiaVera, tvElvoTorHint, 1
                        )
                        // Returns the inflated root directly; the binding was built around it just
                        // above.
                        return root
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!
        // Listener indices do not follow lookup order: Polycythemia Vera is 0, Essential
        // Thrombocythemia 1 and Myelofibrosis 2.
        binding.btnPolycythemiaVera.setOnClickListener(
            ChoiceClickListener(binding, this, 0)
        )
        binding.btnEssentialThrombocythemia.setOnClickListener(
            ChoiceClickListener(binding, this, 1)
        )
        binding.btnMyelofibrosis.setOnClickListener(
            ChoiceClickListener(binding, this, 2)
        )

    }

    fun isNoneSelected(): Boolean {
        // True only when none of the three buttons is in the selected state; it reads the binding,
        // so calling it after onDestroyView throws.
        return !binding!!.btnPolycythemiaVera.isSelected
                && !binding!!.btnEssentialThrombocythemia.isSelected
                && !binding!!.btnMyelofibrosis.isSelected
    }
}
