/*
 * Click listener for a prompt card on the home screen, bound to one prompt and its HomeFragment.
 * Action type 0 dismisses the prompt. It reports code 3 to the server, removes the prompt from the
 * fragment's list and hides the bottom section once no prompts remain. Any other action type reads
 * the prompt's type and routes it. Type 1 opens appointment details. Types 2 to 6 report code 4
 * and then open the IxsaVik screen, edit a procedure, post a scroll action, open the learn tab or
 * play a video.
 */
package app.peldenor;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import androidx.appcompat.widget.c3_2;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.HomeDashboardBinding;

import com.zalrarix.incyte.containers.prompt.PromptContainer;
import com.zalrarix.incyte.models.PromptActionInput;
import com.zalrarix.incyte.models.PromptDataModelItem;

import java.util.ArrayList;

import app.util.ViewUtils;


public final class PromptClickListener implements View.OnClickListener {
    /**
     * 0 handles dismissal, and any other value routes by prompt type.
     */
    public final  int actionType;
    /**
     * Its id and type drive both branches.
     */
    public final  PromptDataModelItem promptData;
    public final  HomeFragment owner;

    public PromptClickListener(PromptDataModelItem promptItem, HomeFragment fragment, int actionType) {
        this.actionType = actionType;
        this.promptData = promptItem;
        this.owner = fragment;
    }

    @Override
    public final  void onClick(View view) {
        var type = this.actionType;
        HomeFragment owner = this.owner;
        var promptData = this.promptData;
        switch (type) {
            case 0 -> {
                Intrinsics.checkNotNullParameter(promptData, "$promptData");
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // The server call goes first, with code 3 and the prompt's id, and the local list
                // is changed after it.
                PromptActionInput input = new PromptActionInput(3, promptData.getPromptId());
                PromptContainer.INSTANCE.sendPromptActionToServer(input);

                // prompts other than the dismissed one
                ArrayList filtered = new ArrayList();
                // The remaining prompts replace the view model's and are submitted to the adapter.
                // Matching is by prompt id, so every entry sharing the dismissed id is left out.
                Iterable items = (Iterable) owner.promptAdapter.getCurrentList();

                for (Object element : items) {
                    PromptDataModelItem item = (PromptDataModelItem) element;
                    if (item.getPromptId() != promptData.getPromptId()) {
                        filtered.add(element);
                    }
                }
                // The view model and the adapter receive the same list instance, so both reflect
                // the dismissal.
                owner.getViewModel().prompts = filtered;
                owner.promptAdapter.submitList(filtered);

                // The bottom section is hidden only once no prompts are left. binding must still
                // be non-null here, or checkNotNull throws.
                if (filtered.isEmpty()) {
                    HomeDashboardBinding binding = owner.binding;
                    Intrinsics.checkNotNull(binding);
                    ConstraintLayout layoutBottom = binding.layoutBottom;
                    Intrinsics.checkNotNullExpressionValue(layoutBottom, "binding.layoutBottom");
                    ViewUtils.hide(layoutBottom);
                }
                return;
            }
            default -> {
                Intrinsics.checkNotNullParameter(promptData, "$promptData");
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // Types 1 to 6 each have an action, and any other type does nothing. Types 2 to 6
                // first send code 4 for the prompt, while type 1 sends nothing.
                switch (promptData.getPromptType()) {
                    case 1 -> owner.openAppointmentDetails(promptData);

                    case 2 -> {
                        PromptActionInput input = new PromptActionInput(4, promptData.getPromptId());
                        PromptContainer.INSTANCE.sendPromptActionToServer(input);
                        // Passes the prompt itself and trailing value 96 to the fragment's static
                        // launcher.
                        HomeFragment.launchIxsaVikScreen(owner, false, true, true,
                                promptData, false, false, 96);
                    }

                    case 3 -> {
                        PromptActionInput input = new PromptActionInput(4, promptData.getPromptId());
                        PromptContainer.INSTANCE.sendPromptActionToServer(input);
                        owner.openEditProcedure(promptData);
                    }

                    case 4 -> {
                        PromptActionInput input = new PromptActionInput(4, promptData.getPromptId());
                        PromptContainer.INSTANCE.sendPromptActionToServer(input);
                        HomeDashboardBinding binding = owner.binding;
                        Intrinsics.checkNotNull(binding);
                        // Posted to the scroll view, so it runs on the main thread after this
                        // click handler returns.
                        binding.scrollContent.post(new c3_2(owner, 3));
                    }

                    case 5 -> {
                        PromptActionInput input = new PromptActionInput(4, promptData.getPromptId());
                        PromptContainer.INSTANCE.sendPromptActionToServer(input);
                        owner.openLearnTab();
                    }

                    case 6 -> {
                        PromptActionInput input = new PromptActionInput(4, promptData.getPromptId());
                        PromptContainer.INSTANCE.sendPromptActionToServer(input);
                        owner.playPvVideo();
                    }
                }

                return;
            }
        }
    }
}
