/*
 * Shows talking-point cards in a RecyclerView and picks one of four card layouts from the runtime
 * class of each item's data payload. getItemViewType maps the payload class to a type code.
 * onCreateViewHolder builds the binding and holder for that code. onBindViewHolder then fills the
 * holder from the item at the position. Symptom cards turn symptom ids into names through the
 * adapter's userSymptoms catalogue and pass those names to a nested SymptomCardAdapter. The blood
 * count and procedure card switches between recorded values and "no data" messages, and
 * formatAndSetDate reformats its date strings.
 */
package app.notes;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.b_2;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.w_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.h_2;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.binding.ContactSupportBinding;
import app.dialogs.ItemDiffCallback;
import app.util.ViewUtils;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.incyte.voicesofmpn.R;
import com.incyte.voicesofmpn.databinding.LayoutTpIxsavikCardBinding;
import com.zalrarix.incyte.models.ActivityData;
import com.zalrarix.incyte.models.IxsaVikAndProcedureSummeryModel;
import com.zalrarix.incyte.models.IxsaVikDetails;
import com.zalrarix.incyte.models.EmergencySymptom;
import com.zalrarix.incyte.models.FrequentlyTrackedSymptomData;
import com.zalrarix.incyte.models.IsSpleenAssessment;
import com.zalrarix.incyte.models.MostFrequentlyTrackedActivity;
import com.zalrarix.incyte.models.MostFrequentlyTrackedSymptom;
import com.zalrarix.incyte.models.MostSevereSymptom;
import com.zalrarix.incyte.models.NewSymptoms;
import com.zalrarix.incyte.models.ProcedureDetails;
import com.zalrarix.incyte.models.SevereSymptomData;
import com.zalrarix.incyte.models.SymptomModelKt;
import com.zalrarix.incyte.models.TPDefaultMessage;
import com.zalrarix.incyte.models.TalkingPointsAdapterModel;
import com.zalrarix.incyte.models.UserSymptom;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.NoSuchElementException;

/**
 * Items are TalkingPointsAdapterModel wrappers, and only their getData() payload decides layout
 * and binding. ListAdapter owns the list, so new data comes in through submitList and
 * getItem(position) reads the current snapshot.
 */
public final class TalkingPointsAdapter extends ListAdapter<TalkingPointsAdapterModel, ViewHolder> {
    /**
     * A single diff callback is shared by every instance. ListAdapter uses it to work out which
     * rows changed when a new list is submitted.
     */
    public static final ItemDiffCallback diffCallback = new ItemDiffCallback(22);
    /**
     * Each adapter instance loads the default symptom catalogue once. The symptom cards resolve
     * payload ids to display names against it, and binding throws if an id has no entry here.
     */
    public final ArrayList<UserSymptom> userSymptoms = SymptomModelKt.getDefaultSymptoms();

    /**
     * Hands the shared diff callback to ListAdapter, which uses it for every list passed to
     * submitList.
     */
    public TalkingPointsAdapter() {
        super(diffCallback);
    }

    /**
     * Parses the input as a local date-time of the form year-month-day, a literal T, then hours,
     * minutes and seconds. It keeps only the date part and writes it as abbreviated month,
     * two-digit day and four-digit year. Input with fractional seconds, a zone offset or no time
     * part does not match the pattern, so it ends up in the catch.
     */
    public static final void formatAndSetDate(TalkingPointsAdapter adapter, MaterialTextView view, String dateString) {
        try {
            // ofPattern without a locale uses the default locale, so the MMM month abbreviation
            // follows the device language. The parse pattern needs seconds, so a string that stops
            // at minutes fails.
            view.setText(LocalDate.parse(dateString, DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss"))
                    .format(DateTimeFormatter.ofPattern("MMM dd, yyyy")));
        } catch (Exception e) {
            // Unparseable dates leave the view unchanged
        }
    }

    /**
     * Returns code 1 for the five symptom and activity summaries, which share one layout. Spleen
     * assessment gets 2, the blood count and procedure summary gets 3, and the default message
     * gets 4. Any other payload gets -1, and onCreateViewHolder rejects it by throwing, so a new
     * payload class needs a code here and a matching case there.
     */
    @Override
    public final int getItemViewType(int position) {
        Object data = getItem(position).getData();
        if ((data instanceof MostSevereSymptom) || (data instanceof EmergencySymptom) || (data instanceof MostFrequentlyTrackedSymptom) || (data instanceof NewSymptoms) || (data instanceof MostFrequentlyTrackedActivity)) {
            return 1;
        }
        if (data instanceof IsSpleenAssessment) {
            return 2;
        }
        if (data instanceof IxsaVikAndProcedureSummeryModel) {
            return 3;
        }
        if (data instanceof TPDefaultMessage) {
            return 4;
        }
        return -1;
    }

    /**
     * For each type code, gets the view for the matching layout and looks up every child the
     * binding needs, in a fixed order. The first lookup that returns null breaks out of the
     * labelled block, and the method throws a NullPointerException that names that view. A layout
     * missing any listed id therefore fails when the holder is created, not later during bind.
     */
    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 1: {
                View view = b_2.e(parent, R.layout.layout_tp_summery_symptom_activity_card, parent, false);
                // Each lookup records its id so a missing view can be reported by name
                int missingId = R.id.ivTPCardIcon;
                // Any break leaves this block and falls to the throw below, with missingId holding
                // the id whose lookup just failed.
                lookup:
                {
                    AppCompatImageView ivTPCardIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ivTPCardIcon);
                    if (ivTPCardIcon == null) break lookup;
                    missingId = R.id.rvTPCardList;
                    RecyclerView rvTPCardList = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rvTPCardList);
                    if (rvTPCardList == null) break lookup;
                    missingId = R.id.tvTPCardDate;
                    MaterialTextView tvTPCardDate = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.tvTPCardDate);
                    if (tvTPCardDate == null) break lookup;
                    missingId = R.id.tvTPCardHeading;
                    MaterialTextView tvTPCardHeading = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.tvTPCardHeading);
                    if (tvTPCardHeading == null) break lookup;
                    // All four children were found. The holder keeps a reference to this adapter,
                    // so bind can reach userSymptoms through it.
                    h_2 binding = new h_2((ConstraintLayout) view, ivTPCardIcon, rvTPCardList, tvTPCardDate, tvTPCardHeading, 12);
                    return new FragmentViewHolder(this, binding);
                }
                // Only reached through a break. getResourceName turns the numeric id into its
                // package:type/name form, so the message shows a readable view name.
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            }
            case 2: {
                // Spleen assessment card: five children are checked. The holder gets no adapter
                // reference because nothing item-specific is bound for it.
                View view = b_2.e(parent, R.layout.layout_tp_spleen_assesment_card, parent, false);
                int missingId = R.id.clSingleCard;
                lookup:
                {
                    ConstraintLayout clSingleCard = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.clSingleCard);
                    if (clSingleCard == null) break lookup;
                    missingId = R.id.cvSingleNudge;
                    MaterialCardView cvSingleNudge = (MaterialCardView) ViewBindings.findChildViewById(view, R.id.cvSingleNudge);
                    if (cvSingleNudge == null) break lookup;
                    missingId = R.id.ivSingleNudgeBackround;
                    AppCompatImageView ivSingleNudgeBackround = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ivSingleNudgeBackround);
                    if (ivSingleNudgeBackround == null) break lookup;
                    missingId = R.id.tvSingleNudgeHead;
                    MaterialTextView tvSingleNudgeHead = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.tvSingleNudgeHead);
                    if (tvSingleNudgeHead == null) break lookup;
                    missingId = R.id.tvSingleNudgeMessage;
                    MaterialTextView tvSingleNudgeMessage = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.tvSingleNudgeMessage);
                    if (tvSingleNudgeMessage == null) break lookup;
                    w_2 binding2 = new w_2((ConstraintLayout) view, clSingleCard, cvSingleNudge, ivSingleNudgeBackround, tvSingleNudgeHead, tvSingleNudgeMessage, 12);
                    return new ContentViewHolder(binding2);
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            }
            case 3: {
                // Blood count and procedure card: fifteen children are checked, in the same
                // stop-at-first-missing way.
                View view = b_2.e(parent, R.layout.layout_tp_ixsavik_card, parent, false);
                int missingId = R.id.ivTPCardIcon;
                lookup:
                {
                    AppCompatImageView ivTPCardIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ivTPCardIcon);
                    if (ivTPCardIcon == null) break lookup;
                    missingId = R.id.tvBCTargetHead;
                    MaterialTextView tvBCTargetHead = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.tvBCTargetHead);
                    if (tvBCTargetHead == null) break lookup;
                    missingId = R.id.tvBCTargetValue;
                    MaterialTextView tvBCTargetValue = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.tvBCTargetValue);
                    if (tvBCTargetValue == null) break lookup;
                    missingId = R.id.tvIxsaVikUnit;
                    MaterialTextView tvIxsaVikUnit = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.tvIxsaVikUnit);
                    if (tvIxsaVikUnit == null) break lookup;
                    missingId = R.id.tvNoBCMessage;
                    MaterialTextView tvNoBCMessage = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.tvNoBCMessage);
                    if (tvNoBCMessage == null) break lookup;
                    missingId = R.id.tvNoProcedureMessage;
                    MaterialTextView tvNoProcedureMessage = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.tvNoProcedureMessage);
                    if (tvNoProcedureMessage == null) break lookup;
                    missingId = R.id.tvNoTargetMessage;
                    MaterialTextView tvNoTargetMessage = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.tvNoTargetMessage);
                    if (tvNoTargetMessage == null) break lookup;
                    missingId = R.id.tvTPCardHeading;
                    MaterialTextView tvTPCardHeading = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.tvTPCardHeading);
                    if (tvTPCardHeading == null) break lookup;
                    missingId = R.id.tvTargetUnit;
                    MaterialTextView tvTargetUnit = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.tvTargetUnit);
                    if (tvTargetUnit == null) break lookup;
                    missingId = R.id.tvTpBCDate;
                    MaterialTextView tvTpBCDate = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.tvTpBCDate);
                    if (tvTpBCDate == null) break lookup;
                    missingId = R.id.tvTpBCValue;
                    MaterialTextView tvTpBCValue = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.tvTpBCValue);
                    if (tvTpBCValue == null) break lookup;
                    missingId = R.id.tvTpProcedureDate;
                    MaterialTextView tvTpProcedureDate = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.tvTpProcedureDate);
                    if (tvTpProcedureDate == null) break lookup;
                    missingId = R.id.tvTpProcedureName;
                    MaterialTextView tvTpProcedureName = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.tvTpProcedureName);
                    if (tvTpProcedureName == null) break lookup;
                    missingId = R.id.vTpCardDividerOne;
                    // The first divider is only checked for presence and is not passed to the
                    // binding. A layout without it still fails here.
                    if (ViewBindings.findChildViewById(view, R.id.vTpCardDividerOne) == null) break lookup;
                    missingId = R.id.vTpCardDividerTwo;
                    View vTpCardDividerTwo = ViewBindings.findChildViewById(view, R.id.vTpCardDividerTwo);
                    if (vTpCardDividerTwo == null) break lookup;
                    LayoutTpIxsavikCardBinding binding3 = new LayoutTpIxsavikCardBinding((ConstraintLayout) view, ivTPCardIcon, tvBCTargetHead,
                            tvBCTargetValue, tvIxsaVikUnit, tvNoBCMessage, tvNoProcedureMessage, tvNoTargetMessage,
                            tvTPCardHeading, tvTargetUnit, tvTpBCDate, tvTpBCValue, tvTpProcedureDate,
                            tvTpProcedureName, vTpCardDividerTwo);
                    // This holder also keeps the adapter, which the bind step passes to
                    // formatAndSetDate.
                    return new AdapterItemViewHolder(this, binding3);
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            }
            case 4: {
                // Default message card: three children are checked before the binding is built.
                View view = b_2.e(parent, R.layout.layout_tp_summery_message, parent, false);
                int missingId = R.id.ivTPCardIcon;
                lookup:
                {
                    AppCompatImageView ivTPCardIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ivTPCardIcon);
                    if (ivTPCardIcon == null) break lookup;
                    missingId = R.id.tvTPCardHeading;
                    MaterialTextView tvTPCardHeading = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.tvTPCardHeading);
                    if (tvTPCardHeading == null) break lookup;
                    missingId = R.id.tvTPMessageBody;
                    MaterialTextView tvTPMessageBody = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.tvTPMessageBody);
                    if (tvTPMessageBody == null) break lookup;
                    ContactSupportBinding binding4 = new ContactSupportBinding((ConstraintLayout) view, ivTPCardIcon, tvTPCardHeading, tvTPMessageBody, 3);
                    return new SimpleViewHolder(binding4);
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            }
            default:
                // Reached for the -1 that getItemViewType returns for unmapped payloads, and for
                // any other code outside 1 to 4.
                throw new Resources.NotFoundException();
        }
    }

    /**
     * Dispatches on the holder's class, then checks the payload class again before touching any
     * view. Holders are recycled, so each branch sets only the views it names. Views or texts a
     * branch skips keep whatever an earlier item left in them.
     */
    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        if (holder instanceof FragmentViewHolder) {
            FragmentViewHolder fragmentHolder = (FragmentViewHolder) holder;
            Object data = getItem(position).getData();
            // Starts empty. Each CollectionsKt.plus call returns a new list with one element added
            // instead of changing this one, and the final list is what the nested adapter
            // receives.
            List symptoms = CollectionsKt.emptyList();
            TalkingPointsAdapter adapter = fragmentHolder.adapter;
            h_2 binding = fragmentHolder.binding;
            // Most severe symptom card: sets its own icon, heading text and dark blue heading
            // colour, then the payload's label, before building the nested name list.
            if (data instanceof MostSevereSymptom) {
                ((AppCompatImageView) binding.j).setImageResource(R.drawable.ic_tp_most_severe_symptom);
                ((MaterialTextView) binding.m).setText(binding.d().getContext().getString(R.string.most_severe_symptom));
                ((MaterialTextView) binding.m).setTextColor(binding.d().getContext().getColor(R.color.blueDark));
                ((MaterialTextView) binding.l).setText(((MostSevereSymptom) data).getLabel());
                // A new nested adapter is made on every bind, so the child list never shows names
                // left over from a previously bound item.
                SymptomCardAdapter symptomCardAdapter = new SymptomCardAdapter();
                // For each severe symptom, takes the first catalogue entry whose int id, written
                // as a decimal string, equals the payload's id. A catalogue id 7 gives "7", which
                // matches a payload id "7" but not "07". Names are added in payload order, and
                // duplicates are kept.
                for (SevereSymptomData symptomData : ((MostSevereSymptom) data).getSymptoms()) {
                    UserSymptom match = null;
                    for (UserSymptom userSymptom : adapter.userSymptoms) {
                        if (Intrinsics.areEqual(String.valueOf(userSymptom.getSymptomId()), symptomData.getSymptomId())) {
                            match = userSymptom;
                            break;
                        }
                    }
                    if (match == null) {
                        // One payload id missing from userSymptoms aborts the whole bind with this
                        // exception. Every id the payload lists must exist in the catalogue.
                        throw new NoSuchElementException("Collection contains no element matching the predicate.");
                    }
                    symptoms = CollectionsKt.plus((Collection) symptoms, match.getSymptomName());
                }
                ((RecyclerView) binding.k).setAdapter(symptomCardAdapter);
                // Submitted after setAdapter. An empty payload produces an empty nested list, not
                // an error.
                symptomCardAdapter.submitList(symptoms);
            } else if (data instanceof EmergencySymptom) {
                ((AppCompatImageView) binding.j).setImageResource(R.drawable.ic_tp_emergency_symptom);
                ((MaterialTextView) binding.m).setText(binding.d().getContext().getString(R.string.emergency_symptom));
                ((MaterialTextView) binding.m).setTextColor(binding.d().getContext().getColor(R.color.blueDark));
                ((MaterialTextView) binding.l).setText(((EmergencySymptom) data).getLabel());
                SymptomCardAdapter symptomCardAdapter2 = new SymptomCardAdapter();
                // Emergency ids arrive as Number values and are compared as ints, so a wider
                // number is cut down by intValue first. For example, 12.0 is looked up as 12.
                for (Number ids : ((EmergencySymptom) data).getSymptomIds()) {
                    int id = ids.intValue();
                    UserSymptom match = null;
                    for (UserSymptom userSymptom : adapter.userSymptoms) {
                        // Plain int equality is used here, unlike the string comparison in the
                        // severe and frequently tracked branches.
                        if (userSymptom.getSymptomId() == id) {
                            match = userSymptom;
                            break;
                        }
                    }
                    if (match == null) {
                        // As with severe symptoms, an id missing from the catalogue makes the bind
                        // throw.
                        throw new NoSuchElementException("Collection contains no element matching the predicate.");
                    }
                    symptoms = CollectionsKt.plus((Collection) symptoms, match.getSymptomName());
                }
                ((RecyclerView) binding.k).setAdapter(symptomCardAdapter2);
                symptomCardAdapter2.submitList(symptoms);
            } else if (data instanceof MostFrequentlyTrackedSymptom) {
                ((AppCompatImageView) binding.j).setImageResource(R.drawable.ic_tp_most_tracked_symptom);
                ((MaterialTextView) binding.m).setText(binding.d().getContext().getString(R.string.most_tracked_symptom));
                ((MaterialTextView) binding.m).setTextColor(binding.d().getContext().getColor(R.color.blueDark));
                ((MaterialTextView) binding.l).setText(((MostFrequentlyTrackedSymptom) data).getLabel());
                SymptomCardAdapter symptomCardAdapter3 = new SymptomCardAdapter();
                // Frequently tracked symptoms use the same string comparison of ids as the most
                // severe branch, with the same throw when no entry matches.
                for (FrequentlyTrackedSymptomData symptomData : ((MostFrequentlyTrackedSymptom) data).getSymptoms()) {
                    UserSymptom match = null;
                    for (UserSymptom userSymptom : adapter.userSymptoms) {
                        if (Intrinsics.areEqual(String.valueOf(userSymptom.getSymptomId()), symptomData.getSymptomId())) {
                            match = userSymptom;
                            break;
                        }
                    }
                    if (match == null) {
                        throw new NoSuchElementException("Collection contains no element matching the predicate.");
                    }
                    symptoms = CollectionsKt.plus((Collection) symptoms, match.getSymptomName());
                }
                ((RecyclerView) binding.k).setAdapter(symptomCardAdapter3);
                symptomCardAdapter3.submitList(symptoms);
            } else if (data instanceof NewSymptoms) {
                ((AppCompatImageView) binding.j).setImageResource(R.drawable.ic_tp_new_symptom);
                ((MaterialTextView) binding.m).setText(binding.d().getContext().getString(R.string.new_symptom));
                ((MaterialTextView) binding.m).setTextColor(binding.d().getContext().getColor(R.color.blueDark));
                ((MaterialTextView) binding.l).setText(((NewSymptoms) data).getLabel());
                SymptomCardAdapter symptomCardAdapter4 = new SymptomCardAdapter();
                // New symptom ids are handled like emergency ids: intValue first, then int
                // equality against the catalogue.
                for (Number ids : ((NewSymptoms) data).getSymptomIds()) {
                    int id = ids.intValue();
                    UserSymptom match = null;
                    for (UserSymptom userSymptom : adapter.userSymptoms) {
                        if (userSymptom.getSymptomId() == id) {
                            match = userSymptom;
                            break;
                        }
                    }
                    if (match == null) {
                        throw new NoSuchElementException("Collection contains no element matching the predicate.");
                    }
                    symptoms = CollectionsKt.plus((Collection) symptoms, match.getSymptomName());
                }
                ((RecyclerView) binding.k).setAdapter(symptomCardAdapter4);
                symptomCardAdapter4.submitList(symptoms);
            } else if (data instanceof MostFrequentlyTrackedActivity) {
                ((AppCompatImageView) binding.j).setImageResource(R.drawable.ic_tp_impacted_activity);
                ((MaterialTextView) binding.m).setText(binding.d().getContext().getString(R.string.most_impacted_activities));
                ((MaterialTextView) binding.m).setTextColor(binding.d().getContext().getColor(R.color.darkGreen));
                ((MaterialTextView) binding.l).setText(((MostFrequentlyTrackedActivity) data).getLabel());
                SymptomCardAdapter symptomCardAdapter5 = new SymptomCardAdapter();
                // Activity names go straight into the list with no catalogue lookup, and the
                // nested SymptomCardAdapter shows them. A null activity list leaves the list
                // empty, so the card shows no entries.
                List<ActivityData> activities = ((MostFrequentlyTrackedActivity) data).getActivities();
                if (activities != null) {
                    for (ActivityData activityData : activities) {
                        symptoms = CollectionsKt.plus((Collection) symptoms, activityData.getActivityName());
                    }
                }
                ((RecyclerView) binding.k).setAdapter(symptomCardAdapter5);
                symptomCardAdapter5.submitList(symptoms);
            }
        } else if (holder instanceof ContentViewHolder) {
            // Spleen assessment cards have no item-specific content to bind
        } else if (holder instanceof AdapterItemViewHolder) {
            AdapterItemViewHolder itemHolder = (AdapterItemViewHolder) holder;
            Object data = getItem(position).getData();
            // Only this payload class is bound. Any other payload in this holder leaves every view
            // as it was.
            if (data instanceof IxsaVikAndProcedureSummeryModel) {
                IxsaVikAndProcedureSummeryModel model = (IxsaVikAndProcedureSummeryModel) data;
                IxsaVikDetails details = model.getIxsaVikSummery();
                // A null summary acts like an unknown type here. Further down it also acts like a
                // missing target and a missing value.
                Integer ixsaVikType = details != null ? details.getIxsaVikType() : null;
                LayoutTpIxsavikCardBinding binding = itemHolder.binding;
                // Types 1 to 4 choose the heading for hemoglobin, hematocrit, white cells or
                // platelets. Any other value, or null, leaves the heading text as it was.
                if (ixsaVikType != null && ixsaVikType.intValue() == 1) {
                    ((MaterialTextView) binding.tvTPCardHeading).setText(binding.root.getContext().getString(R.string.blood_count_hemoglobin));
                } else if (ixsaVikType != null && ixsaVikType.intValue() == 2) {
                    ((MaterialTextView) binding.tvTPCardHeading).setText(binding.root.getContext().getString(R.string.blood_count_hematcrit));
                } else if (ixsaVikType != null && ixsaVikType.intValue() == 3) {
                    ((MaterialTextView) binding.tvTPCardHeading).setText(binding.root.getContext().getString(R.string.blood_count_wbc));
                } else if (ixsaVikType != null && ixsaVikType.intValue() == 4) {
                    ((MaterialTextView) binding.tvTPCardHeading).setText(binding.root.getContext().getString(R.string.blood_count_platelets));
                }
                // When a target exists, its toString text and the unit are shown, and the
                // no-target message is hidden.
                if ((details != null ? details.getTarget() : null) != null) {
                    binding.tvBCTargetValue.setText(details.getTarget().toString());
                    TextView targetUnit = (MaterialTextView) binding.tvTargetUnit;
                    targetUnit.setText(details.getUnit());
                    ViewUtils.showView(binding.tvBCTargetValue);
                    ViewUtils.showView(binding.tvBCTargetHead);
                    ViewUtils.hideView((MaterialTextView) binding.tvNoTargetMessage);
                    ViewUtils.showView(targetUnit);
                } else {
                    // 4 is View.INVISIBLE, so the target value, heading and unit keep their layout
                    // space while the no-target message shows. The rest of the card does not
                    // shift.
                    binding.tvBCTargetValue.setVisibility(4);
                    binding.tvBCTargetHead.setVisibility(4);
                    ViewUtils.showView((MaterialTextView) binding.tvNoTargetMessage);
                    ((MaterialTextView) binding.tvTargetUnit).setVisibility(4);
                }
                String value = details != null ? details.getValue() : null;
                TalkingPointsAdapter adapter = itemHolder.adapter;
                // A non-null value counts as a recorded reading. The same unit text from the
                // summary fills both the target unit and the reading unit.
                if (value != null) {
                    ((MaterialTextView) binding.tvTpBCValue).setText(details.getValue().toString());
                    String ixsaVikDate = details.getIxsaVikDate();
                    TextView ixsaVikDateView = binding.tvTpBCDate;
                    // A null date skips formatting, but the date view is still shown below with
                    // whatever text it already held.
                    if (ixsaVikDate != null) {
                        formatAndSetDate(adapter, (MaterialTextView) ixsaVikDateView, ixsaVikDate);
                    }
                    TextView ixsaVikUnit = binding.tvIxsaVikUnit;
                    ixsaVikUnit.setText(details.getUnit());
                    ViewUtils.showView((MaterialTextView) binding.tvTpBCValue);
                    ViewUtils.showView((MaterialTextView) ixsaVikDateView);
                    ViewUtils.hideView(binding.tvNoBCMessage);
                    ViewUtils.showView(ixsaVikUnit);
                } else {
                    ((MaterialTextView) binding.tvTpBCValue).setVisibility(4);
                    ((MaterialTextView) binding.tvTpBCDate).setVisibility(4);
                    TextView noBCMessage = binding.tvNoBCMessage;
                    ViewUtils.showView(noBCMessage);
                    binding.tvIxsaVikUnit.setVisibility(4);
                    // The no-data message fills the no_data_recorded format string with the
                    // measure's name in lower case. Locale.ROOT keeps that lowering free of
                    // language rules such as the Turkish dotted i. An unknown or null type leaves
                    // the message text unchanged while still showing it.
                    Integer ixsaVikType2 = details != null ? details.getIxsaVikType() : null;
                    View root = binding.root;
                    if (ixsaVikType2 != null && ixsaVikType2.intValue() == 1) {
                        Context context = root.getContext();
                        String string = root.getContext().getString(R.string.blood_count_hemoglobin);
                        noBCMessage.setText(context.getString(R.string.no_data_recorded, string.toLowerCase(Locale.ROOT)));
                    } else if (ixsaVikType2 != null && ixsaVikType2.intValue() == 2) {
                        Context context2 = root.getContext();
                        String string2 = root.getContext().getString(R.string.blood_count_hematcrit);
                        noBCMessage.setText(context2.getString(R.string.no_data_recorded, string2.toLowerCase(Locale.ROOT)));
                    } else if (ixsaVikType2 != null && ixsaVikType2.intValue() == 3) {
                        Context context3 = root.getContext();
                        String string3 = root.getContext().getString(R.string.blood_count_wbc);
                        noBCMessage.setText(context3.getString(R.string.no_data_recorded, string3.toLowerCase(Locale.ROOT)));
                    } else if (ixsaVikType2 != null && ixsaVikType2.intValue() == 4) {
                        Context context4 = root.getContext();
                        String string4 = root.getContext().getString(R.string.blood_count_platelets);
                        noBCMessage.setText(context4.getString(R.string.no_data_recorded, string4.toLowerCase(Locale.ROOT)));
                    }
                }
                // The procedure part is decided separately from the blood count part, so either
                // one can show data while the other shows its no-data message.
                ProcedureDetails procedureDetails = model.getProcedureSummery();
                String procedureDate = procedureDetails != null ? procedureDetails.getProcedureDate() : null;
                // A null or empty procedure date counts as no procedure, even when a procedure
                // type is present.
                if (procedureDate != null && procedureDate.length() != 0) {
                    Integer procedureType = procedureDetails != null ? procedureDetails.getProcedureType() : null;
                    // Types 1 to 3 label the last phlebotomy, apheresis or blood transfusion.
                    // Other values leave the name text unchanged.
                    if (procedureType != null && procedureType.intValue() == 1) {
                        ((MaterialTextView) binding.tvTpProcedureName).setText(binding.root.getContext().getResources().getString(R.string.last_phlebotomy));
                    } else if (procedureType != null && procedureType.intValue() == 2) {
                        ((MaterialTextView) binding.tvTpProcedureName).setText(binding.root.getContext().getResources().getString(R.string.last_apheresis));
                    } else if (procedureType != null && procedureType.intValue() == 3) {
                        ((MaterialTextView) binding.tvTpProcedureName).setText(binding.root.getContext().getResources().getString(R.string.last_blood_transfusions));
                    }
                    if (procedureDetails != null) {
                        String date = procedureDetails.getProcedureDate();
                        if (date != null) {
                            // Uses the same parse-and-reformat helper as the blood count date. An
                            // unparseable date leaves this view's previous text in place.
                            formatAndSetDate(adapter, (MaterialTextView) binding.tvTpProcedureDate, date);
                        }
                    }
                    // Shows the procedure date and name, and hides the no-procedure message.
                    ViewUtils.showView((MaterialTextView) binding.tvTpProcedureDate);
                    ViewUtils.hideView(binding.tvNoProcedureMessage);
                    ViewUtils.showView((MaterialTextView) binding.tvTpProcedureName);
                } else {
                    ((MaterialTextView) binding.tvTpProcedureDate).setVisibility(4);
                    TextView noProcedureMessage = binding.tvNoProcedureMessage;
                    ViewUtils.showView(noProcedureMessage);
                    ((MaterialTextView) binding.tvTpProcedureName).setVisibility(4);
                    // Builds the no-procedure message the same way as the blood count one, using
                    // the procedure type's name in lower case. A null or unknown type leaves the
                    // message text as it was.
                    Integer procedureType2 = procedureDetails != null ? procedureDetails.getProcedureType() : null;
                    View root = binding.root;
                    if (procedureType2 != null && procedureType2.intValue() == 1) {
                        Context context5 = root.getContext();
                        String string5 = root.getContext().getString(R.string.procedure_type_phlebotomy);
                        noProcedureMessage.setText(context5.getString(R.string.no_data_recorded, string5.toLowerCase(Locale.ROOT)));
                    } else if (procedureType2 != null && procedureType2.intValue() == 2) {
                        Context context6 = root.getContext();
                        String string6 = root.getContext().getString(R.string.procedure_type_apheresis);
                        noProcedureMessage.setText(context6.getString(R.string.no_data_recorded, string6.toLowerCase(Locale.ROOT)));
                    } else if (procedureType2 != null && procedureType2.intValue() == 3) {
                        Context context7 = root.getContext();
                        String string7 = root.getContext().getString(R.string.procedure_type_blood_transfusions);
                        noProcedureMessage.setText(context7.getString(R.string.no_data_recorded, string7.toLowerCase(Locale.ROOT)));
                    }
                }
            }
        } else if (holder instanceof SimpleViewHolder) {
            // The default message card takes its icon, heading text, heading colour and body from
            // the TPDefaultMessage payload. The icon and colour values are passed as resource ids
            // to setImageResource and getColor.
            SimpleViewHolder simpleHolder = (SimpleViewHolder) holder;
            Object data = getItem(position).getData();
            // Any payload other than TPDefaultMessage in this holder leaves the card unchanged.
            if (data instanceof TPDefaultMessage) {
                ContactSupportBinding binding = simpleHolder.binding;
                TPDefaultMessage message = (TPDefaultMessage) data;
                ((AppCompatImageView) binding.faqIcon).setImageResource(message.getMessageIcon());
                String messageHead = message.getMessageHead();
                TextView heading = (TextView) binding.contactTitle;
                heading.setText(messageHead);
                // getColor resolves the colour through the card's context, so an id that is not a
                // colour resource throws Resources.NotFoundException during bind.
                heading.setTextColor(binding.root.getContext().getColor(message.getMessageHeadColor()));
                ((TextView) binding.supportEmail).setText(message.getMessageBody());
            }
        }
    }
}
