/*
 * Shows a bottom sheet where the user picks one playback option for the meditation held in the
 * activity-scoped MeditationViewModel, then starts it. onCreateView inflates the layout, looks up
 * four required child views and wraps them in the binding, failing fast if any is absent.
 * onViewCreated builds one RadioButton per content detail, records each non-null type code in
 * addedTypeIds and preselects the preferred type through loadOption. selectedOptionId carries the
 * chosen type, and addedTypeIds is emptied on dismiss so a reshow starts fresh.
 */
package app.meditation

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.appcompat.widget.w_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.incyte.voicesofmpn.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MeditationBottomSheet : BottomSheetDialogFragment(){

    /**
     * Type codes of the buttons added in onViewCreated, in detail order, kept even when two
     * details share a type; read to choose the preselection and cleared in onDismiss.
     */
    val addedTypeIds = arrayListOf<Int>()
    /**
     * Type code of the checked option; stays DEFAULT_VALUE (0) until loadOption runs.
     */
    @JvmField
    var selectedOptionId: Int = DEFAULT_VALUE
    @JvmField
    var onOptionSelected: f8.b_2? = null

    companion object {
        const val DEFAULT_VALUE = 0
    }

    val viewModel: MeditationViewModel by activityViewModels()

    @JvmField
    var binding: w_2? = null

    /**
     * Launching on Dispatchers.Main runs the body later on the main thread, not inline, and
     * lifecycleScope cancels it once the fragment is destroyed. optionId is used as a view id,
     * which matches because each button's id was set to its type code; with no binding only
     * selectedOptionId changes.
     */
    fun loadOption(optionId: Int) {
        this@MeditationBottomSheet.lifecycleScope.launch(Dispatchers.Main) {
            selectedOptionId = optionId
            (binding?.e as? RadioGroup)?.check(optionId)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated with layoutInflater rather than the passed inflater, and not attached to
        // container.
        val view = layoutInflater.inflate(R.layout.meditation_bottom_sheet, container, false)
        // missingId always holds the id being looked up next, so the exception at the end names
        // the first view that is absent.
        var missingId = R.id.btnPlayMeditation
        val btnPlayMeditation = ViewBindings.findChildViewById<MaterialButton>(view, R.id.btnPlayMeditation)
        if (btnPlayMeditation != null) {
            val root = view as ConstraintLayout
            missingId = R.id.meditationOptions
            val meditationOptions = ViewBindings.findChildViewById<RadioGroup>(view, R.id.meditationOptions)
            if (meditationOptions != null) {
                missingId = R.id.tvBottomSheetHead
                val tvBottomSheetHead = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.tvBottomSheetHead)
                if (tvBottomSheetHead != null) {
                    missingId = R.id.tvBottomSheetSubHead
                    val tvBottomSheetSubHead =
                        ViewBindings.findChildViewById<MaterialTextView>(view, R.id.tvBottomSheetSubHead)
                    if (tvBottomSheetSubHead != null) {
                        val newBinding = w_2(
                            root,
                            btnPlayMeditation,
                            root,
                            meditationOptions,
                            tvBottomSheetHead,
                            tvBottomSheetSubHead,
                            13
                        )
                        // Kept so onViewCreated and loadOption can reach the views; onDestroyView
                        // clears it.
                        binding = newBinding
                        return newBinding.g()
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the id into its full
        // resource name for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // With the binding dropped, a loadOption that runs later updates selectedOptionId only.
        binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Without this, showing the sheet again would append the same type codes a second time.
        addedTypeIds.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding!!.g as MaterialTextView).text = requireContext().getString(
            R.string.meditation_bottom_sheet_message,
            viewModel.topicTitle
        )

        // A null meditation, content or details list adds no buttons, so nothing is preselected.
        viewModel.meditation?.content?.details?.forEach { data ->

            val optionButton = RadioButton(requireContext()).apply {
                setTextColor(requireContext().getColor(R.color.textPrimary))
                setHintTextColor(requireContext().getColor(R.color.textPrimary))

                // A detail with no type keeps the button's default id and is not recorded, so
                // loadOption cannot select it.
                data.type?.let { typeCode ->
                    id = typeCode
                    addedTypeIds.add(typeCode)
                }

                // Types other than 1, 2 or 3 leave the button without text.
                when (data.type) {
                    1 -> setText(R.string.meditation_option_music)
                    2 -> setText(R.string.meditation_option_voice)
                    3 -> setText(R.string.meditation_option_voicemusic)
                }

                // Each option gets this listener with 0, and the Play button below gets the same
                // class with 1.
                setOnClickListener(SheetOptionClickListener(this@MeditationBottomSheet, 0))

                layoutParams = RadioGroup.LayoutParams(
                    RadioGroup.LayoutParams.MATCH_PARENT,
                    RadioGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    // setMargins takes pixels, so options are spaced 24 px apart whatever the
                    // screen density.
                    setMargins(0, 0, 0, 24)
                }
            }

            (binding!!.e as RadioGroup).addView(optionButton)
        }

        when {
            // Preference is 3, then 2, then 1. Types [1, 2] preselect 2; with none present,
            // nothing is checked and selectedOptionId stays DEFAULT_VALUE.
            addedTypeIds.contains(3) -> loadOption(3)
            addedTypeIds.contains(2) -> loadOption(2)
            addedTypeIds.contains(1) -> loadOption(1)
        }

        // The title is written once per detail, so with no details it is never set.
        viewModel.meditation?.content?.details?.forEach {
            (binding!!.f as MaterialTextView).text = viewModel.meditation?.title
        }

        // Handle “Play Meditation” button
        (binding!!.c as MaterialButton).setOnClickListener(SheetOptionClickListener(this@MeditationBottomSheet, 1))
    }
}
