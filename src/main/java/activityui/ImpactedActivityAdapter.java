/*
 * Binds impacted-activity records to cards in a RecyclerView list, one card per activity, with
 * list diffing delegated to a shared item callback. onCreateViewHolder inflates the card layout,
 * checks that each required child view exists and wraps them in a SymptomItemBinding held by a
 * SymptomViewHolder. onBindViewHolder then fills that binding from the item at the holder's
 * position. Binding picks an icon from the activity name, words the occurrence count and the goal,
 * and lists up to three symptoms in the order given by a sorting comparator. A See more button's
 * click handler receives the full sorted list, and an activity with a zero total gets a hidden
 * card.
 */
package activityui;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.dialogs.ItemDiffCallback;

import kotlin.collections.CollectionsKt;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.incyte.voicesofmpn.R;
import com.zalrarix.incyte.IncyteApplication;
import com.zalrarix.incyte.models.ImpactedActivity;
import com.zalrarix.incyte.models.SymptomModelKt;
import com.zalrarix.incyte.models.SymptomsDetail;
import com.zalrarix.incyte.models.UserSymptom;

import comparators.ComparatorFactory;

import app.binding.SymptomItemBinding;

import app.functions.BinaryFunction;

import java.util.Iterator;
import java.util.List;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Intrinsics;

import app.activitygoals.ActivityOrderComparator;

import app.util.ViewUtils;

public final class ImpactedActivityAdapter extends ListAdapter {

    /**
     * The static diffCallback is initialised when the class loads, before any constructor runs, so
     * passing it to super here never sees null even though it is declared further down.
     */
    public ImpactedActivityAdapter() {
        super(diffCallback);
    }

    /**
     * Public and not set by the constructor, so it stays null until assigned from outside; the
     * adapter itself is handed to each SymptomViewHolder and ClickHandler it creates.
     */
    public BinaryFunction listener;

    /**
     * Static, so one callback instance serves every instance of this adapter.
     */
    public static final ItemDiffCallback diffCallback = new ItemDiffCallback(2);

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The returned root view is later cast to ConstraintLayout, so the card layout's root must
        // be one or that cast throws ClassCastException.
        View view = androidx.activity.b_2.e(parent, R.layout.all_activity_card_item, parent, false);
        // i always holds the id of the lookup about to be tried, so when a lookup returns null and
        // the nested chain falls through, the exception names that view; for example, a layout
        // without tvSeeMore reaches the throw with i equal to R.id.tvSeeMore.
        int i = R.id.cellAllActivity;
        MaterialCardView materialCardView = (MaterialCardView) ViewBindings.findChildViewById(view, R.id.cellAllActivity);
        if (materialCardView != null) {
            i = R.id.dividerView;
            // dividerView only has to exist; unlike dividerView2, it is not kept and never reaches
            // the binding.
            if (ViewBindings.findChildViewById(view, R.id.dividerView) != null) {
                i = R.id.dividerView2;
                View x02 = ViewBindings.findChildViewById(view, R.id.dividerView2);
                if (x02 != null) {
                    i = R.id.ivAllActivity;
                    AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ivAllActivity);
                    if (appCompatImageView != null) {
                        i = R.id.ivAllActivityGoals;
                        AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ivAllActivityGoals);
                        if (appCompatImageView2 != null) {
                            i = R.id.ivAllActivityOccurrence;
                            AppCompatImageView appCompatImageView3 = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ivAllActivityOccurrence);
                            if (appCompatImageView3 != null) {
                                i = R.id.tvAllActivityGoalsTitle;
                                MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.tvAllActivityGoalsTitle);
                                if (materialTextView != null) {
                                    i = R.id.tvAllActivityOccurrenceTitle;
                                    MaterialTextView materialTextView2 = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.tvAllActivityOccurrenceTitle);
                                    if (materialTextView2 != null) {
                                        i = R.id.tvAllActivityTitle;
                                        MaterialTextView materialTextView3 = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.tvAllActivityTitle);
                                        if (materialTextView3 != null) {
                                            i = R.id.tvOccurences1;
                                            MaterialTextView materialTextView4 = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.tvOccurences1);
                                            if (materialTextView4 != null) {
                                                i = R.id.tvOccurences2;
                                                MaterialTextView materialTextView5 = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.tvOccurences2);
                                                if (materialTextView5 != null) {
                                                    i = R.id.tvOccurences3;
                                                    MaterialTextView materialTextView6 = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.tvOccurences3);
                                                    if (materialTextView6 != null) {
                                                        i = R.id.tvSeeMore;
                                                        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.tvSeeMore);
                                                        if (materialButton != null) {
                                                            i = R.id.tvSymptomItem1;
                                                            MaterialTextView materialTextView7 = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.tvSymptomItem1);
                                                            if (materialTextView7 != null) {
                                                                i = R.id.tvSymptomItem2;
                                                                MaterialTextView materialTextView8 = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.tvSymptomItem2);
                                                                if (materialTextView8 != null) {
                                                                    i = R.id.tvSymptomItem3;
                                                                    MaterialTextView materialTextView9 = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.tvSymptomItem3);
                                                                    if (materialTextView9 != null) {
                                                                        i = R.id.tvSymptomTitle;
                                                                        MaterialTextView materialTextView10 = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.tvSymptomTitle);
                                                                        if (materialTextView10 != null) {
                                                                            // Reached only when all seventeen lookups succeed;
                                                                            // the binding gets the root and sixteen of the found
                                                                            // views, every one except dividerView, in the order
                                                                            // its constructor expects.
                                                                            return new SymptomViewHolder(this, new SymptomItemBinding((ConstraintLayout) view, materialCardView, x02, appCompatImageView, appCompatImageView2, appCompatImageView3, materialTextView, materialTextView2, materialTextView3, materialTextView4, materialTextView5, materialTextView6, materialButton, materialTextView7, materialTextView8, materialTextView9, materialTextView10));
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the id in i into its resource name for the message, so a layout
        // lacking a required view fails here with a NullPointerException rather than returning a
        // holder.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder above only ever creates SymptomViewHolder
        // instances.
        SymptomViewHolder viewHolder = (SymptomViewHolder) holder;
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        // The item is read at the holder's current adapter position, not at the position argument,
        // and the check throws if the list holds a null item.
        Object item = getItem(viewHolder.getAdapterPosition());
        Intrinsics.checkNotNullExpressionValue(item, "getItem(holder.adapterPosition)");
        ImpactedActivity impactedActivity = (ImpactedActivity) item;
        // sortedWith returns a new sorted list and leaves the activity's own list in its order.
        // Both lists have the same size, so the size checks below agree whichever one they read,
        // while the rows always take their entries from the sorted one.
        List<SymptomsDetail> symptomsDetails = CollectionsKt.sortedWith(
                impactedActivity.getSymptomsDetails(), new ActivityOrderComparator(new ComparatorFactory(10), 2));
        // A zero total hides the whole card in the final else branch; any other value shows it
        // first, which undoes the hide when a recycled holder last showed a zero-total item.
        if (impactedActivity.getTotalValue() != 0) {
            MaterialCardView materialCardView = viewHolder.binding.cellAllActivity;
            Intrinsics.checkNotNullExpressionValue(materialCardView, "cellAllActivity");
            ViewUtils.show(materialCardView);
            // The title shows the activity name as stored, and the same name drives the icon
            // choice below.
            viewHolder.binding.tvAllActivityTitle.setText(impactedActivity.getActivityName());
            String activityName = impactedActivity.getActivityName();
            // The icon is chosen by exact, null-safe comparison of the activity name with each
            // localized activity string, fetched from the application context one at a time; the
            // first match wins and a name matching none gets the custom icon. For example, a name
            // equal to the activity_walking string fails twelve comparisons and ends at
            // ic_walking_or_jogging.
            int i = 0;
            if (Intrinsics.areEqual(activityName,
                    IncyteApplication.networkSettings.getContext().getString(R.string.activity_arts))) {
                i = R.drawable.ic_arts_and_crafts;
            } else if (Intrinsics.areEqual(activityName,
                    IncyteApplication.networkSettings.getContext().getString(R.string.activity_family_time))) {
                i = R.drawable.ic_family_time;
            } else if (Intrinsics.areEqual(activityName,
                    IncyteApplication.networkSettings.getContext().getString(R.string.activity_garding))) {
                i = R.drawable.ic_gardening_yard_work;
            } else if (Intrinsics.areEqual(activityName,
                    IncyteApplication.networkSettings.getContext()
                            .getString(R.string.activity_household_chores))) {
                i = R.drawable.ic_household_chores;
            } else if (Intrinsics.areEqual(activityName,
                    IncyteApplication.networkSettings.getContext().getString(R.string.activity_sports))) {
                i = R.drawable.ic_playing_sports;
            } else if (Intrinsics.areEqual(activityName,
                    IncyteApplication.networkSettings.getContext().getString(R.string.activity_puzzles))) {
                i = R.drawable.ic_puzzles_games;
            } else if (Intrinsics.areEqual(activityName,
                    IncyteApplication.networkSettings.getContext().getString(R.string.activity_reading))) {
                i = R.drawable.ic_reading;
            } else if (Intrinsics.areEqual(activityName,
                    IncyteApplication.networkSettings.getContext().getString(R.string.activity_shopping))) {
                i = R.drawable.ic_shopping;
            } else if (Intrinsics.areEqual(activityName,
                    IncyteApplication.networkSettings.getContext().getString(R.string.activity_socializing))) {
                i = R.drawable.ic_socializing_with_friends;
            } else if (Intrinsics.areEqual(activityName,
                    IncyteApplication.networkSettings.getContext()
                            .getString(R.string.activity_spiritual_activities))) {
                i = R.drawable.ic_spiritual_activities;
            } else if (Intrinsics.areEqual(activityName,
                    IncyteApplication.networkSettings.getContext()
                            .getString(R.string.activity_taking_care_pets))) {
                i = R.drawable.ic_taking_care_of_pets;
            } else if (Intrinsics.areEqual(activityName,
                    IncyteApplication.networkSettings.getContext()
                            .getString(R.string.activity_volunteering))) {
                i = R.drawable.ic_volunteering;
            } else if (Intrinsics.areEqual(activityName,
                    IncyteApplication.networkSettings.getContext().getString(R.string.activity_walking))) {
                i = R.drawable.ic_walking_or_jogging;
            } else { // Custom activity name
                i = R.drawable.ic_activity_custom;
            }
            // The resource set here is always one of the thirteen named icons or the custom icon,
            // never the initial 0.
            viewHolder.binding.ivAllActivity.setImageResource(i);
            viewHolder.binding.ivAllActivityOccurrence.setImageResource(R.drawable.ic_symptoms_blue);
            // A total of exactly 1 passes "time" as the second format argument, and any other
            // non-zero total, negative included, passes "times"; the total is the first argument,
            // so a total of 4 formats the string with 4 and "times".
            if (impactedActivity.getTotalValue() == 1) {
                viewHolder.binding.tvAllActivityOccurrenceTitle.setText(
                        viewHolder.binding.root.getContext().getString(R.string.all_activity_occurrence_title,
                                impactedActivity.getTotalValue(), "time"));
            } else {
                viewHolder.binding.tvAllActivityOccurrenceTitle.setText(
                        viewHolder.binding.root.getContext().getString(R.string.all_activity_occurrence_title,
                                impactedActivity.getTotalValue(), "times"));
            }
            // Goal codes 1, 2 and 3 get a normal typeface, while any other code and a null goal
            // get italics, so a typeface left by a recycled card is always replaced.
            if (impactedActivity.getActivityGoal() != null &&
                    impactedActivity.getActivityGoal() == 1) {
                viewHolder.binding.tvAllActivityGoalsTitle.setTypeface(null, Typeface.NORMAL);
            } else if (impactedActivity.getActivityGoal() != null &&
                    impactedActivity.getActivityGoal() == 2) {
                viewHolder.binding.tvAllActivityGoalsTitle.setTypeface(null, Typeface.NORMAL);
            } else if (impactedActivity.getActivityGoal() != null &&
                    impactedActivity.getActivityGoal() == 3) {
                viewHolder.binding.tvAllActivityGoalsTitle.setTypeface(null, Typeface.NORMAL);
            } else {
                viewHolder.binding.tvAllActivityGoalsTitle.setTypeface(null, Typeface.ITALIC);
            }
            // Codes 1, 2 and 3 map to the weekly, monthly and yearly strings, any other code maps
            // to the literal "not set", and a null goal yields null, which TextView shows as empty
            // text. For example, goal 2 gives the frequency_monthly string in normal type, and
            // goal 7 gives "not set" in italics.
            String activityGoalStr =
                    impactedActivity.getActivityGoal() != null ? impactedActivity.getActivityGoal() ==
                        1 ? IncyteApplication.networkSettings.getContext().getString(R.string.frequency_weekly) :
                            impactedActivity.getActivityGoal() == 2 ? IncyteApplication.networkSettings.getContext().getString(R.string.frequency_monthly) :
                                impactedActivity.getActivityGoal() == 3 ? IncyteApplication.networkSettings.getContext().getString(R.string.frequency_yearly) :
                                    "not set"
                    : null;
            viewHolder.binding.tvAllActivityGoalsTitle.setText(activityGoalStr);
            viewHolder.binding.ivAllActivityGoals.setImageResource(R.drawable.ic_activity_goal);
            String title =
                    viewHolder.binding.root.getContext().getString(R.string.most_frequently_help_text);
            viewHolder.binding.tvSymptomTitle.setText(title);
            // Exactly one symptom fills row one and hides rows two and three, the divider and See
            // more. No symptom details hides all three rows, and the later size check hides the
            // divider and button.
            if (impactedActivity.getSymptomsDetails().size() == 1) {
                // Row one takes its count from the first sorted entry and its name from the
                // default symptom list on the next lines.
                viewHolder.binding.tvOccurences1.setText(
                        String.valueOf(symptomsDetails.get(0).getOccurrences()));
                // Finds the display name by a linear scan of the default symptoms that stops at
                // the first entry with the same id; an id with no default entry leaves obj null
                // and sets the row's name text to null.
                Object obj = null;
                Iterator<?> it;
                for (it = SymptomModelKt.getDefaultSymptoms().iterator(); it.hasNext(); ) {
                    Object next = it.next();
                    if (((UserSymptom) next).getSymptomId() == symptomsDetails.get(0).getSymptomId()) {
                        obj = next;
                        break;
                    }
                }
                // Casting null yields null, so a missing symptom passes the cast and is handled by
                // the null check in the text below.
                UserSymptom userSymptom = (UserSymptom) obj;
                viewHolder.binding.tvSymptomItem1.setText(
                        userSymptom != null ? userSymptom.getSymptomName() : null);
                // These shows undo a hide left by a recycled card that had no symptoms.
                MaterialTextView materialTextView = viewHolder.binding.tvSymptomItem1;
                ViewUtils.show(materialTextView);
                MaterialTextView materialTextView2 = viewHolder.binding.tvOccurences1;
                ViewUtils.show(materialTextView2);
                MaterialTextView materialTextView3 = viewHolder.binding.tvSymptomItem2;
                Intrinsics.checkNotNullExpressionValue(materialTextView3, "tvSymptomItem2");
                ViewUtils.hide(materialTextView3);
                MaterialTextView materialTextView4 = viewHolder.binding.tvSymptomItem3;
                Intrinsics.checkNotNullExpressionValue(materialTextView4, "tvSymptomItem3");
                ViewUtils.hide(materialTextView4);
                MaterialTextView materialTextView5 = viewHolder.binding.tvOccurences2;
                Intrinsics.checkNotNullExpressionValue(materialTextView5, "tvOccurences2");
                ViewUtils.hide(materialTextView5);
                MaterialTextView materialTextView6 = viewHolder.binding.tvOccurences3;
                Intrinsics.checkNotNullExpressionValue(materialTextView6, "tvOccurences3");
                ViewUtils.hide(materialTextView6);
                View view2 = viewHolder.binding.dividerView2;
                Intrinsics.checkNotNullExpressionValue(view2, "dividerView2");
                ViewUtils.hide(view2);
                MaterialButton materialButton = viewHolder.binding.tvSeeMore;
                Intrinsics.checkNotNullExpressionValue(materialButton, "tvSeeMore");
                ViewUtils.hide(materialButton);
            } else if (impactedActivity.getSymptomsDetails().size() == 2) {
                // Both rows use the first two entries of the sorted list, so the entry that
                // ActivityOrderComparator places first fills row one whatever the activity's own
                // order.
                viewHolder.binding.tvOccurences1.setText(
                        String.valueOf(symptomsDetails.get(0).getOccurrences()));
                Object obj = null;
                Iterator<?> it;
                for (it = SymptomModelKt.getDefaultSymptoms().iterator(); it.hasNext(); ) {
                    Object next = it.next();
                    if (((UserSymptom) next).getSymptomId() == symptomsDetails.get(0).getSymptomId()) {
                        obj = next;
                        break;
                    }
                }
                UserSymptom userSymptom = (UserSymptom) obj;
                viewHolder.binding.tvSymptomItem1.setText(
                        userSymptom != null ? userSymptom.getSymptomName() : null);
                viewHolder.binding.tvOccurences2.setText(
                        String.valueOf(symptomsDetails.get(1).getOccurrences()));
                // obj is reset before the second scan so that a miss cannot reuse the first
                // symptom's match.
                obj = null;
                for (it = SymptomModelKt.getDefaultSymptoms().iterator(); it.hasNext(); ) {
                    Object next = it.next();
                    if (((UserSymptom) next).getSymptomId() == symptomsDetails.get(1).getSymptomId()) {
                        obj = next;
                        break;
                    }
                }
                UserSymptom userSymptom2 = (UserSymptom) obj;
                viewHolder.binding.tvSymptomItem2.setText(
                        userSymptom2 != null ? userSymptom2.getSymptomName() : null);
                // Rows one and two are shown in case a recycled card had hidden them after an
                // empty list.
                MaterialTextView materialTextView7 = viewHolder.binding.tvSymptomItem1;
                ViewUtils.show(materialTextView7);
                MaterialTextView materialTextView8 = viewHolder.binding.tvSymptomItem2;
                ViewUtils.show(materialTextView8);
                MaterialTextView materialTextView9 = viewHolder.binding.tvOccurences1;
                ViewUtils.show(materialTextView9);
                MaterialTextView materialTextView10 = viewHolder.binding.tvOccurences2;
                ViewUtils.show(materialTextView10);
                MaterialTextView materialTextView11 = viewHolder.binding.tvSymptomItem3;
                Intrinsics.checkNotNullExpressionValue(materialTextView11, "tvSymptomItem3");
                ViewUtils.hide(materialTextView11);
                MaterialTextView materialTextView12 = viewHolder.binding.tvOccurences3;
                Intrinsics.checkNotNullExpressionValue(materialTextView12, "tvOccurences3");
                ViewUtils.hide(materialTextView12);
                View view3 = viewHolder.binding.dividerView2;
                Intrinsics.checkNotNullExpressionValue(view3, "dividerView2");
                ViewUtils.hide(view3);
                MaterialButton materialButton2 = viewHolder.binding.tvSeeMore;
                Intrinsics.checkNotNullExpressionValue(materialButton2, "tvSeeMore");
                ViewUtils.hide(materialButton2);
            } else if (impactedActivity.getSymptomsDetails().isEmpty()) {
                for (View row : new View[] {viewHolder.binding.tvSymptomItem1, viewHolder.binding.tvSymptomItem2, viewHolder.binding.tvSymptomItem3,
                        viewHolder.binding.tvOccurences1, viewHolder.binding.tvOccurences2, viewHolder.binding.tvOccurences3}) {
                    ViewUtils.hide(row);
                }
            }
            // More than three entries show the divider and See more, and three or fewer hide them.
            // With five entries, rows one to three show the first three sorted entries, the button
            // is visible and its handler receives all five; with exactly three, the rows show but
            // the button stays hidden.
            if (symptomsDetails.size() > 3) {
                View view4 = viewHolder.binding.dividerView2;
                Intrinsics.checkNotNullExpressionValue(view4, "dividerView2");
                ViewUtils.show(view4);
                MaterialButton materialButton3 = viewHolder.binding.tvSeeMore;
                Intrinsics.checkNotNullExpressionValue(materialButton3, "tvSeeMore");
                ViewUtils.show(materialButton3);
            } else {
                View view5 = viewHolder.binding.dividerView2;
                Intrinsics.checkNotNullExpressionValue(view5, "dividerView2");
                ViewUtils.hide(view5);
                MaterialButton materialButton4 = viewHolder.binding.tvSeeMore;
                Intrinsics.checkNotNullExpressionValue(materialButton4, "tvSeeMore");
                ViewUtils.hide(materialButton4);
            }
            // Runs after the visibility step above and apart from the one- and two-entry branches,
            // so a list of three or more fills all three rows from its first three sorted entries;
            // the fourth and later entries do not appear on the card.
            if (symptomsDetails.size() >= 3) {
                // The rows show, also where a recycled card had hidden some of them.
                for (View row : new View[] {viewHolder.binding.tvSymptomItem1, viewHolder.binding.tvSymptomItem2, viewHolder.binding.tvSymptomItem3,
                        viewHolder.binding.tvOccurences1, viewHolder.binding.tvOccurences2, viewHolder.binding.tvOccurences3}) {
                    ViewUtils.show(row);
                }
                viewHolder.binding.tvOccurences1.setText(
                        String.valueOf(symptomsDetails.get(0).getOccurrences()));
                // Each row repeats the same scan used in the one- and two-entry branches, one pass
                // over the default list per row.
                Object obj = null;
                Iterator<?> it;
                for (it = SymptomModelKt.getDefaultSymptoms().iterator(); it.hasNext(); ) {
                    Object next = it.next();
                    if (((UserSymptom) next).getSymptomId() == symptomsDetails.get(0).getSymptomId()) {
                        obj = next;
                        break;
                    }
                }
                UserSymptom userSymptom = (UserSymptom) obj;
                viewHolder.binding.tvSymptomItem1.setText(
                        userSymptom != null ? userSymptom.getSymptomName() : null);
                viewHolder.binding.tvOccurences2.setText(
                        String.valueOf(symptomsDetails.get(1).getOccurrences()));
                obj = null;
                for (it = SymptomModelKt.getDefaultSymptoms().iterator(); it.hasNext(); ) {
                    Object next = it.next();
                    if (((UserSymptom) next).getSymptomId() == symptomsDetails.get(1).getSymptomId()) {
                        obj = next;
                        break;
                    }
                }
                UserSymptom userSymptom2 = (UserSymptom) obj;
                viewHolder.binding.tvSymptomItem2.setText(
                        userSymptom2 != null ? userSymptom2.getSymptomName() : null);
                viewHolder.binding.tvOccurences3.setText(
                        String.valueOf(symptomsDetails.get(2).getOccurrences()));
                // Each scan starts from a fresh iterator and a reset obj, so the third name
                // depends only on the third entry's id.
                obj = null;
                for (it = SymptomModelKt.getDefaultSymptoms().iterator(); it.hasNext(); ) {
                    Object next = it.next();
                    if (((UserSymptom) next).getSymptomId() == symptomsDetails.get(2).getSymptomId()) {
                        obj = next;
                        break;
                    }
                }
                UserSymptom userSymptom3 = (UserSymptom) obj;
                viewHolder.binding.tvSymptomItem3.setText(
                        userSymptom3 != null ? userSymptom3.getSymptomName() : null);
                // The label and click handler are set for every list of three or more, including
                // exactly three, where the button is hidden.
                viewHolder.binding.tvSeeMore.setText(
                        viewHolder.binding.root.getContext().getString(R.string.see_more));
                // The handler gets the adapter, the activity and the whole sorted list rather than
                // only the three shown entries, plus the tag 0; lists shorter than three never get
                // a handler here.
                viewHolder.binding.tvSeeMore.setOnClickListener(
                        new ClickHandler(viewHolder.adapter, impactedActivity, symptomsDetails, 0));
            }
        } else {
            // A zero total hides only the card; the rows and texts inside it keep whatever a
            // previous binding set.
            MaterialCardView materialCardView = viewHolder.binding.cellAllActivity;
            Intrinsics.checkNotNullExpressionValue(materialCardView, "cellAllActivity");
            ViewUtils.hide(materialCardView);
        }
    }
}
