/*
 * Handles three kinds of callback value for MeditationActivity, chosen by the mode fixed at
 * construction; each ends by returning Unit from m. Mode 0 takes a Boolean and, when it is true,
 * reloads the activity's meditation list and resubmits the entries for the selected tab to the
 * adapter. Mode 1 takes a number, stores it as the view model position and opens the player. Any
 * other mode takes the chosen MeditationData, stores it and the selected topic title in the view
 * model and shows the bottom sheet. Modes 0 and the default need the activity's binding to be set
 * first.
 */
package app.meditation;

import kotlin.jvm.internal.Intrinsics;
import androidx.appcompat.widget.w_2;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.tabs.TabLayout;
import com.zalrarix.incyte.containers.mindfulness.MeditationContainer;
import com.zalrarix.incyte.models.Category;
import com.zalrarix.incyte.models.MeditationData;
import com.zalrarix.incyte.models.Topic;
import com.zalrarix.incyte.ui.mindfulness.MeditationActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

public final class MeditationCallback extends g8.i_2 implements f8.b_2 {
    public final MeditationActivity activity;
    public final int mode;

    public MeditationCallback(MeditationActivity meditationActivity, int mode) {
        super(1);
        this.mode = mode;
        this.activity = meditationActivity;
    }

    public final Object m(Object value) {
        Unit unit = Unit.INSTANCE;
        int mode = this.mode;
        MeditationActivity meditationActivity = this.activity;
        switch (mode) {
            case 0:
                // A false value returns at once without touching the list or the adapter.
                if (((Boolean) value).booleanValue()) {
                    meditationActivity.meditationList = MeditationContainer.INSTANCE.getMeditationListFromRealm();
                    w_2 binding = meditationActivity.binding;
                    if (binding != null) {
                        TabLayout tabLayout = (TabLayout) binding.d;
                        // If no tab is at the selected position, String.valueOf turns the null
                        // text into the string "null" before it is passed to filterMeditations.
                        TabLayout.Tab tab = tabLayout.getTabAt(tabLayout.getSelectedTabPosition());
                        ArrayList meditations = meditationActivity.filterMeditations(String.valueOf(tab != null ? tab.getText() : null));
                        MeditationAdapter meditationAdapter = meditationActivity.adapter;
                        meditationAdapter.submitList(meditations);
                        meditationAdapter.notifyDataSetChanged();
                    } else {
                        // An unset binding ends here with an exception; the following throw null
                        // is never reached.
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                return unit;
            case 1:
                ((MeditationViewModel) meditationActivity.viewModel.getValue()).position = Integer.valueOf(((Number) value).intValue());
                MeditationActivity.openPlayer(meditationActivity);
                return unit;
            default:
                MeditationData meditationData = (MeditationData) value;
                Intrinsics.checkNotNullParameter(meditationData, "selectedMeditationTrack");
                ((MeditationViewModel) meditationActivity.viewModel.getValue()).meditation = meditationData;
                MeditationViewModel meditationViewModel = (MeditationViewModel) meditationActivity.viewModel.getValue();
                Category category = meditationActivity.category;
                Topic topic = null;
                // The topic is picked by the selected tab's index in the category's topic list,
                // e.g. the third tab gives topics.get(2). With no category or no topics, the
                // stored title is null.
                List topics = category != null ? category.getTopics() : null;
                if (topics != null) {
                    w_2 binding = meditationActivity.binding;
                    if (binding != null) {
                        topic = (Topic) topics.get(((TabLayout) binding.d).getSelectedTabPosition());
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                String title = topic == null ? null : topic.getTitle();
                meditationViewModel.topicTitle = title;
                FragmentManager supportFragmentManager = meditationActivity.getSupportFragmentManager();
                MeditationBottomSheet meditationBottomSheet = meditationActivity.bottomSheet;
                // The activity's single sheet instance is reused and shown under a fixed tag.
                meditationBottomSheet.show(supportFragmentManager, "MeditationBottomSheet");
                return unit;
        }
    }
}
