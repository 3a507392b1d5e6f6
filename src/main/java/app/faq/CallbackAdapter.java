/*
 * Routes two-argument Kotlin callbacks to the screen that registered them: kind picks the
 * behaviour and target holds the screen object, which each branch casts to the type it needs.
 * Kinds 0 to 2 pass two strings through dispatch, which opens an FAQ answer screen for kind 0,
 * hands a date range to the history activity for kind 1, and for kind 2 stores parsed dates on a
 * history fragment and then fetches data. Kind 3 handles a user action on a home-screen prompt,
 * and any higher kind sets symptom severities on a severity fragment. Every path through invoke
 * returns Unit.
 */
package app.faq;

import androidx.appcompat.widget.c3_2;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.binding.HomeDashboardBinding;
import app.peldenor.HomeFragment;
import app.history.HistoryFragment;
import app.receiver2.SeverityFragment;

import com.incyte.voicesofmpn.R;
import com.zalrarix.incyte.containers.prompt.PromptContainer;
import com.zalrarix.incyte.models.PromptActionInput;
import com.zalrarix.incyte.models.PromptDataModelItem;
import com.zalrarix.incyte.models.UserSymptom;
import com.zalrarix.incyte.ui.ixsaVikScreens.AllIxsaVikHistoryActivity;

import java.time.LocalDate;
import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CallbackAdapter extends Lambda implements Function2 {
    /**
     * Selects the branch in both dispatch and invoke; target must be an instance of the type that
     * branch casts to, or the cast throws ClassCastException.
     */
    public final int kind;
    public final Object target;

    /**
     * The 2 passed to Lambda is the arity, matching the two parameters Function2 takes.
     */
    public CallbackAdapter(Object target, int kind) {
        super(2);
        this.kind = kind;
        this.target = target;
    }

    /**
     * Does the work for the string-taking kinds; kind 0 sends a question and an answer through the
     * same two slots that kinds 1 and 2 use for dates. The Kotlin null checks throw before any
     * cast or side effect, and any kind of 2 or more reaches the default branch if called here
     * directly.
     */
    public final void dispatch(String startDate, String endDate) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(startDate, "question");
                Intrinsics.checkNotNullParameter(endDate, "answer");
                FaqsDialogFragment faqsDialogFragment = (FaqsDialogFragment) target;
                FragmentManager supportFragmentManager = faqsDialogFragment.requireActivity().getSupportFragmentManager();
                FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                // replace swaps whatever fragment sits in fragment_container_view for the answer
                // screen tagged Faq, and putting the transaction on the back stack lets Back pop
                // the answer and bring back the fragment it replaced.
                transaction.replace(R.id.fragment_container_view, new FaqAnswerFragment(startDate, endDate), "Faq");
                transaction.addToBackStack("Faq");
                transaction.commit();
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(startDate, "startDate");
                Intrinsics.checkNotNullParameter(endDate, "endDate");
                AllIxsaVikHistoryActivity allIxsaVikHistoryActivity = (AllIxsaVikHistoryActivity) target;
                allIxsaVikHistoryActivity.applyDateRange(startDate, endDate);
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(startDate, "ipStartDate");
                Intrinsics.checkNotNullParameter(endDate, "ipEndDate");
                HistoryFragment historyFragment = (HistoryFragment) target;
                // LocalDate.parse expects ISO yyyy-MM-dd text and throws DateTimeParseException
                // otherwise, so a malformed start or end date stops the method before either field
                // is fully updated or any fetch starts.
                historyFragment.startDate = LocalDate.parse(startDate);
                historyFragment.endDate = LocalDate.parse(endDate);
                // The fetch gets the unparsed strings; the parsed LocalDate values stay on the
                // fragment as its current range.
                historyFragment.fetchHistoryFromServer(startDate, endDate);
                return;
            }
        }
    }

    /**
     * Casts the two untyped Kotlin arguments according to kind; an argument of the wrong type
     * throws ClassCastException in the cast.
     */
    @Override
    public final Object invoke(Object p0, Object p1) {
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            // Kinds 0 to 2 only cast and forward, and dispatch switches on kind again to pick the
            // actual work.
            case 0:
                String question = (String) p0;
                String answer = (String) p1;
                dispatch(question, answer);
                return unit;
            case 1:
                String startDate = (String) p0;
                String endDate = (String) p1;
                dispatch(startDate, endDate);
                return unit;
            case 2:
                String ipStartDate = (String) p0;
                String ipEndDate = (String) p1;
                dispatch(ipStartDate, ipEndDate);
                return unit;
            case 3:
                // p0 is the prompt and p1 the numeric action code; the prompt's type then decides
                // what happens, and types outside 1 to 6 are ignored.
                PromptDataModelItem promptDataModelItem = (PromptDataModelItem) p0;
                int action = ((Number) p1).intValue();
                Intrinsics.checkNotNullParameter(promptDataModelItem, "promptData");
                switch (promptDataModelItem.getPromptType()) {
                    // Type 1 only opens the appointment details and, unlike types 2 to 6, sends
                    // nothing to the server.
                    case 1: {
                        HomeFragment homeFragment = (HomeFragment) target;
                        homeFragment.openAppointmentDetails(promptDataModelItem);
                        return unit;
                    }
                    case 2: {
                        // Types 2 to 6 first report the action code and prompt id to the server,
                        // then act on the prompt when the code is 4 or remove it from the shown
                        // list for any other code.
                        PromptActionInput promptActionInput = new PromptActionInput(action, promptDataModelItem.getPromptId());
                        PromptContainer.INSTANCE.sendPromptActionToServer(promptActionInput);
                        if (action == 4) {
                            // Action 4 on a type 2 prompt opens a screen through HomeFragment's
                            // static launcher, handing over the prompt with the flags as passed.
                            HomeFragment.launchIxsaVikScreen((HomeFragment) target, false, true, true, promptDataModelItem, false, false, 96);
                            return unit;
                        } else {
                            HomeFragment homeFragment = (HomeFragment) target;
                            // Remove the handled prompt from the shown list
                            Iterable prompts = (Iterable) homeFragment.getViewModel().prompts;
                            // Matching is by prompt id, so every entry sharing that id is dropped.
                            // The filtered list replaces the view model's prompts and is given to
                            // the adapter.
                            ArrayList filteredList = new ArrayList();
                            for (Object prompt : prompts) {
                                if (((PromptDataModelItem) prompt).getPromptId() != promptDataModelItem.getPromptId()) {
                                    filteredList.add(prompt);
                                }
                            }
                            // Example: prompts with ids 7, 9, 7 and a handled id of 7 leave a list
                            // holding only the id-9 prompt, and the view model and the adapter
                            // both receive that same list object.
                            homeFragment.getViewModel().prompts = filteredList;
                            homeFragment.promptAdapter.submitList(filteredList);
                            homeFragment.promptAdapter.notifyDataSetChanged();
                            return unit;
                        }
                    }
                    case 3: {
                        // Same report-then-branch steps as type 2, but action 4 opens the
                        // procedure editor for this prompt.
                        PromptActionInput promptActionInput = new PromptActionInput(action, promptDataModelItem.getPromptId());
                        PromptContainer.INSTANCE.sendPromptActionToServer(promptActionInput);
                        if (action == 4) {
                            HomeFragment homeFragment = (HomeFragment) target;
                            homeFragment.openEditProcedure(promptDataModelItem);
                            return unit;
                        } else {
                            HomeFragment homeFragment = (HomeFragment) target;
                            // Drops every prompt with the handled id, exactly as in the type 2
                            // branch.
                            Iterable prompts = (Iterable) homeFragment.getViewModel().prompts;
                            ArrayList filteredList = new ArrayList();
                            for (Object prompt : prompts) {
                                if (((PromptDataModelItem) prompt).getPromptId() != promptDataModelItem.getPromptId()) {
                                    filteredList.add(prompt);
                                }
                            }
                            homeFragment.getViewModel().prompts = filteredList;
                            homeFragment.promptAdapter.submitList(filteredList);
                            homeFragment.promptAdapter.notifyDataSetChanged();
                            return unit;
                        }
                    }
                    case 4: {
                        PromptActionInput promptActionInput = new PromptActionInput(action, promptDataModelItem.getPromptId());
                        PromptContainer.INSTANCE.sendPromptActionToServer(promptActionInput);
                        if (action == 4) {
                            HomeFragment homeFragment = (HomeFragment) target;
                            HomeDashboardBinding homeDashboardBinding = homeFragment.binding;
                            // Kotlin's checkNotNull throws NullPointerException if the fragment's
                            // binding is null at this moment.
                            Intrinsics.checkNotNull(homeDashboardBinding);
                            // post queues the runnable on the scroll content view, so it runs
                            // later on the main thread rather than inside this callback.
                            homeDashboardBinding.scrollContent.post(new c3_2(homeFragment, 3));
                            return unit;
                        } else {
                            HomeFragment homeFragment = (HomeFragment) target;
                            // Same removal by prompt id as the earlier prompt types.
                            Iterable prompts = (Iterable) homeFragment.getViewModel().prompts;
                            ArrayList filteredList = new ArrayList();
                            for (Object prompt : prompts) {
                                if (((PromptDataModelItem) prompt).getPromptId() != promptDataModelItem.getPromptId()) {
                                    filteredList.add(prompt);
                                }
                            }
                            homeFragment.getViewModel().prompts = filteredList;
                            homeFragment.promptAdapter.submitList(filteredList);
                            homeFragment.promptAdapter.notifyDataSetChanged();
                            return unit;
                        }
                    }
                    case 5: {
                        PromptActionInput promptActionInput = new PromptActionInput(action, promptDataModelItem.getPromptId());
                        PromptContainer.INSTANCE.sendPromptActionToServer(promptActionInput);
                        if (action == 4) {
                            HomeFragment homeFragment = (HomeFragment) target;
                            // Action 4 on a type 5 prompt switches to the learn tab.
                            homeFragment.openLearnTab();
                            return unit;
                        } else {
                            HomeFragment homeFragment = (HomeFragment) target;
                            // Same removal by prompt id as the earlier prompt types.
                            Iterable prompts = (Iterable) homeFragment.getViewModel().prompts;
                            ArrayList filteredList = new ArrayList();
                            for (Object prompt : prompts) {
                                if (((PromptDataModelItem) prompt).getPromptId() != promptDataModelItem.getPromptId()) {
                                    filteredList.add(prompt);
                                }
                            }
                            homeFragment.getViewModel().prompts = filteredList;
                            homeFragment.promptAdapter.submitList(filteredList);
                            homeFragment.promptAdapter.notifyDataSetChanged();
                            return unit;
                        }
                    }
                    case 6: {
                        PromptActionInput promptActionInput = new PromptActionInput(action, promptDataModelItem.getPromptId());
                        PromptContainer.INSTANCE.sendPromptActionToServer(promptActionInput);
                        if (action == 4) {
                            HomeFragment homeFragment = (HomeFragment) target;
                            // Action 4 on a type 6 prompt calls playPvVideo on the fragment.
                            homeFragment.playPvVideo();
                            return unit;
                        } else {
                            HomeFragment homeFragment = (HomeFragment) target;
                            // Same removal by prompt id as the earlier prompt types.
                            Iterable prompts = (Iterable) homeFragment.getViewModel().prompts;
                            ArrayList filteredList = new ArrayList();
                            for (Object prompt : prompts) {
                                if (((PromptDataModelItem) prompt).getPromptId() != promptDataModelItem.getPromptId()) {
                                    filteredList.add(prompt);
                                }
                            }
                            homeFragment.getViewModel().prompts = filteredList;
                            homeFragment.promptAdapter.submitList(filteredList);
                            homeFragment.promptAdapter.notifyDataSetChanged();
                            return unit;
                        }
                    }
                    default:
                        // Unknown prompt types return without contacting the server or changing
                        // the list.
                        return unit;
                }
            default:
                // Any kind above 3 reads p0 as a symptom id and p1 as the severity to set.
                int id = ((Number) p0).intValue();
                int severity = ((Number) p1).intValue();
                SeverityFragment severityFragment = (SeverityFragment) target;
                ArrayList userSymptoms = severityFragment.getViewModel().userSymptoms;
                // Matches are collected first and updated in a second pass. Example: entries with
                // ids 4, 5, 4, an id of 4 and a severity of 3 leave both id-4 entries at 3 and the
                // id-5 entry unchanged.
                ArrayList<UserSymptom> symptomList = new ArrayList<>();
                for (Object element : userSymptoms) {
                    if (((UserSymptom) element).getSymptomId() == id) symptomList.add((UserSymptom) element);
                }
                for (UserSymptom userSymptom : symptomList) {
                    userSymptom.setSymptomSeverity(severity);
                }
                // Runs even when no symptom matched the id, so the screen moves on either way.
                severityFragment.handleSeverityNext();
                return unit;
        }
    }
}
