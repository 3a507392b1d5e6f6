/*
 * Turns broadcast results of background requests into screen updates for one of three fragments,
 * chosen by the kind given at construction. onReceive reads the intent's action and its integer
 * request id. A "success" action acts only for specific request ids, and a "failure" action shows
 * a short toast with the response text or a fallback string (on the talking points screen only for
 * its one request id). On the activities and symptoms screens a success fills two adapters: a
 * recent list built from the response and a full list with those recent entries removed, where
 * every item found in the view model's current SymptomModel is marked checked. On the talking
 * points screen a success builds one card per category, with default message cards where the data
 * is empty, and submits them to the fragment's adapter.
 */
package app.receiver2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.incyte.voicesofmpn.R;
import com.zalrarix.incyte.models.ActivityByUser;
import com.zalrarix.incyte.models.IxsaVikAndProcedureSummeryModel;
import com.zalrarix.incyte.models.IxsaVikDetails;
import com.zalrarix.incyte.models.CommonSymptom;
import com.zalrarix.incyte.models.ProcedureDetails;
import com.zalrarix.incyte.models.RecentActivity;
import com.zalrarix.incyte.models.RecentSymptoms;
import com.zalrarix.incyte.models.SymptomModel;
import com.zalrarix.incyte.models.SymptomModelKt;
import com.zalrarix.incyte.models.TPDefaultMessage;
import com.zalrarix.incyte.models.TalkingPointData;
import com.zalrarix.incyte.models.TalkingPointsAdapterModel;
import com.zalrarix.incyte.models.TalkingPointsSummeryModel;
import com.zalrarix.incyte.models.UserActivity;
import com.zalrarix.incyte.models.UserSymptom;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import app.actions.DialogConfirmListener;
import app.dialog2.LoggingFragment;
import app.binding.ActivitiesBinding;
import app.binding.SignupBinding;
import kotlin.collections.CollectionsKt;
import comparators.ComparatorFactory;
import app.notes.TalkingPointsSummaryFragment;
import app.util.ViewUtils;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import x7.o_2;

/**
 * Must be created with a kind that matches the concrete class of target: kind 0 casts it to
 * ActivitiesFragment, kind 1 to SymptomFragment and any other value to
 * TalkingPointsSummaryFragment. A mismatch throws ClassCastException on the first broadcast that
 * reaches one of those casts, not at construction.
 */
public final class ResponseReceiver extends BroadcastReceiver {
    /**
     * Fragment whose views, adapters and view model are updated. It is never reassigned, and the
     * success handlers for kinds 0 and 1 require its binding to be non-null through
     * Intrinsics.checkNotNull, so a broadcast arriving after the binding is cleared fails with a
     * NullPointerException.
     */
    public final LoggingFragment target;
    /**
     * Only 0 and 1 are matched explicitly in onReceive; every other value, negative ones included,
     * falls through to the talking points handler.
     */
    public final int kind;

    /**
     * Stores both values without any check; the pairing of kind with target type is tested only by
     * the casts in onReceive.
     */
    public ResponseReceiver(LoggingFragment target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    /**
     * Each branch reads the request id with a default of 402 and the action, and both stay null
     * when intent is null, so a null intent does nothing. The one exception is the symptoms
     * screen, which hides its progress overlay before it looks at the intent. Every branch returns
     * normally, so an unknown action or an unhandled request id is ignored without any error or
     * feedback.
     */
    @Override
    public final void onReceive(Context context, Intent intent) {
        Unit unit = Unit.INSTANCE;
        LoggingFragment target = this.target;
        // kind 0: activities screen, kind 1: symptoms screen, otherwise: talking points summary
        switch (this.kind) {
            case 0:
                // getIntExtra returns 402 when the extra is absent, and no branch tests for 402,
                // so a success broadcast without a request id is ignored. The boxed Integer is
                // null only when the intent itself is null.
                Integer requestId = intent != null ? intent.getIntExtra("requestid", 402) : null;
                String action = intent != null ? intent.getAction() : null;
                if (action != null) {
                    // The hash comparison only narrows the choice; the equals call that follows
                    // decides, so a different action string with a colliding hash is still
                    // rejected.
                    int hashCode = action.hashCode();
                    if (hashCode == -1867169789) {
                        if (action.equals("success")) {
                            // Only request id 38 is handled on success. Any other id with a
                            // "success" action falls through and leaves the loader in whatever
                            // state it was.
                            if (requestId != null && requestId.intValue() == 38) {
                                ActivitiesFragment activitiesFragment = (ActivitiesFragment) target;
                                ActivitiesBinding activitiesBinding = activitiesFragment.binding;
                                Intrinsics.checkNotNull(activitiesBinding);
                                // A missing extra leaves recentActivity null; both list updates
                                // are then skipped, but the loader below is still hidden because
                                // that step sits outside this null check.
                                RecentActivity recentActivity = (RecentActivity) intent.getParcelableExtra("RecentActivityIntentKey");
                                if (recentActivity != null) {
                                    List<ActivityByUser> activities = recentActivity.getActivities();
                                    // This flag picks the layout. With no recent activities the
                                    // recent section is hidden and the full list shows every
                                    // activity; otherwise the recent section is shown and filled
                                    // from the response, and the full list leaves those entries
                                    // out.
                                    boolean isEmpty = activities.isEmpty();
                                    RecyclerView recyclerView = (RecyclerView) activitiesBinding.getRvRecentActivity();
                                    ListAdapter listAdapter = activitiesFragment.activityAdapter;
                                    MaterialTextView recentHeader = (MaterialTextView) activitiesBinding.getTvRecentActivityHeader();
                                    View dividerRecent = activitiesBinding.getDividerRecentActivity();
                                    MaterialTextView moreHeader = (MaterialTextView) activitiesBinding.getTvMoreActivityHeader();
                                    View dividerTitle = activitiesBinding.getDividerViewActivityTitle();
                                    if (isEmpty) {
                                        Intrinsics.checkNotNullExpressionValue(dividerTitle, "dividerViewActivityTitle");
                                        ViewUtils.hide(dividerTitle);
                                        Intrinsics.checkNotNullExpressionValue(recentHeader, "tvRecentActivityHeader");
                                        ViewUtils.hide(recentHeader);
                                        Intrinsics.checkNotNullExpressionValue(recyclerView, "rvRecentActivity");
                                        ViewUtils.hide(recyclerView);
                                        Intrinsics.checkNotNullExpressionValue(dividerRecent, "dividerRecentActivity");
                                        ViewUtils.hide(dividerRecent);
                                        Intrinsics.checkNotNullExpressionValue(moreHeader, "tvMoreActivityHeader");
                                        ViewUtils.hide(moreHeader);
                                        // The full list comes from the fragment, not from the
                                        // response; the response here only decides that the recent
                                        // section is hidden.
                                        ArrayList activityList = activitiesFragment.buildActivityList();
                                        // Items are checked by comparing getActivity() with each
                                        // of the model's user activities through
                                        // Intrinsics.areEqual, which also treats two nulls as
                                        // equal. Every matching item is checked, so duplicates are
                                        // all marked, and with a null model or a null user
                                        // activity list nothing is checked. Example: user
                                        // activities [Walking] and activityList [Cooking, Walking]
                                        // set the checked flag on the second item only.
                                        SymptomModel symptomModel = activitiesFragment.getViewModel().symptomModel;
                                        if (symptomModel != null) {
                                            List<UserActivity> userActivities = symptomModel.getUserActivities();
                                            if (userActivities != null) {
                                                for (UserActivity userActivity : userActivities) {
                                                    ArrayList matches = new ArrayList();
                                                    for (Object item : activityList) {
                                                        if (Intrinsics.areEqual(((UserActivity) item).getActivity(), userActivity.getActivity())) {
                                                            matches.add(item);
                                                        }
                                                    }
                                                    ArrayList results = new ArrayList(CollectionsKt.collectionSizeOrDefault(matches, 10));
                                                    Iterator iterator = matches.iterator();
                                                    while (iterator.hasNext()) {
                                                        ((UserActivity) iterator.next()).setChecked(true);
                                                        results.add(unit);
                                                    }
                                                }
                                            }
                                        }
                                        // Sorting is skipped for a list of zero or one element;
                                        // any ordering comes from ComparatorFactory(27).
                                        if (activityList.size() > 1) {
                                            CollectionsKt.sortWith(activityList, new ComparatorFactory(27));
                                        }
                                        // submitList replaces the adapter's current list.
                                        // recentActivityAdapter is not touched in this branch, so
                                        // it keeps whatever list it held before while its view is
                                        // hidden.
                                        listAdapter.submitList(activityList);
                                    } else {
                                        Intrinsics.checkNotNullExpressionValue(dividerTitle, "dividerViewActivityTitle");
                                        ViewUtils.show(dividerTitle);
                                        Intrinsics.checkNotNullExpressionValue(recentHeader, "tvRecentActivityHeader");
                                        ViewUtils.show(recentHeader);
                                        Intrinsics.checkNotNullExpressionValue(recyclerView, "rvRecentActivity");
                                        ViewUtils.show(recyclerView);
                                        Intrinsics.checkNotNullExpressionValue(dividerRecent, "dividerRecentActivity");
                                        ViewUtils.show(dividerRecent);
                                        Intrinsics.checkNotNullExpressionValue(moreHeader, "tvMoreActivityHeader");
                                        ViewUtils.show(moreHeader);
                                        // The recent entries come from o_2.V3 applied to the
                                        // response's activities with 5, and each one is rebuilt as
                                        // a new UserActivity that carries only the activity name,
                                        // so these are separate objects from any in the full list.
                                        List recentList = o_2.V3(activities, 5);
                                        ArrayList mostRecentActivity = new ArrayList();
                                        for (Object item : recentList) {
                                            String activityName = ((ActivityByUser) item).getActivityName();
                                            UserActivity userActivity = new UserActivity(activityName);
                                            mostRecentActivity.add(userActivity);
                                        }
                                        // The recent items are newly created objects, so they need
                                        // their own check pass; checking items in the full list
                                        // would not mark them. The matching rule is the same
                                        // getActivity() comparison as above.
                                        SymptomModel symptomModel = activitiesFragment.getViewModel().symptomModel;
                                        if (symptomModel != null) {
                                            List<UserActivity> userActivities = symptomModel.getUserActivities();
                                            if (userActivities != null) {
                                                for (UserActivity userActivity : userActivities) {
                                                    ArrayList matches = new ArrayList();
                                                    for (Object item : mostRecentActivity) {
                                                        if (Intrinsics.areEqual(((UserActivity) item).getActivity(), userActivity.getActivity())) {
                                                            matches.add(item);
                                                        }
                                                    }
                                                    Iterator iterator = matches.iterator();
                                                    while (iterator.hasNext()) {
                                                        ((UserActivity) iterator.next()).setChecked(true);
                                                    }
                                                }
                                            }
                                        }
                                        // The recent list is ordered with ComparatorFactory(28), a
                                        // different comparator from the one the full list uses,
                                        // and again only when it holds more than one element.
                                        if (mostRecentActivity.size() > 1) {
                                            CollectionsKt.sortWith(mostRecentActivity, new ComparatorFactory(28));
                                        }
                                        // The recent adapter gets its list before the full list is
                                        // built; nothing after this point changes
                                        // mostRecentActivity, it is only read to drive the
                                        // removals.
                                        activitiesFragment.recentActivityAdapter.submitList(mostRecentActivity);
                                        // buildActivityList is called again, then passed with
                                        // ComparatorFactory(29) through o_2.U3 and o_2.Y3; the
                                        // result is checked against the model and only afterwards
                                        // reduced by the recent entries.
                                        ArrayList activityList = activitiesFragment.buildActivityList();
                                        ArrayList remainingActivities = o_2.Y3((Collection) o_2.U3(new ComparatorFactory(29), activityList));
                                        SymptomModel currentModel = activitiesFragment.getViewModel().symptomModel;
                                        if (currentModel != null) {
                                            List<UserActivity> userActivities = currentModel.getUserActivities();
                                            if (userActivities != null) {
                                                for (UserActivity userActivity : userActivities) {
                                                    ArrayList matches = new ArrayList();
                                                    for (Object item : remainingActivities) {
                                                        if (Intrinsics.areEqual(((UserActivity) item).getActivity(), userActivity.getActivity())) {
                                                            matches.add(item);
                                                        }
                                                    }
                                                    Iterator iterator = matches.iterator();
                                                    while (iterator.hasNext()) {
                                                        ((UserActivity) iterator.next()).setChecked(true);
                                                    }
                                                }
                                            }
                                        }
                                        // drop the recent activities from the full list
                                        Iterator recentIterator = mostRecentActivity.iterator();
                                        // Each recent entry gets its own UserActivityMatcher and
                                        // FunctionPredicate, so the list is scanned once per
                                        // recent entry. removeIf changes remainingActivities in
                                        // place before it reaches the adapter.
                                        while (recentIterator.hasNext()) {
                                            UserActivity recent = (UserActivity) recentIterator.next();
                                            UserActivityMatcher matcher = new UserActivityMatcher(recent, 0);
                                            remainingActivities.removeIf(new FunctionPredicate(matcher, 0));
                                        }
                                        // The full list goes to the same activityAdapter the empty
                                        // branch uses, so the two branches replace each other's
                                        // contents on later broadcasts.
                                        activitiesFragment.activityAdapter.submitList(remainingActivities);
                                    }
                                }
                                // Reached for every request 38 success, even when the
                                // RecentActivity extra is missing, so the loader is hidden whether
                                // or not the lists changed. The binding is read and checked again
                                // here.
                                ActivitiesBinding loaderBinding = activitiesFragment.binding;
                                Intrinsics.checkNotNull(loaderBinding);
                                ((FrameLayout) loaderBinding.getLoaderForActivities()).bringToFront();
                                ActivitiesBinding currentBinding = activitiesFragment.binding;
                                Intrinsics.checkNotNull(currentBinding);
                                // The loader is brought to the front and then passed 8, the
                                // Android value of View.GONE, to ViewUtils.setVisibility. On
                                // failure this step is not run.
                                FrameLayout loader = (FrameLayout) currentBinding.getLoaderForActivities();
                                Intrinsics.checkNotNullExpressionValue(loader, "binding.getLoaderForActivities()");
                                ViewUtils.setVisibility(loader, 8);
                            }
                        }
                    } else if (hashCode == -1086574198 && action.equals("failure")) {
                        // Failure handling does not test the request id, so any failure broadcast
                        // reaching this kind shows a toast. The response extra is shown as given,
                        // and the unknown-error string is used only when that extra is absent.
                        String stringExtra = intent.getStringExtra("response");
                        if (stringExtra == null) {
                            stringExtra = ((ActivitiesFragment) target).getString(R.string.unknown_error_message);
                        }
                        Intrinsics.checkNotNullExpressionValue(stringExtra, "intent.getStringExtra(Ne\u2026ng.unknown_error_message)");
                        // Duration 0 is Toast.LENGTH_SHORT. requireContext throws
                        // IllegalStateException if the fragment is no longer attached.
                        Toast.makeText(((ActivitiesFragment) target).requireContext(), stringExtra, 0).show();
                    }
                }
                return;
            case 1:
                // The overlay is hidden before the intent is inspected, so every broadcast to this
                // kind clears it, including a null intent, an unknown action or an unhandled
                // request id.
                View progressOverlay = ((SymptomFragment) target).progressOverlay;
                if (progressOverlay != null) {
                    ViewUtils.setVisibility(progressOverlay, 8);
                }
                Integer requestId2 = intent != null ? intent.getIntExtra("requestid", 402) : null;
                String action2 = intent != null ? intent.getAction() : null;
                if (action2 != null) {
                    int hashCode2 = action2.hashCode();
                    if (hashCode2 == -1867169789) {
                        if (action2.equals("success")) {
                            // Request 35 delivers a list under SavedSymptomIntentKey, and its size
                            // decides the outcome: 0 resets saveRequested, 1 opens the dialog
                            // built from the symptom_exists_dialog strings, and any larger size
                            // does nothing. A missing extra also does nothing.
                            if (requestId2 != null && requestId2.intValue() == 35) {
                                ArrayList savedSymptoms = intent.getParcelableArrayListExtra("SavedSymptomIntentKey");
                                if (savedSymptoms != null) {
                                    int size = savedSymptoms.size();
                                    if (size != 0) {
                                        if (size == 1) {
                                            // The only element is cast to SymptomModel and given
                                            // to the DialogConfirmListener created with 6 for the
                                            // negative button, so that handler holds the saved
                                            // model; the positive and cancel buttons get
                                            // SymptomSubmitAction on the fragment with 1 and 2.
                                            Object first = o_2.B3(savedSymptoms);
                                            Intrinsics.checkNotNullExpressionValue(first, "symptomList.first()");
                                            SymptomModel symptomModel = (SymptomModel) first;
                                            SymptomFragment symptomFragment = (SymptomFragment) target;
                                            FragmentActivity requireActivity = symptomFragment.requireActivity();
                                            String title = symptomFragment.getString(R.string.symptom_exists_dialog_title);
                                            String message = symptomFragment.getString(R.string.symptom_exists_dialog_message);
                                            String positiveText = symptomFragment.getString(R.string.symptom_exists_dialog_positive_button);
                                            String cancelText = symptomFragment.getString(R.string.cancel);
                                            String negativeText = symptomFragment.getString(R.string.symptom_exists_dialog_negative_button);
                                            Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                                            Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.symptom_exists_dialog_title)");
                                            Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.symptom_exists_dialog_message)");
                                            Intrinsics.checkNotNullExpressionValue(positiveText, "getString(R.string.sympt\u2026s_dialog_positive_button)");
                                            // Each label string is followed by the action attached
                                            // to that button: positive, then negative, then
                                            // cancel.
                                            ViewUtils.showAlertDialog(requireActivity, title, message, positiveText, new SymptomSubmitAction(symptomFragment, 1), negativeText, new DialogConfirmListener(6, symptomFragment, symptomModel), cancelText, new SymptomSubmitAction(symptomFragment, 2), false, 512);
                                        }
                                    } else {
                                        SymptomFragment symptomFragment = (SymptomFragment) target;
                                        if (symptomFragment.getViewModel().saveRequested) {
                                            symptomFragment.getViewModel();
                                        }
                                        // An empty saved list clears saveRequested whatever its
                                        // previous value, so a later empty response finds it
                                        // already false.
                                        symptomFragment.getViewModel().saveRequested = false;
                                    }
                                }
                            } else if (requestId2 != null && requestId2.intValue() == 37) {
                                // Request 37 delivers RecentSymptoms. The binding is checked
                                // before the extra is read, so a cleared binding throws even when
                                // the extra is missing; a missing extra leaves both symptom lists
                                // as they were.
                                SymptomFragment symptomFragment = (SymptomFragment) target;
                                SignupBinding signupBinding = symptomFragment.binding;
                                Intrinsics.checkNotNull(signupBinding);
                                RecentSymptoms recentSymptoms = (RecentSymptoms) intent.getParcelableExtra("RecentSymptomIntentKey");
                                if (recentSymptoms != null) {
                                    List<CommonSymptom> commonSymptoms = recentSymptoms.getCommonSymptoms();
                                    // As on the activities screen, the flag picks the layout: no
                                    // recent symptoms means only the full default list is shown,
                                    // otherwise the recent section is filled and the full list
                                    // leaves those symptoms out.
                                    boolean isEmpty = commonSymptoms.isEmpty();
                                    ListAdapter listAdapter = symptomFragment.symptomsAdapter;
                                    MaterialTextView moreHeader = (MaterialTextView) signupBinding.getTvMoreSymptomHeader();
                                    View dividerRecent = (View) signupBinding.getDividerRecentSymptom();
                                    View dividerTitle = (View) signupBinding.getDividerViewSymptomTitle();
                                    RecyclerView recyclerView = (RecyclerView) signupBinding.getRvRecentSymptoms();
                                    MaterialTextView recentHeader = (MaterialTextView) signupBinding.getTvRecentSymptomHeader();
                                    if (isEmpty) {
                                        Intrinsics.checkNotNullExpressionValue(recentHeader, "tvRecentSymptomHeader");
                                        ViewUtils.hide(recentHeader);
                                        Intrinsics.checkNotNullExpressionValue(recyclerView, "rvRecentSymptoms");
                                        ViewUtils.hide(recyclerView);
                                        Intrinsics.checkNotNullExpressionValue(dividerTitle, "dividerViewSymptomTitle");
                                        ViewUtils.hide(dividerTitle);
                                        Intrinsics.checkNotNullExpressionValue(dividerRecent, "dividerRecentSymptom");
                                        ViewUtils.hide(dividerRecent);
                                        Intrinsics.checkNotNullExpressionValue(moreHeader, "tvMoreSymptomHeader");
                                        ViewUtils.hide(moreHeader);
                                        // Default symptoms from SymptomModelKt are passed with
                                        // ItemComparator(3) through o_2.U3 and o_2.Y3 before
                                        // checking.
                                        ArrayList defaultSymptoms = SymptomModelKt.getDefaultSymptoms();
                                        ArrayList sortedSymptoms = o_2.Y3((Collection) o_2.U3(new ItemComparator(3), defaultSymptoms));
                                        // Matching is by symptom id only, names are not compared.
                                        // Example: user symptoms with ids 2 and 5 against defaults
                                        // with ids 1, 2 and 3 check the item with id 2; id 5
                                        // matches nothing and is ignored.
                                        SymptomModel symptomModel = symptomFragment.getViewModel().symptomModel;
                                        if (symptomModel != null) {
                                            List<UserSymptom> userSymptoms = symptomModel.getUserSymptoms();
                                            if (userSymptoms != null) {
                                                for (UserSymptom userSymptom : userSymptoms) {
                                                    ArrayList matches = new ArrayList();
                                                    for (Object item : sortedSymptoms) {
                                                        if (((UserSymptom) item).getSymptomId() == userSymptom.getSymptomId()) {
                                                            matches.add(item);
                                                        }
                                                    }
                                                    ArrayList results = new ArrayList(CollectionsKt.collectionSizeOrDefault(matches, 10));
                                                    Iterator iterator = matches.iterator();
                                                    while (iterator.hasNext()) {
                                                        ((UserSymptom) iterator.next()).setChecked(true);
                                                        results.add(unit);
                                                    }
                                                }
                                            }
                                        }
                                        // symptomsAdapter receives the defaults, while
                                        // recentSymptomsAdapter keeps its previous list with its
                                        // view hidden.
                                        listAdapter.submitList(sortedSymptoms);
                                    } else {
                                        Intrinsics.checkNotNullExpressionValue(recentHeader, "tvRecentSymptomHeader");
                                        ViewUtils.show(recentHeader);
                                        Intrinsics.checkNotNullExpressionValue(recyclerView, "rvRecentSymptoms");
                                        ViewUtils.show(recyclerView);
                                        Intrinsics.checkNotNullExpressionValue(dividerTitle, "dividerViewSymptomTitle");
                                        ViewUtils.show(dividerTitle);
                                        Intrinsics.checkNotNullExpressionValue(dividerRecent, "dividerRecentSymptom");
                                        ViewUtils.show(dividerRecent);
                                        Intrinsics.checkNotNullExpressionValue(moreHeader, "tvMoreSymptomHeader");
                                        ViewUtils.show(moreHeader);
                                        // Each recent entry starts as a UserSymptom holding the
                                        // common symptom id and an empty name; only the id comes
                                        // from the response, and the name is filled in from the
                                        // defaults below.
                                        ArrayList recentList = new ArrayList();
                                        for (CommonSymptom commonSymptom : commonSymptoms) {
                                            recentList.add(new UserSymptom(commonSymptom.getCommonSymptomId(), "", 0));
                                        }
                                        // fill in the names from the default symptom list
                                        Iterator recentIterator = recentList.iterator();
                                        // getDefaultSymptoms is fetched once per recent entry. If
                                        // no default shares the id, the name stays empty; if
                                        // several do, each name is assigned in turn and the last
                                        // one remains. Example: recent id 4 with defaults
                                        // containing (4, "A") ends with the name "A".
                                        while (recentIterator.hasNext()) {
                                            UserSymptom recent = (UserSymptom) recentIterator.next();
                                            ArrayList defaultSymptoms = SymptomModelKt.getDefaultSymptoms();
                                            ArrayList matches = new ArrayList();
                                            for (Object item : defaultSymptoms) {
                                                if (((UserSymptom) item).getSymptomId() == recent.getSymptomId()) {
                                                    matches.add(item);
                                                }
                                            }
                                            Iterator matchIterator = matches.iterator();
                                            while (matchIterator.hasNext()) {
                                                UserSymptom match = (UserSymptom) matchIterator.next();
                                                recent.setSymptomName(match.getSymptomName());
                                            }
                                        }
                                        // The recent symptoms are new objects, so they get their
                                        // own check pass with the same id comparison.
                                        SymptomModel symptomModel = symptomFragment.getViewModel().symptomModel;
                                        if (symptomModel != null) {
                                            List<UserSymptom> userSymptoms = symptomModel.getUserSymptoms();
                                            if (userSymptoms != null) {
                                                for (UserSymptom userSymptom : userSymptoms) {
                                                    ArrayList matches = new ArrayList();
                                                    for (Object item : recentList) {
                                                        if (((UserSymptom) item).getSymptomId() == userSymptom.getSymptomId()) {
                                                            matches.add(item);
                                                        }
                                                    }
                                                    Iterator iterator = matches.iterator();
                                                    while (iterator.hasNext()) {
                                                        ((UserSymptom) iterator.next()).setChecked(true);
                                                    }
                                                }
                                            }
                                        }
                                        // Recent symptoms are submitted in the order the response
                                        // listed them; unlike the activities screen, no sort is
                                        // applied to this list.
                                        symptomFragment.recentSymptomsAdapter.submitList(recentList);
                                        // The full list is rebuilt from getDefaultSymptoms with
                                        // ItemComparator(4), where the empty branch used
                                        // ItemComparator(3), then checked against the model and
                                        // reduced by the recent entries.
                                        ArrayList remainingSymptoms = o_2.Y3((Collection) o_2.U3(new ItemComparator(4), SymptomModelKt.getDefaultSymptoms()));
                                        SymptomModel currentModel = symptomFragment.getViewModel().symptomModel;
                                        if (currentModel != null) {
                                            List<UserSymptom> userSymptoms = currentModel.getUserSymptoms();
                                            if (userSymptoms != null) {
                                                for (UserSymptom userSymptom : userSymptoms) {
                                                    ArrayList matches = new ArrayList();
                                                    for (Object item : remainingSymptoms) {
                                                        if (((UserSymptom) item).getSymptomId() == userSymptom.getSymptomId()) {
                                                            matches.add(item);
                                                        }
                                                    }
                                                    ArrayList results = new ArrayList(CollectionsKt.collectionSizeOrDefault(matches, 10));
                                                    Iterator iterator = matches.iterator();
                                                    while (iterator.hasNext()) {
                                                        ((UserSymptom) iterator.next()).setChecked(true);
                                                        results.add(unit);
                                                    }
                                                }
                                            }
                                        }
                                        // drop the recent symptoms from the full list
                                        Iterator removeIterator = recentList.iterator();
                                        // removeIf changes remainingSymptoms in place, once for
                                        // each recent entry, each time with a new
                                        // UserSymptomMatcher wrapped in a FunctionPredicate
                                        // created with 3.
                                        while (removeIterator.hasNext()) {
                                            UserSymptom recent = (UserSymptom) removeIterator.next();
                                            UserSymptomMatcher matcher = new UserSymptomMatcher(recent, 0);
                                            remainingSymptoms.removeIf(new FunctionPredicate(matcher, 3));
                                        }
                                        // listAdapter is the symptomsAdapter read at the start of
                                        // this request, the same adapter the empty branch fills.
                                        listAdapter.submitList(remainingSymptoms);
                                    }
                                }
                            }
                        }
                    } else if (hashCode2 == -1086574198 && action2.equals("failure")) {
                        // As with activities, failure ignores the request id; the progress overlay
                        // was already hidden at the top of this case.
                        String stringExtra2 = intent.getStringExtra("response");
                        if (stringExtra2 == null) {
                            stringExtra2 = ((SymptomFragment) target).getString(R.string.unknown_error_message);
                        }
                        Intrinsics.checkNotNullExpressionValue(stringExtra2, "intent.getStringExtra(Ne\u2026ng.unknown_error_message)");
                        Toast.makeText(((SymptomFragment) target).requireContext(), stringExtra2, 0).show();
                    }
                }
                return;
            default:
                // The talking points screen reacts only to request id 53, for both success and
                // failure, and the overlay is hidden only on those paths, so other broadcasts
                // leave it showing.
                Integer requestId3 = intent != null ? intent.getIntExtra("requestid", 402) : null;
                String action3 = intent != null ? intent.getAction() : null;
                if (action3 != null) {
                    int hashCode3 = action3.hashCode();
                    if (hashCode3 != -1867169789) {
                        // The failure test sits in the branch for actions whose hash differs from
                        // the success check; equals still confirms the exact text.
                        if (hashCode3 == -1086574198 && action3.equals("failure")) {
                            String stringExtra3 = intent.getStringExtra("response");
                            if (stringExtra3 == null) {
                                stringExtra3 = ((TalkingPointsSummaryFragment) target).getString(R.string.unknown_error_message);
                            }
                            Intrinsics.checkNotNullExpressionValue(stringExtra3, "intent.getStringExtra(\n \u2026ng.unknown_error_message)");
                            // A failure for another request id is ignored here, with no toast and
                            // the overlay left as it was.
                            if (requestId3 != null && requestId3.intValue() == 53) {
                                TalkingPointsSummaryFragment talkingPointsSummaryFragment = (TalkingPointsSummaryFragment) target;
                                int defaultInt = TalkingPointsSummaryFragment.DEFAULT_INT;
                                // The overlay is hidden before the toast, so the message appears
                                // over the screen rather than under the loader.
                                talkingPointsSummaryFragment.hideProgressOverlay();
                                Context requireContext = talkingPointsSummaryFragment.requireContext();
                                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                                Toast.makeText(requireContext, stringExtra3, 0).show();
                            }
                        }
                    } else if (action3.equals("success")) {
                        if (requestId3 != null && requestId3.intValue() == 53) {
                            TalkingPointsSummaryFragment summaryFragment = (TalkingPointsSummaryFragment) target;
                            int defaultInt = TalkingPointsSummaryFragment.DEFAULT_INT;
                            // The overlay is hidden as soon as request 53 succeeds, before the
                            // extra is read, so a missing TalkingPointsSummeryModel leaves the
                            // adapter unchanged with the overlay already hidden.
                            summaryFragment.hideProgressOverlay();
                            TalkingPointsSummeryModel talkingPointsSummeryModel = (TalkingPointsSummeryModel) intent.getParcelableExtra("GetTalkingPointsKey");
                            if (talkingPointsSummeryModel != null) {
                                // Cards are collected here, each a TalkingPointsAdapterModel
                                // pairing a payload with a display order, and only submitted once
                                // every category has been handled.
                                ArrayList parsedFormattedList = new ArrayList();
                                TalkingPointData talkingPointData = talkingPointsSummeryModel.getTalkingPointData();
                                // The blood count and procedure details may be null; they are
                                // null-checked before the blood count card is chosen. The
                                // getIxsaVik() and getProcedure() results themselves are
                                // dereferenced without a check.
                                IxsaVikDetails ixsaVikDetails = talkingPointData.getIxsaVik().getIxsaVikDetails();
                                ProcedureDetails procedureDetails = talkingPointData.getProcedure().getProcedureDetails();
                                int displayOrder = talkingPointData.getIxsaVik().getDisplayOrder();
                                // The combined blood count and procedure model is built up front
                                // with the blood count's display order; it is added only when at
                                // least one of its two fields has text.
                                IxsaVikAndProcedureSummeryModel ixsaVikAndProcedureSummeryModel = new IxsaVikAndProcedureSummeryModel(ixsaVikDetails, procedureDetails, displayOrder);
                                Collection severeSymptoms = talkingPointData.getMostSevereSymptom().getSymptoms();
                                // the default symptom message replaces all symptom cards when none of them has data
                                boolean defaultSymptomMessage = false;
                                // The four checks are nested, so the default symptom card is added
                                // only when the most severe symptoms, emergency symptom ids, most
                                // frequently tracked symptoms and new symptom ids are all null or
                                // empty. That card gets display order 1 rather than an order from
                                // the data.
                                if (severeSymptoms == null || severeSymptoms.isEmpty()) {
                                    Collection emergencySymptomIds = talkingPointData.getEmergencySymptom().getSymptomIds();
                                    if (emergencySymptomIds == null || emergencySymptomIds.isEmpty()) {
                                        Collection frequentSymptoms = talkingPointData.getMostFrequentlyTrackedSymptom().getSymptoms();
                                        if (frequentSymptoms == null || frequentSymptoms.isEmpty()) {
                                            Collection newSymptomIds = talkingPointData.getNewSymptoms().getSymptomIds();
                                            if (newSymptomIds == null || newSymptomIds.isEmpty()) {
                                                String symptomsTitle = ((TalkingPointsSummaryFragment) summaryFragment).getString(R.string.symptoms);
                                                Intrinsics.checkNotNullExpressionValue(symptomsTitle, "getString(R.string.symptoms)");
                                                String symptomsMessage = ((TalkingPointsSummaryFragment) summaryFragment).getString(R.string.tp_symptom_message);
                                                Intrinsics.checkNotNullExpressionValue(symptomsMessage, "getString(R.string.tp_symptom_message)");
                                                parsedFormattedList.add(new TalkingPointsAdapterModel(new TPDefaultMessage(R.drawable.ic_default_symptom_message, symptomsTitle, R.color.blueDark, symptomsMessage), 1));
                                                defaultSymptomMessage = true;
                                            }
                                        }
                                    }
                                }
                                // When the default card was added, the severe list is already
                                // known to be empty, so skipping it changes nothing. The
                                // emergency, frequent and new checks below are not guarded by the
                                // flag; they add nothing in that case because their collections
                                // were found empty.
                                if (!defaultSymptomMessage) {
                                    Collection severe = talkingPointData.getMostSevereSymptom().getSymptoms();
                                    if (!(severe == null || severe.isEmpty())) {
                                        parsedFormattedList.add(new TalkingPointsAdapterModel(talkingPointData.getMostSevereSymptom(), talkingPointData.getMostSevereSymptom().getDisplayOrder()));
                                    }
                                }
                                // Each symptom category is added independently with its own
                                // display order, so any mix of the four can appear. Example:
                                // severe symptoms present and emergency ids present, with the
                                // other two empty, yields exactly two symptom cards.
                                Collection emergency = talkingPointData.getEmergencySymptom().getSymptomIds();
                                boolean noActivities = false;
                                if (!(emergency == null || emergency.isEmpty())) {
                                    parsedFormattedList.add(new TalkingPointsAdapterModel(talkingPointData.getEmergencySymptom(), talkingPointData.getEmergencySymptom().getDisplayOrder()));
                                }
                                Collection frequent = talkingPointData.getMostFrequentlyTrackedSymptom().getSymptoms();
                                if (!(frequent == null || frequent.isEmpty())) {
                                    parsedFormattedList.add(new TalkingPointsAdapterModel(talkingPointData.getMostFrequentlyTrackedSymptom(), talkingPointData.getMostFrequentlyTrackedSymptom().getDisplayOrder()));
                                }
                                Collection newIds = talkingPointData.getNewSymptoms().getSymptomIds();
                                if (!(newIds == null || newIds.isEmpty())) {
                                    parsedFormattedList.add(new TalkingPointsAdapterModel(talkingPointData.getNewSymptoms(), talkingPointData.getNewSymptoms().getDisplayOrder()));
                                }
                                // Unlike symptoms, the activity category always yields exactly one
                                // card: the default message when tracked activities are null or
                                // empty, otherwise the activity data. Both use the activity's
                                // display order.
                                Collection trackedActivities = talkingPointData.getMostFrequentlyTrackedActivity().getActivities();
                                if (trackedActivities == null || trackedActivities.isEmpty()) {
                                    noActivities = true;
                                }
                                if (noActivities) {
                                    String activitiesTitle = ((TalkingPointsSummaryFragment) summaryFragment).getString(R.string.activities);
                                    Intrinsics.checkNotNullExpressionValue(activitiesTitle, "getString(R.string.activities)");
                                    String activitiesMessage = ((TalkingPointsSummaryFragment) summaryFragment).getString(R.string.tp_activity_message);
                                    Intrinsics.checkNotNullExpressionValue(activitiesMessage, "getString(R.string.tp_activity_message)");
                                    parsedFormattedList.add(new TalkingPointsAdapterModel(new TPDefaultMessage(R.drawable.ic_tp_impacted_activity, activitiesTitle, R.color.darkGreen, activitiesMessage), talkingPointData.getMostFrequentlyTrackedActivity().getDisplayOrder()));
                                } else {
                                    parsedFormattedList.add(new TalkingPointsAdapterModel(talkingPointData.getMostFrequentlyTrackedActivity(), talkingPointData.getMostFrequentlyTrackedActivity().getDisplayOrder()));
                                }
                                // The spleen card depends only on isSpleenAssessmentCard, not on
                                // any collection being empty, and no default card replaces it when
                                // the flag is false.
                                if (talkingPointData.getSpleenAssessment().isSpleenAssessmentCard()) {
                                    parsedFormattedList.add(new TalkingPointsAdapterModel(talkingPointData.getSpleenAssessment(), talkingPointData.getSpleenAssessment().getDisplayOrder()));
                                }
                                // Both the value and the procedure date must be null or empty for
                                // the default blood count card; either one having text selects the
                                // combined model. Example: value "" and procedure date null give
                                // the default card, while value "" with a non-empty date gives the
                                // combined card. Both use displayOrder from getIxsaVik().
                                String value = ixsaVikDetails != null ? ixsaVikDetails.getValue() : null;
                                String procedureDate = procedureDetails != null ? procedureDetails.getProcedureDate() : null;
                                if ((value == null || value.length() == 0) && (procedureDate == null || procedureDate.length() == 0)) {
                                    String ixsaVikTitle = ((TalkingPointsSummaryFragment) summaryFragment).getString(R.string.blood_count);
                                    Intrinsics.checkNotNullExpressionValue(ixsaVikTitle, "getString(R.string.blood_count)");
                                    String ixsaVikMessage = ((TalkingPointsSummaryFragment) summaryFragment).getString(R.string.tp_blood_count_message);
                                    Intrinsics.checkNotNullExpressionValue(ixsaVikMessage, "getString(R.string.tp_blood_count_message)");
                                    parsedFormattedList.add(new TalkingPointsAdapterModel(new TPDefaultMessage(R.drawable.ic_tp_ixsavik, ixsaVikTitle, R.color.darkRed, ixsaVikMessage), displayOrder));
                                } else {
                                    parsedFormattedList.add(new TalkingPointsAdapterModel(ixsaVikAndProcedureSummeryModel, displayOrder));
                                }
                                // Example: all four symptom collections empty, no tracked
                                // activities, the spleen flag false and no blood value or
                                // procedure date produce three default cards, symptoms with order
                                // 1 and activities and blood count with their orders from the
                                // data. The list goes through o_2.U3 with ItemComparator(5) before
                                // it reaches the adapter.
                                List sortedList = o_2.U3(new ItemComparator(5), parsedFormattedList);
                                summaryFragment.hideProgressOverlay();
                                // submitList replaces the summary adapter's contents with this
                                // response's cards, so cards from an earlier response are not
                                // kept.
                                summaryFragment.adapter.submitList(sortedList);
                            }
                        }
                    }
                }
                return;
        }
    }
}
