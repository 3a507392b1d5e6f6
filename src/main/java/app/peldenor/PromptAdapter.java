/*
 * Shows a list of prompt cards in a RecyclerView, using one of six card layouts per item.
 * getItemViewType turns each item's prompt type into a view type, onCreateViewHolder inflates the
 * matching layout and checks that its required child views exist, and onBindViewHolder fills in
 * title, text and action text and attaches click listeners. Every listener is a
 * PromptClickListener2 built from the holder's adapter, the bound item and an integer code that
 * differs per tap target. Prompt types outside 1 to 6 throw Resources.NotFoundException.
 */
package app.peldenor;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.b_2;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.j3_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.h_2;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemCardBinding;
import app.dialogs.ItemDiffCallback;
import app.functions.BinaryFunction;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.incyte.voicesofmpn.R;
import com.zalrarix.incyte.models.PromptDataModelItem;

public final class PromptAdapter extends ListAdapter {
    /**
     * Static, so one ItemDiffCallback instance is shared by all adapters. It is handed to
     * ListAdapter, which uses it to compare old and new items when a new list is submitted.
     */
    public static final ItemDiffCallback diffCallback = new ItemDiffCallback(8);
    public BinaryFunction listener;

    /**
     * ListAdapter takes its diff callback at construction, so the shared static instance is passed
     * up here.
     */
    public PromptAdapter() {
        super(diffCallback);
    }

    /**
     * Returns the prompt type unchanged for 1 to 6, so each view type equals its prompt type and
     * must stay in step with the cases in onCreateViewHolder. For example, promptType 4 gives view
     * type 4, which inflates layout_trivia_nudge into a PromptOptionHolderD bound with click codes
     * 9 and 10.
     */
    @Override
    public final int getItemViewType(int i) {
        switch (((PromptDataModelItem) getItem(i)).getPromptType()) {
            case 1:
                return 1;
            case 2:
                return 2;
            case 3:
                return 3;
            case 4:
                return 4;
            case 5:
                return 5;
            case 6:
                return 6;
            default:
                // Any other prompt type, including 0 or a negative value, fails here before a
                // holder is created, so an unknown type raises an exception instead of producing a
                // blank row.
                throw new Resources.NotFoundException();
        }
    }

    /**
     * Dispatches on the concrete holder class that onCreateViewHolder created and reads the item
     * at position i inside each branch. A holder of any other class falls through every check and
     * is left unbound. Each bind attaches fresh listeners, so a recycled view does not keep the
     * listener, and with it the item, of the row it showed before.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        if (holder instanceof PromptFragmentHolder) {
            PromptFragmentHolder promptFragmentHolder = (PromptFragmentHolder) holder;
            Object item = getItem(i);
            PromptDataModelItem promptDataModelItem = (PromptDataModelItem) item;
            h_2 binding = promptFragmentHolder.fragment;
            ((MaterialTextView) binding.l).setText(promptDataModelItem.getContent().getTitle());
            ((MaterialTextView) binding.m).setText(promptDataModelItem.getContent().getText());
            ((MaterialTextView) binding.k).setText(promptDataModelItem.getContent().getActionText());
            // Code 0 is the only tap target wired for type 1 cards; no second listener is attached
            // for this type.
            binding.d().setOnClickListener(new PromptClickListener2(promptFragmentHolder.adapter, promptDataModelItem, 0));
        } else if (holder instanceof PromptOptionHolderB) {
            PromptOptionHolderB promptOptionHolderB = (PromptOptionHolderB) holder;
            Object item = getItem(i);
            PromptDataModelItem promptDataModelItem = (PromptDataModelItem) item;
            // For type 2, firstTextView takes the title and secondTextView the text, matching the
            // argument order used when case 2 built this binding.
            ItemCardBinding binding = promptOptionHolderB.binding;
            binding.firstTextView.setText(promptDataModelItem.getContent().getTitle());
            binding.secondTextView.setText(promptDataModelItem.getContent().getText());
            binding.actionView.setText(promptDataModelItem.getContent().getActionText());
            // Code 3 marks a tap on the card root and code 4, on the next line, a tap on its close
            // icon. Each card type has its own pair of codes, so one listener class can tell every
            // target apart.
            binding.getRoot().setOnClickListener(new PromptClickListener2(promptOptionHolderB.adapter, promptDataModelItem, 3));
            binding.closeView.setOnClickListener(new PromptClickListener2(promptOptionHolderB.adapter, promptDataModelItem, 4));
        } else if (holder instanceof PromptOptionHolderC) {
            PromptOptionHolderC promptOptionHolderC = (PromptOptionHolderC) holder;
            Object item = getItem(i);
            PromptDataModelItem promptDataModelItem = (PromptDataModelItem) item;
            ItemCardBinding binding = promptOptionHolderC.binding;
            // Title and text go to the opposite fields from the other card types. This pairs with
            // case 3 in onCreateViewHolder, which passes messageView before headView, so the two
            // orders are coupled and must be changed together.
            binding.secondTextView.setText(promptDataModelItem.getContent().getTitle());
            binding.firstTextView.setText(promptDataModelItem.getContent().getText());
            binding.actionView.setText(promptDataModelItem.getContent().getActionText());
            // Codes 7 and 8 cover the root and the close icon of type 3 cards.
            binding.getRoot().setOnClickListener(new PromptClickListener2(promptOptionHolderC.adapter, promptDataModelItem, 7));
            binding.closeView.setOnClickListener(new PromptClickListener2(promptOptionHolderC.adapter, promptDataModelItem, 8));
        } else if (holder instanceof PromptOptionHolderD) {
            PromptOptionHolderD promptOptionHolderD = (PromptOptionHolderD) holder;
            Object item = getItem(i);
            PromptDataModelItem promptDataModelItem = (PromptDataModelItem) item;
            ItemCardBinding binding = promptOptionHolderD.binding;
            binding.firstTextView.setText(promptDataModelItem.getContent().getTitle());
            binding.secondTextView.setText(promptDataModelItem.getContent().getText());
            binding.actionView.setText(promptDataModelItem.getContent().getActionText());
            // Codes 9 and 10 cover the root and the close icon of type 4 cards.
            binding.getRoot().setOnClickListener(new PromptClickListener2(promptOptionHolderD.adapter, promptDataModelItem, 9));
            binding.closeView.setOnClickListener(new PromptClickListener2(promptOptionHolderD.adapter, promptDataModelItem, 10));
        } else if (holder instanceof PromptOptionHolderA) {
            PromptOptionHolderA promptOptionHolderA = (PromptOptionHolderA) holder;
            Object item = getItem(i);
            PromptDataModelItem promptDataModelItem = (PromptDataModelItem) item;
            ItemCardBinding binding = promptOptionHolderA.binding;
            binding.firstTextView.setText(promptDataModelItem.getContent().getTitle());
            binding.secondTextView.setText(promptDataModelItem.getContent().getText());
            binding.actionView.setText(promptDataModelItem.getContent().getActionText());
            // Codes 1 and 2 cover the root and the close icon of type 5 cards, which are held by
            // PromptOptionHolderA.
            binding.getRoot().setOnClickListener(new PromptClickListener2(promptOptionHolderA.adapter, promptDataModelItem, 1));
            binding.closeView.setOnClickListener(new PromptClickListener2(promptOptionHolderA.adapter, promptDataModelItem, 2));
        } else if (holder instanceof PromptSpinnerHolder) {
            PromptSpinnerHolder promptSpinnerHolder = (PromptSpinnerHolder) holder;
            Object item = getItem(i);
            PromptDataModelItem promptDataModelItem = (PromptDataModelItem) item;
            // Type 6 cards bind through the j3_2 built in case 6, whose layout also carries a
            // background image.
            j3_2 binding = promptSpinnerHolder.binding;
            ((MaterialTextView) binding.n).setText(promptDataModelItem.getContent().getTitle());
            ((MaterialTextView) binding.o).setText(promptDataModelItem.getContent().getText());
            ((MaterialTextView) binding.k).setText(promptDataModelItem.getContent().getActionText());
            // Code 5 goes on the card and code 6, on the next line, on an image view of the
            // binding.
            binding.d().setOnClickListener(new PromptClickListener2(promptSpinnerHolder.adapter, promptDataModelItem, 5));
            ((AppCompatImageView) binding.m).setOnClickListener(new PromptClickListener2(promptSpinnerHolder.adapter, promptDataModelItem, 6));
        }
    }

    /**
     * Inflates the layout for view type i and looks up each required child by ID in a fixed order,
     * stopping at the first one that is missing. Each branch sets missingId to the ID it is about
     * to look up, so the NullPointerException thrown after the nested checks names the first
     * absent view. For example, if case 1 finds the action button but no head view, missingId is
     * R.id.tvAppointmentNudgeHead when the throw runs.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        switch (i) {
            case 1: {
                View view = b_2.e(viewGroup, R.layout.layout_appointment_nudge, viewGroup, false);
                // Every layout's root is cast to ConstraintLayout, so a layout whose root is
                // another view type fails with a ClassCastException, not with the missing-view
                // message.
                ConstraintLayout layout = (ConstraintLayout) view;
                int missingId = R.id.btnAppointmentNudgeAction;
                MaterialTextView actionView = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.btnAppointmentNudgeAction);
                if (actionView != null) {
                    missingId = R.id.tvAppointmentNudgeHead;
                    MaterialTextView headView = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.tvAppointmentNudgeHead);
                    if (headView != null) {
                        missingId = R.id.tvAppointmentNudgeMessage;
                        MaterialTextView messageView = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.tvAppointmentNudgeMessage);
                        if (messageView != null) {
                            h_2 binding = new h_2(layout, layout, actionView, headView, messageView, 10);
                            return new PromptFragmentHolder(this, binding);
                        }
                    }
                }
                // getResourceName turns the integer ID into its resource name, so the error shows
                // a readable name instead of a number.
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            }
            case 2: {
                // Type 2 also requires a close icon, which is checked right after the action
                // button.
                View view = b_2.e(viewGroup, R.layout.layout_ixsavik_nudge, viewGroup, false);
                ConstraintLayout layout = (ConstraintLayout) view;
                int missingId = R.id.btnIxsavikAction;
                MaterialTextView actionView = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.btnIxsavikAction);
                if (actionView != null) {
                    missingId = R.id.ivBloodNudgeClose;
                    AppCompatImageView closeView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ivBloodNudgeClose);
                    if (closeView != null) {
                        missingId = R.id.tvIxsavikNudgeHead;
                        MaterialTextView headView = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.tvIxsavikNudgeHead);
                        if (headView != null) {
                            missingId = R.id.tvIxsavikNudgeMessage;
                            MaterialTextView messageView = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.tvIxsavikNudgeMessage);
                            if (messageView != null) {
                                // This is the only ItemCardBinding built with five arguments; the
                                // other card cases pass a sixth integer.
                                ItemCardBinding binding = new ItemCardBinding(layout, actionView, closeView, headView, messageView);
                                return new PromptOptionHolderB(this, binding);
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            }
            case 3: {
                View view = b_2.e(viewGroup, R.layout.layout_procedure_nudge, viewGroup, false);
                int missingId = R.id.btnProcedureNudgeAction;
                MaterialTextView actionView = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.btnProcedureNudgeAction);
                if (actionView != null) {
                    missingId = R.id.ivProcedueNudgeClose;
                    AppCompatImageView closeView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ivProcedueNudgeClose);
                    if (closeView != null) {
                        ConstraintLayout layout = (ConstraintLayout) view;
                        // Here the message view is looked up before the head view, the reverse of
                        // cases 2, 4 and 5. If both are missing, the error names the message view.
                        missingId = R.id.tvProcedureNudgeMessage;
                        MaterialTextView messageView = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.tvProcedureNudgeMessage);
                        if (messageView != null) {
                            missingId = R.id.tvprocedureNudgeHead;
                            MaterialTextView headView = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.tvprocedureNudgeHead);
                            if (headView != null) {
                                // messageView sits in the slot where the other card cases pass
                                // headView, and headView in the slot for messageView. The
                                // PromptOptionHolderC branch of onBindViewHolder swaps its title
                                // and text targets to match.
                                ItemCardBinding binding = new ItemCardBinding(layout, actionView, closeView, messageView, headView, 2);
                                return new PromptOptionHolderC(this, binding);
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            }
            case 4: {
                // Types 4 and 5 look up their views in the same order as type 2: action, close,
                // head, then message.
                View view = b_2.e(viewGroup, R.layout.layout_trivia_nudge, viewGroup, false);
                int missingId = R.id.btnTriviaNudgeAction;
                MaterialTextView actionView = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.btnTriviaNudgeAction);
                if (actionView != null) {
                    missingId = R.id.ivTriviaNudgeClose;
                    AppCompatImageView closeView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ivTriviaNudgeClose);
                    if (closeView != null) {
                        ConstraintLayout layout = (ConstraintLayout) view;
                        missingId = R.id.tvTriviaNudgeHead;
                        MaterialTextView headView = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.tvTriviaNudgeHead);
                        if (headView != null) {
                            missingId = R.id.tvTriviaNudgeMessage;
                            MaterialTextView messageView = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.tvTriviaNudgeMessage);
                            if (messageView != null) {
                                ItemCardBinding binding = new ItemCardBinding(layout, actionView, closeView, headView, messageView, 3);
                                return new PromptOptionHolderD(this, binding);
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            }
            case 5: {
                View view = b_2.e(viewGroup, R.layout.layout_article_nudge, viewGroup, false);
                int missingId = R.id.btnArticleNudgeAction;
                MaterialTextView actionView = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.btnArticleNudgeAction);
                if (actionView != null) {
                    missingId = R.id.ivArticleNudgeClose;
                    AppCompatImageView closeView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ivArticleNudgeClose);
                    if (closeView != null) {
                        ConstraintLayout layout = (ConstraintLayout) view;
                        missingId = R.id.tvArticleNudgeHead;
                        MaterialTextView headView = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.tvArticleNudgeHead);
                        if (headView != null) {
                            missingId = R.id.tvArticleNudgeMessage;
                            MaterialTextView messageView = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.tvArticleNudgeMessage);
                            if (messageView != null) {
                                ItemCardBinding binding = new ItemCardBinding(layout, actionView, closeView, headView, messageView, 0);
                                return new PromptOptionHolderA(this, binding);
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            }
            case 6: {
                // Type 6 requires five child views, one more than the card types, because its
                // layout also has a background image, looked up second.
                View view = b_2.e(viewGroup, R.layout.layout_pv_video_nudge, viewGroup, false);
                ConstraintLayout layout = (ConstraintLayout) view;
                int missingId = R.id.btnPVVideoNudgeAction;
                MaterialTextView actionView = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.btnPVVideoNudgeAction);
                if (actionView != null) {
                    missingId = R.id.ivPVVideoBackGround;
                    AppCompatImageView backgroundView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ivPVVideoBackGround);
                    if (backgroundView != null) {
                        missingId = R.id.ivPVVideoNudgeClose;
                        AppCompatImageView closeView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ivPVVideoNudgeClose);
                        if (closeView != null) {
                            missingId = R.id.tvPVVideoNudgeHead;
                            MaterialTextView headView = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.tvPVVideoNudgeHead);
                            if (headView != null) {
                                missingId = R.id.tvPVVideoNudgeMessage;
                                MaterialTextView messageView = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.tvPVVideoNudgeMessage);
                                if (messageView != null) {
                                    j3_2 binding = new j3_2(layout, layout, actionView, backgroundView, closeView, headView, messageView, 7);
                                    return new PromptSpinnerHolder(this, binding);
                                }
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            }
            default:
                // A view type with no case here, which getItemViewType cannot return, throws the
                // same exception as an unknown prompt type.
                throw new Resources.NotFoundException();
        }
    }
}
