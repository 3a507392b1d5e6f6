/*
 * Shows one card per symptom summary. Each card gets the symptom's name from the default symptom
 * list, a donut split into mild, moderate and severe counts, the total count, and up to three
 * dated entries taken from a sorted copy of the item's details. onCreateViewHolder inflates
 * cell_all_symptom and checks every required child before building the AccountDialogBinding held
 * by a SymptomViewHolder. onBindViewHolder fills the card and passes the first two entry slots to
 * bindFirstEntry and bindSecondEntry, which share formatDate and applySeverity with the third
 * slot. Dividers and the see-more button depend only on how many details the item has.
 */
package activities;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.incyte.voicesofmpn.R;
import com.zalrarix.incyte.models.Detail;
import com.zalrarix.incyte.models.SymptomDetail;
import com.zalrarix.incyte.models.SymptomModelKt;
import com.zalrarix.incyte.models.UserSymptom;
import app.futured.donut.DonutProgressView;
import app.futured.donut.DonutSection;

import androidx.activity.b_2;
import app.binding.AccountDialogBinding;
import app.dialogs.ItemDiffCallback;
import app.functions.BinaryFunction;
import app.sorting.DateSortComparator;
import activityui.ClickHandler;
import app.charts.ChartDefaults;
import app.colors.ContextColors;
import androidx.viewbinding.ViewBindings;
import app.util.ViewUtils;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * Items are cast to SymptomDetail when bound, and rows are built as SymptomViewHolder, so getItem
 * must only ever return SymptomDetail values.
 */
public final class SymptomAdapter extends ListAdapter {
    /**
     * A single static callback is passed to every instance's super call. It is built with the
     * argument 15, while the other adapters here build the same class with 16 and 17.
     */
    public static final ItemDiffCallback diffCallback = new ItemDiffCallback(15);

    public BinaryFunction severityListener;

    public SymptomAdapter() {
        super(diffCallback);
    }

    /**
     * Fills the first entry slot from list.get(0) and leaves only that slot visible by hiding the
     * second and third. The list needs at least one element, or get(0) throws
     * IndexOutOfBoundsException. Any caller that wants more slots must show them after this call,
     * because this call hides them.
     */
    public static final void bindFirstEntry(SymptomAdapter holder, AccountDialogBinding binding, ArrayList<Detail> list) {
        MaterialTextView tvFirstSymptomDate = (MaterialTextView) binding.tvFirstSymptomDate;
        MaterialTextView firstSeverity = (MaterialTextView) binding.firstSeverity;
        tvFirstSymptomDate.setText(formatDate(list.get(0).getSymptomDate()));

        Intrinsics.checkNotNullExpressionValue(firstSeverity, "firstSeverity");
        applySeverity(firstSeverity, list.get(0).getSymptomSeverity());

        ViewUtils.showView(tvFirstSymptomDate);
        ViewUtils.showView(firstSeverity);

        ViewUtils.hideView(binding.tvSecondSymptomDate);
        ViewUtils.hideView(binding.secondSeverity);
        ViewUtils.hideView(binding.tvThirdSymptomDate);
        ViewUtils.hideView(binding.thirdSeverity);
    }

    /**
     * Fills only the second slot, from list.get(1), so the list needs at least two elements. The
     * first slot's text must already have been set by bindFirstEntry, because this method only
     * shows that slot again. It hides the third slot, which the three-or-more path in
     * onBindViewHolder shows again afterwards.
     */
    public static final void bindSecondEntry(SymptomAdapter holder, AccountDialogBinding binding, ArrayList<Detail> list) {
        MaterialTextView tvSecondSymptomDate = (MaterialTextView) binding.tvSecondSymptomDate;
        MaterialTextView secondSeverity = (MaterialTextView) binding.secondSeverity;
        tvSecondSymptomDate.setText(formatDate(list.get(1).getSymptomDate()));

        Intrinsics.checkNotNullExpressionValue(secondSeverity, "secondSeverity");
        applySeverity(secondSeverity, list.get(1).getSymptomSeverity());

        ViewUtils.showView(binding.tvFirstSymptomDate);
        ViewUtils.showView(binding.firstSeverity);

        ViewUtils.showView(tvSecondSymptomDate);
        ViewUtils.showView(secondSeverity);

        ViewUtils.hideView(binding.tvThirdSymptomDate);
        ViewUtils.hideView(binding.thirdSeverity);
    }

    /**
     * Parses a yyyy-MM-dd string and rewrites it as a short weekday, short month, two-digit day
     * and four-digit year, with names in the default locale. Any exception, whether from a null
     * input or a malformed one such as month 13, makes it return null. Callers pass that null
     * straight to setText, which a TextView shows as empty text.
     */
    public static String formatDate(String date) {
        String formattedDate = null;
        try {
            formattedDate = LocalDate.parse(date,
                            DateTimeFormatter.ofPattern("yyyy-MM-dd"))
                    .format(DateTimeFormatter.ofPattern("EEE, MMM dd, yyyy"));
        } catch (
                Exception e) {
            String str = "Could not parse date: " + date;
            Intrinsics.checkNotNullParameter(str, "message");
        }
        // Holds the formatted text on success and stays null when parsing threw.
        return formattedDate;
    }

    /**
     * Maps severity 3, 2 and 1 to the severe, moderate and mild styles from ViewUtils. Any other
     * value, such as 0, leaves the view as it was last styled, which on a recycled row is the
     * style from its previous bind.
     */
    public static void applySeverity(final MaterialTextView textView, final int severity) {
        switch (severity) {
            case 3:
                ViewUtils.setSevereStyle(textView);
                break;
            case 2:
                ViewUtils.setModerateStyle(textView);
                break;
            case 1:
                ViewUtils.setMildStyle(textView);
                break;
        }
    }

    /**
     * Inflates cell_all_symptom through b_2.e with parent and false, then looks up the sixteen
     * required children one at a time. Only when all of them are found does it wrap the root and
     * fifteen of them in an AccountDialogBinding inside a new SymptomViewHolder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = b_2.e(parent, R.layout.cell_all_symptom, parent, false);

        // missingId is set just before each lookup, so when a lookup returns null the nested ifs
        // fall through with missingId naming that view. For example, a layout that lacks
        // tvOccurrencesLabel passes the first eight lookups and is reported as missing
        // tvOccurrencesLabel.
        int missingId = R.id.btnSeeMore;
        MaterialButton btnSeeMore = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btnSeeMore);
        if (btnSeeMore != null) {
            missingId = R.id.cvSymptomSummary;
            // cvSymptomSummary only has to exist; it is not passed to the binding.
            if ((MaterialCardView) ViewBindings.findChildViewById(view, R.id.cvSymptomSummary) != null) {
                missingId = R.id.donutViewSymptom;
                DonutProgressView donutViewSymptom = (DonutProgressView) ViewBindings.findChildViewById(view, R.id.donutViewSymptom);
                if (donutViewSymptom != null) {
                    missingId = R.id.firstSeverity;
                    MaterialTextView firstSeverity = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.firstSeverity);
                    if (firstSeverity != null) {
                        missingId = R.id.secondSeverity;
                        MaterialTextView secondSeverity = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.secondSeverity);
                        if (secondSeverity != null) {
                            missingId = R.id.thirdSeverity;
                            MaterialTextView thirdSeverity = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.thirdSeverity);
                            if (thirdSeverity != null) {
                                missingId = R.id.tvFirstSymptomDate;
                                MaterialTextView tvFirstSymptomDate = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.tvFirstSymptomDate);
                                if (tvFirstSymptomDate != null) {
                                    missingId = R.id.tvOccurrencesCount;
                                    MaterialTextView tvOccurrencesCount = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.tvOccurrencesCount);
                                    if (tvOccurrencesCount != null) {
                                        missingId = R.id.tvOccurrencesLabel;
                                        MaterialTextView tvOccurrencesLabel = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.tvOccurrencesLabel);
                                        if (tvOccurrencesLabel != null) {
                                            missingId = R.id.tvSecondSymptomDate;
                                            MaterialTextView tvSecondSymptomDate = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.tvSecondSymptomDate);
                                            if (tvSecondSymptomDate != null) {
                                                missingId = R.id.tvSymptomName;
                                                MaterialTextView tvSymptomName = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.tvSymptomName);
                                                if (tvSymptomName != null) {
                                                    missingId = R.id.tvThirdSymptomDate;
                                                    MaterialTextView tvThirdSymptomDate = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.tvThirdSymptomDate);
                                                    if (tvThirdSymptomDate != null) {
                                                        missingId = R.id.view7;
                                                        View view7 = ViewBindings.findChildViewById(view, R.id.view7);
                                                        if (view7 != null) {
                                                            missingId = R.id.viewMildDivider;
                                                            View viewMildDivider = ViewBindings.findChildViewById(view, R.id.viewMildDivider);
                                                            if (viewMildDivider != null) {
                                                                missingId = R.id.viewModerateDivider;
                                                                View viewModerateDivider = ViewBindings.findChildViewById(view, R.id.viewModerateDivider);
                                                                if (viewModerateDivider != null) {
                                                                    missingId = R.id.viewSeeMoreDivider;
                                                                    View viewSeeMoreDivider = ViewBindings.findChildViewById(view, R.id.viewSeeMoreDivider);
                                                                    if (viewSeeMoreDivider != null) {
                                                                        // The inflated root must be a ConstraintLayout, or
                                                                        // this cast throws ClassCastException.
                                                                        ConstraintLayout layout = (ConstraintLayout) view;
                                                                        // The arguments are positional, so they must follow
                                                                        // the order of the AccountDialogBinding constructor:
                                                                        // the root first, then the fifteen stored children
                                                                        // in the order they were looked up.
                                                                        AccountDialogBinding binding = new AccountDialogBinding(layout, btnSeeMore,
                                                                                donutViewSymptom, firstSeverity, secondSeverity, thirdSeverity,
                                                                                tvFirstSymptomDate, tvOccurrencesCount, tvOccurrencesLabel,
                                                                                tvSecondSymptomDate, tvSymptomName, tvThirdSymptomDate, view7,
                                                                                viewMildDivider, viewModerateDivider, viewSeeMoreDivider);
                                                                        return new SymptomViewHolder(this, binding);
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
        // Reached only when some lookup returned null, because every complete path returns above.
        // The message holds the full resource name for missingId.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * Fills one card. The item is read at the holder's adapter position rather than at the
     * position argument.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SymptomViewHolder viewHolder = (SymptomViewHolder) holder;
        Intrinsics.checkNotNullParameter(viewHolder, "holder");

        SymptomDetail item = (SymptomDetail) getItem(viewHolder.getAdapterPosition());

        // Searches the default symptom list, which is requested on every bind, for the first entry
        // with the same symptomId.
        List<UserSymptom> localSymptoms = SymptomModelKt.getDefaultSymptoms();
        UserSymptom localSymptom = null;
        Iterator<UserSymptom> it = localSymptoms.iterator();
        while (it.hasNext()) {
            UserSymptom element = it.next();
            // Ids are compared with ==, and the first match wins; any later entry with the same id
            // is ignored.
            if (element.getSymptomId() == item.getSymptomId()) {
                localSymptom = element;
                break;
            }
        }
        // When no id matches, symptomName stays null. The section labels are then built by b_2.o
        // from each prefix and null, and the name view shows empty text.
        String symptomName = localSymptom != null ? localSymptom.getSymptomName() : null;

        AccountDialogBinding binding = viewHolder.binding;
        // The value is unused; reading it only initializes its class.
        Object sharedObject = ChartDefaults.sharedObject;
        // The sections are listed in mild, moderate, severe order. Each takes its colour from its
        // own resource and its amount from the matching count, converted to float.
        DonutSection[] sections = {
                new DonutSection(b_2.o("Mild section ", symptomName),
                        ContextColors.getColor(
                                binding.rootView.getContext(), R.color.mildSeverityButtonBackground),
                        (float) item.getMildCount()),
                new DonutSection(b_2.o("Moderate section ", symptomName),
                        ContextColors.getColor(
                                binding.rootView.getContext(), R.color.moderateSeverityBackground),
                        (float) item.getModerateCount()),
                new DonutSection(b_2.o("Severe section ", symptomName),
                        ContextColors.getColor(
                                binding.rootView.getContext(), R.color.severeSeverityBackground),
                        (float) item.getSevereCount())
        };

        ((MaterialTextView) binding.tvSymptomName).setText(symptomName);
        ((MaterialTextView) binding.tvOccurrencesCount).setText(String.valueOf(item.getTotalCount()));
        ((DonutProgressView) binding.donutViewSymptom).setCap(item.getTotalCount());
        ((DonutProgressView) binding.donutViewSymptom).submitData(ArraysKt.toList(sections));

        // Sorting a copy leaves the item's own details list in its original order.
        ArrayList<Detail> details = new ArrayList<>(item.getDetails());
        // This adapter, taken from the holder, is passed to the comparator, to both entry binders
        // and to the see-more click handler.
        SymptomAdapter adapter = viewHolder.fragment;
        {
            // The comparator parses yyyy-MM-dd dates with the default locale and is built with
            // variant 3. After sorting, only indexes 0 to 2 are ever shown.
            Locale locale = Locale.getDefault();
            Collections.sort(details, new DateSortComparator(new SimpleDateFormat("yyyy-MM-dd",
                    locale), adapter, 3));
        }

        // Sizes 1 and 2 fill that many slots and hide the rest. Three or more match no case and
        // are filled by the block further down. An empty list changes no slot here or below.
        switch (details.size()) {
            case 1:
                bindFirstEntry(adapter, binding, details);
                break;
            case 2:
                bindFirstEntry(adapter, binding, details);
                bindSecondEntry(adapter, binding, details);
                break;
        }

        // The three divider blocks combine as follows: one detail shows neither divider; two
        // details show only the mild divider, because this block shows both and the size-2 block
        // then hides the moderate one; three or more show both. An empty list leaves both dividers
        // as they were.
        if (details.size() > 1) {
            View viewMildDivider = binding.viewMildDivider;
            Intrinsics.checkNotNullExpressionValue(viewMildDivider, "viewMildDivider");
            ViewUtils.showView(viewMildDivider);
            View viewModerateDivider = binding.viewModerateDivider;
            Intrinsics.checkNotNullExpressionValue(viewModerateDivider, "viewModerateDivider");
            ViewUtils.showView(viewModerateDivider);
        }

        // For exactly one detail both dividers are hidden, undoing what an earlier bind of this
        // recycled row may have shown.
        if (details.size() == 1) {
            View viewMildDivider = binding.viewMildDivider;
            Intrinsics.checkNotNullExpressionValue(viewMildDivider, "viewMildDivider");
            ViewUtils.hideView(viewMildDivider);
            View viewModerateDivider = binding.viewModerateDivider;
            Intrinsics.checkNotNullExpressionValue(viewModerateDivider, "viewModerateDivider");
            ViewUtils.hideView(viewModerateDivider);
        }

        // Runs after the size > 1 block, so for exactly two details it hides only the moderate
        // divider that block just showed.
        if (details.size() == 2) {
            View viewModerateDivider = binding.viewModerateDivider;
            Intrinsics.checkNotNullExpressionValue(viewModerateDivider, "viewModerateDivider");
            ViewUtils.hideView(viewModerateDivider);
        }

        // The button appears only when there are more details than the three slots can hold. For
        // example, with three details every slot is filled and the button stays hidden; with four
        // it is shown.
        if (details.size() > 3) {
            View viewSeeMoreDivider = binding.viewSeeMoreDivider;
            Intrinsics.checkNotNullExpressionValue(viewSeeMoreDivider, "viewSeeMoreDivider");
            ViewUtils.showView(viewSeeMoreDivider);
            MaterialButton btnSeeMore = (MaterialButton) binding.btnSeeMore;
            Intrinsics.checkNotNullExpressionValue(btnSeeMore, "btnSeeMore");
            ViewUtils.showView(btnSeeMore);
        } else {
            View viewSeeMoreDivider = binding.viewSeeMoreDivider;
            Intrinsics.checkNotNullExpressionValue(viewSeeMoreDivider, "viewSeeMoreDivider");
            // Set directly to INVISIBLE rather than through ViewUtils.hideView; INVISIBLE keeps
            // the divider's space in the layout while it is not drawn.
            viewSeeMoreDivider.setVisibility(View.INVISIBLE);
            MaterialButton btnSeeMore = (MaterialButton) binding.btnSeeMore;
            Intrinsics.checkNotNullExpressionValue(btnSeeMore, "btnSeeMore");
            ViewUtils.hideView(btnSeeMore);
        }

        // For three or more details both binders run first, then the third slot is filled from
        // index 2. Of five sorted details, for example, indexes 0 to 2 are shown and the other two
        // can only be reached through the see-more button.
        if (details.size() >= 3) {
            bindFirstEntry(adapter, binding, details);
            bindSecondEntry(adapter, binding, details);
            MaterialTextView tvThirdSymptomDate = (MaterialTextView) binding.tvThirdSymptomDate;
            MaterialTextView thirdSeverity = (MaterialTextView) binding.thirdSeverity;
            // Uses the same formatDate as the first two slots, so an unparseable date shows here
            // as empty text.
            tvThirdSymptomDate.setText(formatDate(details.get(2).getSymptomDate()));

            Intrinsics.checkNotNullExpressionValue(thirdSeverity,
                    "thirdSeverity");
            applySeverity(thirdSeverity, details.get(2).getSymptomSeverity());

            // bindSecondEntry has already shown the second slot and hidden the third. These calls
            // show the second slot again and then reverse the hiding of the third slot.
            ViewUtils.showView(binding.tvSecondSymptomDate);
            ViewUtils.showView(binding.secondSeverity);
            ViewUtils.showView(tvThirdSymptomDate);
            ViewUtils.showView(thirdSeverity);
        }

        ((MaterialButton) binding.btnSeeMore).setOnClickListener(new ClickHandler(
                adapter, symptomName, item, 2));
    }

}
