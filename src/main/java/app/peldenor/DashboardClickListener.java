/*
 * Click listener for home dashboard views, where actionId picks what a click does on the owning
 * HomeFragment. The choices are: start the IxsaVik screen, show IxsaVik targets, show the tracking
 * bottom sheet, or open activity goals or symptom tracking. The other choices start the
 * meditation, all-activities, IxsaVik history or all-symptoms screens. Every branch goes through
 * the owner fragment, and requireContext and requireActivity throw IllegalStateException when it
 * is detached, so clicks must only arrive while the fragment is attached.
 */
package app.peldenor;

import kotlin.jvm.internal.Intrinsics;
import android.content.Intent;
import android.view.View;

import com.zalrarix.incyte.ui.allActivityScreen.AllActivities;
import com.zalrarix.incyte.ui.ixsaVikScreens.AllIxsaVikHistoryActivity;
import com.zalrarix.incyte.ui.mindfulness.MeditationActivity;
import com.zalrarix.incyte.ui.symptoms.AllSymptomActivity;

import app.dialog2.LaunchSource;


public final class DashboardClickListener implements View.OnClickListener {

    /**
     * Fragment that every branch acts on. Each click checks it for null before using it.
     */
    public final HomeFragment owner;

    /**
     * Values 0 to 11 have their own branches, and any other value behaves like 5.
     */
    public final int actionId;

    public DashboardClickListener(HomeFragment fragment, int actionId) {
        this.actionId = actionId;
        this.owner = fragment;
    }

    @Override
    public final void onClick(View v) {
        var action = this.actionId;
        var owner = this.owner;
        switch (action) {
            case 0 -> {
                int i = HomeFragment.classInitMarker;
                Intrinsics.checkNotNullParameter(owner, "this$0");

                // Calls the fragment's static launcher with flags true, true, false, no prompt
                // data, two false flags and trailing value 56. Action 2 differs only in the second
                // and fifth flags and uses trailing value 28.
                HomeFragment.launchIxsaVikScreen(owner, true, true, false,
                        null, false, false, 56);
            }
            case 1 -> {
                int i = HomeFragment.classInitMarker;
                Intrinsics.checkNotNullParameter(owner, "this$0");

                // Passes false, where TrackingSheetActions passes true to the same method.
                owner.showIxsaVikTargets(false);
            }
            case 2 -> {
                int i = HomeFragment.classInitMarker;
                Intrinsics.checkNotNullParameter(owner, "this$0");

                HomeFragment.launchIxsaVikScreen(owner, true, false, false,
                        null, true, false, 28);
            }
            case 3 -> {
                int i = HomeFragment.classInitMarker;
                Intrinsics.checkNotNullParameter(owner, "this$0");

                PromptFragment bottomSheet = owner.trackingSheet;
                // The sheet instance lives on the fragment and is reused. Showing it while it is
                // already added would add the same fragment twice, so that case is skipped.
                if (!bottomSheet.isAdded()) {
                    bottomSheet.show(owner.requireActivity()
                            .getSupportFragmentManager(), "TrackingModalBottomSheet");
                }
            }
            case 4 -> {
                int i = HomeFragment.classInitMarker;
                Intrinsics.checkNotNullParameter(owner, "this$0");

                Intent intent = new Intent(owner.requireContext(),
                        MeditationActivity.class);
                owner.startActivity(intent);
            }
            case 5 -> {
                int i = HomeFragment.classInitMarker;
                Intrinsics.checkNotNullParameter(owner, "this$0");

                owner.openActivityGoals();
            }
            case 6 -> {
                int i = HomeFragment.classInitMarker;
                Intrinsics.checkNotNullParameter(owner, "this$0");

                Intent intent = new Intent(owner.requireContext(),
                        AllActivities.class);
                owner.startActivity(intent);
            }
            case 7 -> {
                int i = HomeFragment.classInitMarker;
                Intrinsics.checkNotNullParameter(owner, "this$0");

                Intent intent = new Intent(owner.requireContext(),
                        AllIxsaVikHistoryActivity.class);
                owner.startActivity(intent);
            }
            case 8 -> {
                int i = HomeFragment.classInitMarker;
                Intrinsics.checkNotNullParameter(owner, "this$0");

                // Actions 8 and 9 do the same thing.
                owner.openSymptomTracking();
            }
            case 9 -> {
                int i = HomeFragment.classInitMarker;
                Intrinsics.checkNotNullParameter(owner, "this$0");

                owner.openSymptomTracking();
            }
            case 10 -> {
                int i = HomeFragment.classInitMarker;
                Intrinsics.checkNotNullParameter(owner, "this$0");

                Intent intent = new Intent(owner.requireContext(),
                        AllSymptomActivity.class);
                // The launch path of ALL_SYMPTOMS_FROM_HOME goes under launchedFromKey. Action 11
                // builds an identical intent.
                intent.putExtra("launchedFromKey",
                        LaunchSource.ALL_SYMPTOMS_FROM_HOME.getLaunchPath());
                owner.startActivity(intent);
            }
            case 11 -> {
                int i = HomeFragment.classInitMarker;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intent intent = new Intent(owner.requireContext(),
                        AllSymptomActivity.class);
                intent.putExtra("launchedFromKey",
                        LaunchSource.ALL_SYMPTOMS_FROM_HOME.getLaunchPath());
                owner.startActivity(intent);
            }
            default -> {
                int i = HomeFragment.classInitMarker;
                Intrinsics.checkNotNullParameter(owner, "this$0");

                // Any actionId outside 0 to 11 opens activity goals, just as action 5 does.
                owner.openActivityGoals();
            }
        }
    }
}
