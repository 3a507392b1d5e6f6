/*
 * Handles the two navigation buttons of a three-page symptom flow held in a ViewPager2: label 0
 * steps backward and any other label steps forward. Page 0 holds the symptom choice, page 1 the
 * activities and page 2 severity. Going forward copies the view model's symptom or activity list
 * into its SymptomModel before the page changes. The activity's edit modes shortcut the flow,
 * either jumping straight to the severity page or calling completeFlow. Backing out of page 0
 * outside symptom edit first asks for confirmation in a discard dialog.
 */
package app.activities;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.incyte.voicesofmpn.R;
import com.zalrarix.incyte.models.SymptomModel;
import com.zalrarix.incyte.ui.symptoms.CreateSymptomsActivity;


import app.util.ViewUtils;

import app.callbacks.DispatchFunction;

public final class CreateSymptomsNavListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick: 0 runs the backward steps and any other value runs the forward
     * steps.
     */
    public final int label;
    public final androidx.fragment.app.h_2 receiver;
    public final CreateSymptomsActivity receiverInternal;

    public CreateSymptomsNavListener(androidx.fragment.app.h_2 pagerBinding, CreateSymptomsActivity createSymptomsActivity, int i) {
        this.label = i;
        this.receiver = pagerBinding;
        this.receiverInternal = createSymptomsActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.label;
        CreateSymptomsActivity createSymptomsActivity = this.receiverInternal;
        androidx.fragment.app.h_2 pagerBinding = this.receiver;
        switch (i) {
            case 0:
                int mode = CreateSymptomsActivity.defaultMode;
                Intrinsics.checkNotNullParameter(pagerBinding, "$this_apply");
                Intrinsics.checkNotNullParameter(createSymptomsActivity, "this$0");
                // On the severity page with symptoms chosen, the activity handles the step back
                // first. Every check below reads the current page again, so a page change made by
                // an earlier step can change which later branch runs.
                if (((ViewPager2) pagerBinding.m).getCurrentItem() == 2 && createSymptomsActivity.getViewModel().userSymptoms.size() > 0) {
                    createSymptomsActivity.onBackFromSeverity();
                }
                // In symptom edit, backing out of the first page completes the flow with the
                // symptom-edit flag set instead of discarding.
                if (((ViewPager2) pagerBinding.m).getCurrentItem() == 0 && createSymptomsActivity.isSymptomEdit()) {
                    createSymptomsActivity.completeFlow(true, false);
                }
                if (createSymptomsActivity.isSymptomEdit()) {
                    ((ViewPager2) pagerBinding.m).setCurrentItem(0);
                }
                if (createSymptomsActivity.isActivityEdit()) {
                    createSymptomsActivity.completeFlow(false, true);
                }
                // Outside symptom edit, page 0 has no earlier page, so the user must confirm the
                // discard. The confirm action is the DispatchFunction built with 13, and Keep
                // editing is the label of the other button.
                if (((ViewPager2) pagerBinding.m).getCurrentItem() == 0 && !createSymptomsActivity.isSymptomEdit()) {
                    String string = createSymptomsActivity.getString(R.string.discard_symptom_dialog_title);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.discard_symptom_dialog_title)");
                    String string2 = createSymptomsActivity.getString(R.string.discard_symptom_dialog_description);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.disca…mptom_dialog_description)");
                    String string3 = createSymptomsActivity.getString(R.string.discard);
                    Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.discard)");
                    ViewUtils.showAlertDialog(createSymptomsActivity, string, string2, string3, new DispatchFunction(createSymptomsActivity, 13), createSymptomsActivity.getString(R.string.keep_editing), null, null, null, false, 964);
                }
                // Activity edit already completed the flow above, so the pager stays where it is;
                // otherwise the pager steps back one page, for example from page 2 to 1.
                if (((ViewPager2) pagerBinding.m).getCurrentItem() != 0 && !createSymptomsActivity.isActivityEdit()) {
                    ((ViewPager2) pagerBinding.m).setCurrentItem(((ViewPager2) pagerBinding.m).getCurrentItem() - 1);
                    return;
                }
                return;
            default:
                int mode2 = CreateSymptomsActivity.defaultMode;
                Intrinsics.checkNotNullParameter(pagerBinding, "$this_apply");
                Intrinsics.checkNotNullParameter(createSymptomsActivity, "this$0");
                int currentItem = ((ViewPager2) pagerBinding.m).getCurrentItem();
                // Forward from page 0 stores the chosen symptoms on the model and refreshes the
                // severity list so that page 2 shows them.
                if (currentItem == 0) {
                    if (createSymptomsActivity.getViewModel().symptomModel != null) {
                        SymptomModel symptomModel = createSymptomsActivity.getViewModel().symptomModel;
                        if (symptomModel != null) {
                            symptomModel.setUserSymptoms(createSymptomsActivity.getViewModel().userSymptoms);
                        }
                    }
                    createSymptomsActivity.severityPage.severityAdapter.notifyDataSetChanged();
                    // Symptom edit skips the activities page and goes straight from page 0 to page
                    // 2.
                    if (createSymptomsActivity.isSymptomEdit()) {
                        androidx.fragment.app.h_2 binding = createSymptomsActivity.binding;
                        if (binding != null) {
                            ((ViewPager2) binding.m).setCurrentItem(2);
                            createSymptomsActivity.trackScreen("symptoms_severity_screen");
                            return;
                        }
                        // binding is a late-initialized property, so reaching this line means it
                        // was never set and Kotlin's helper throws.
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    createSymptomsActivity.showActivitiesPage();
                    return;
                } else if (currentItem != 1) {
                    if (currentItem != 2) {
                        return;
                    }
                    createSymptomsActivity.completeFlow(false, false);
                    return;
                } else {
                    if (createSymptomsActivity.getViewModel().symptomModel != null) {
                        SymptomModel symptomModel2 = createSymptomsActivity.getViewModel().symptomModel;
                        if (symptomModel2 != null) {
                            symptomModel2.setUserActivities(createSymptomsActivity.getViewModel().userActivities);
                        }
                    }
                    // Activity edit ends the flow as soon as the activities are stored, without
                    // visiting the severity page.
                    if (createSymptomsActivity.isActivityEdit()) {
                        createSymptomsActivity.completeFlow(false, false);
                        return;
                    }
                    androidx.fragment.app.h_2 binding2 = createSymptomsActivity.binding;
                    if (binding2 != null) {
                        ((ViewPager2) binding2.m).setCurrentItem(2);
                        createSymptomsActivity.trackScreen("symptoms_severity_screen");
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
        }
    }
}
