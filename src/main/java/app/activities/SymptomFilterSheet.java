/*
 * Shows a bottom sheet of radio buttons, one per default symptom plus a leading "All Symptoms"
 * option, with one option checked at start. The chosen id travels in the fragment arguments from
 * the constructor to onViewCreated, which copies it into selectedSymptomId. onCreateView inflates
 * the layout and builds the binding, and onViewCreated then fills its radio group, so the binding
 * is only usable from onCreateView until onDestroyView clears it. Clicks go to a new listener
 * built for each button from this sheet and its symptom.
 */
package app.activities;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;
import com.incyte.voicesofmpn.R;
import com.zalrarix.incyte.models.SymptomModelKt;
import com.zalrarix.incyte.models.UserSymptom;

import activityui.BackDismissDialog;
import app.functions.UnaryFunction;
import app.receiver.CellActivityBinding;
import kotlin.collections.CollectionsKt;
import comparators.ComparatorFactory;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;

public final class SymptomFilterSheet extends BottomSheetDialogFragment {

    /**
     * Id of the option checked when the sheet opens; DEFAULT_SYMPTOM_ID checks "All Symptoms". It is
     * kept in the arguments, so a sheet the framework recreates reads it back.
     */
    public int selectedSymptomId;

    public UnaryFunction dataSource;

    /** Used by the framework when it recreates the sheet; the arguments then hold the checked id. */
    public SymptomFilterSheet() {
        super();
    }

    /**
     * Open the sheet through this constructor: onViewCreated overwrites selectedSymptomId from the
     * arguments, so setting the field directly before showing has no effect.
     */
    public SymptomFilterSheet(int selectedSymptomId) {
        super();
        Bundle arguments = new Bundle();
        arguments.putInt("selectedSymptomId", selectedSymptomId);
        setArguments(arguments);
    }

    public CellActivityBinding binding;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Returns a BackDismissDialog bound to this fragment and its context in place of the
        // default bottom-sheet dialog.
        return new BackDismissDialog(this, requireContext(), 2);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottomsheet_symptom_filter, container, false);
        // Id reported when a required child view is missing
        int missingId = R.id.rgSymptomOptions;
        RadioGroup radioGroup = (RadioGroup) ViewBindings.findChildViewById(view, R.id.rgSymptomOptions);
        // Each required child is looked up in turn, with missingId moved on before each lookup, so
        // the exception names the first view not found; for example a layout with the radio group
        // but no tvHead reports tvHead.
        if (radioGroup != null) {
            missingId = R.id.tvHead;
            MaterialTextView headText = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.tvHead);
            if (headText != null) {
                binding = new CellActivityBinding((ConstraintLayout) view, radioGroup, headText, 22);
                return binding.getRoot();
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropped so the destroyed view hierarchy is no longer held; the binding must not be used
        // after this call.
        binding = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A missing key reads as 0, which equals DEFAULT_SYMPTOM_ID, so "All Symptoms" is then the
        // checked option.
        selectedSymptomId = requireArguments().getInt("selectedSymptomId");
        ArrayList<UserSymptom> symptomList = SymptomModelKt.getDefaultSymptoms();
        if (symptomList.size() > 1) {
            CollectionsKt.sortWith(symptomList, new ComparatorFactory(26));
        }
        // Inserted after sorting so "All Symptoms" stays at index 0 whatever order the comparator
        // gives the rest.
        symptomList.add(0, new UserSymptom(DEFAULT_SYMPTOM_ID,
                "All Symptoms", 0));
        for (final UserSymptom userSymptom : symptomList) {
            RadioButton radioButton = new RadioButton(requireContext());

            radioButton.setTextColor(requireContext().getColor(R.color.textPrimary));
            radioButton.setHintTextColor(requireContext().getColor(R.color.textPrimary));

            // The symptom id becomes the view id, which is what the check below compares with
            // selectedSymptomId.
            radioButton.setId(userSymptom.getSymptomId());
            radioButton.setText(userSymptom.getSymptomName());
            radioButton.setOnClickListener(new com.amplifyframework.devmenu.b_2(15, this, userSymptom));
            RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // The margin is in pixels: 24 below each button and none on the other sides.
            layoutParams.setMargins(0, 0, 0, 24);
            radioButton.setLayoutParams(layoutParams);
            //noinspection DataFlowIssue
            ((RadioGroup) binding.checkBox).addView(radioButton);
            // If no symptom id matches, every button starts unchecked.
            if (radioButton.getId() == this.selectedSymptomId) {
                radioButton.setChecked(true);
            }
        }
    }

    public static final int DEFAULT_SYMPTOM_ID = 0;
}
