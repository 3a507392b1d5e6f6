/*
 * Runs one of sixteen click actions, chosen by h, on the two objects captured in i and j. Each
 * case casts i and j to the types that branch expects, so the pair passed to the constructor must
 * match the action number, or the click throws ClassCastException. Many branches only hand the
 * clicked item to an adapter listener and do nothing when that listener is null. The others
 * validate form input, show errors or dialogs, save data or move to another screen. The three
 * final fields set at construction are the only state the class keeps; a few branches also read or
 * write static flags on SplashActivity.
 */
package com.amplifyframework.devmenu;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.widget.j3_2;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.incyte.voicesofmpn.R;
import com.zalrarix.incyte.IncyteApplication;
import com.zalrarix.incyte.containers.user.UserAuthContainer;
import com.zalrarix.incyte.models.ActivityByUser;
import com.zalrarix.incyte.models.AppointmentModel;
import com.zalrarix.incyte.models.ArticleData;
import com.zalrarix.incyte.models.Category;
import com.zalrarix.incyte.models.ForgotPasswordModel;
import com.zalrarix.incyte.models.HistoryDateModel;
import com.zalrarix.incyte.models.MeditationData;
import com.zalrarix.incyte.models.UserNoteModel;
import com.zalrarix.incyte.models.UserSymptom;
import com.zalrarix.incyte.ui.SplashActivity;
import com.zalrarix.incyte.ui.article.DetailArticleActivity;
import com.zalrarix.incyte.ui.ixsaVikScreens.CreateIxsaVikActivity;
import com.zalrarix.incyte.ui.home.HomeActivity;
import com.zalrarix.incyte.ui.login.PinEntryActivity;
import com.zalrarix.incyte.ui.loginAccount.ForgotPasswordActivity;
import com.zalrarix.incyte.ui.procedure.CreateOrEditProcedureActivity;

import app.activities.SymptomFilterSheet;
import app.activitygoals.ActivityGoalsAdapter;
import app.actions.AppointmentAdapter;
import app.binding.CreateIxsaVikBinding;
import app.binding.SettingsBinding;
import app.callbacks.DispatchFunction;
import app.colors.ContextColors;
import app.createpin.CreatePinFragment;
import app.createpin.HomeNavigationContinuation;
import app.dialog.TrackingReminderDialogFragment;
import app.history.HistoryAdapter;
import app.learn.ArticleFeedFragment;
import app.login.PinEntryBinding;
import app.meditation.MeditationAdapter;
import app.model.Analytics;
import learn.ArticleFeedAdapter;
import learn.CategoryAdapter;
import app.notes.NoteListAdapter;
import app.procedure.ProcedureAction;
import com.google.android.material.snackbar.Snackbar;
import app.util.ViewUtils;

import java.util.Arrays;
import java.util.Locale;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;


/**
 * Click listener shared by several screens; the action to run is selected by {@link #h}
 * and works on the two captured objects {@link #i} and {@link #j}.
 */
public final class b_2 implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Values 1 to 15 have their own branch, and any other value
     * falls through to the note list branch.
     */
    public final int h;
    /**
     * First captured object. Its type depends on h: a binding, adapter, activity, fragment, sheet
     * or URL string.
     */
    public final Object i;
    /**
     * Second captured object, usually the clicked item or the target of the action. Its type also
     * depends on h.
     */
    public final Object j;

    /**
     * Each switch case casts first and second without checking, so the caller must pass the
     * objects that the chosen action expects.
     */
    public b_2(int action, Object first, Object second) {
        h = action;
        i = first;
        j = second;
    }

    @Override
    public final void onClick(View view) {
        Object first = this.i;
        Object second = this.j;
        switch (this.h) {
            case 1:
                {
                    SettingsBinding binding = (SettingsBinding) first;
                    TrackingReminderDialogFragment dialog = (TrackingReminderDialogFragment) second;
                    if (((SwitchMaterial) binding.switchTrackingReminder).isChecked()) {
                        // && binds tighter than ||, so the error shows when neither frequency is
                        // checked or neither channel is checked. For example, weekly on with
                        // mobile and email both off shows the snackbar and saves nothing.
                        if (!((MaterialRadioButton) binding.rbWeekly).isChecked()
                                && !((MaterialRadioButton) binding.rbMonthly).isChecked()
                                || !((SwitchMaterial) binding.switchMobile).isChecked()
                                && !((SwitchMaterial) binding.switchEmail).isChecked()) {
                            ConstraintLayout clTrackingReminder = (ConstraintLayout) binding.clTrackingReminder;
                            // A duration of -1 is Snackbar.LENGTH_SHORT.
                            Snackbar snackbar = Snackbar.make(clTrackingReminder,
                                    "You have to select frequency and reminder type", -1);
                            snackbar.setBackgroundTint(ContextColors.getColor(snackbar.getContext(), R.color.snackbar_color));
                            snackbar.show();
                        } else {
                            dialog.saveTrackingPreferences();
                        }
                    } else {
                        // With the reminder switch off, the preferences are saved without checking
                        // frequency or channel.
                        dialog.saveTrackingPreferences();
                    }
                    return;
                }
            case 2:
                {
                    ActivityGoalsAdapter adapter = (ActivityGoalsAdapter) first;
                    ActivityByUser userActivity = (ActivityByUser) second;
                    // A null listener makes the click a no-op. The same pattern repeats for
                    // history, meditation, note and symptom items.
                    f8.b_2 listener = adapter.listener;
                    if (listener != null) {
                        listener.m(userActivity);
                    }
                    return;
                }
            case 3:
                {
                    AppointmentAdapter adapter = (AppointmentAdapter) first;
                    AppointmentModel appointmentModel = (AppointmentModel) second;
                    f8.b_2 listener = adapter.listener;
                    if (listener != null) {
                        listener.m(appointmentModel);
                    }
                    return;
                }
            case 4:
                {
                    String videoUrl = (String) first;
                    Context context = (DetailArticleActivity) second;
                    // The event is logged before the video intent starts, so it is recorded even
                    // if launching the player fails.
                    Analytics.logEvent(Analytics.eventOf("action_name", "playVideoAction"));
                    Intent intent = new Intent("android.intent.action.VIEW");
                    Uri uri = Uri.parse(videoUrl);
                    intent.setDataAndType(uri, "video/*");
                    context.startActivity(intent);
                    return;
                }
            case 5:
                {
                    CreateIxsaVikActivity activity = (CreateIxsaVikActivity) first;
                    Integer ixsaVikId = (Integer) second;
                    CreateIxsaVikBinding binding = activity.binding;
                    View root = binding.root;
                    // The keyboard is hidden through the binding root before saving, whichever
                    // branch runs.
                    ViewUtils.hideKeyboard(root);
                    // In edit mode the ixsaVikId in j is not used. It is passed only when a new
                    // count is saved.
                    if (activity.isEditMode) {
                        activity.updateIxsaVik();
                    } else {
                        activity.saveIxsaVik(ixsaVikId);
                    }
                    return;
                }
            case 6:
                {
                    CreatePinFragment fragment = (CreatePinFragment) first;
                    j3_2 pinBinding = (j3_2) second;
                    // Here the keyboard is hidden through the clicked view, not a binding root.
                    ViewUtils.hideKeyboard(view);
                    boolean hasError;
                    // The checks run in a fixed order: zero on l, zero on k, l below 4, then k.
                    // Only the first failing check sets an error. l errors go on n and k errors go
                    // on m. For example, l at 5 and k at 2 pass the first three checks, fail the
                    // fourth and put the length message on m.
                    if (androidx.activity.b_2.c((TextInputEditText) fragment.binding.l) == 0) {
                        ((TextInputLayout) fragment.binding.n).setError(fragment.getString(R.string.pin_empty_validation));
                        hasError = true;
                    } else if (androidx.activity.b_2.c((TextInputEditText) fragment.binding.k) == 0) {
                        ((TextInputLayout) fragment.binding.m).setError(fragment.getString(R.string.pin_empty_validation));
                        hasError = true;
                    } else if (androidx.activity.b_2.c((TextInputEditText) fragment.binding.l) < 4) {
                        ((TextInputLayout) fragment.binding.n).setError(fragment.getString(R.string.pin_length_validation));
                        hasError = true;
                    } else if (androidx.activity.b_2.c((TextInputEditText) fragment.binding.k) >= 4) {
                        hasError = false;
                    } else {
                        ((TextInputLayout) fragment.binding.m).setError(fragment.getString(R.string.pin_length_validation));
                        hasError = true;
                    }
                    if (!hasError) {
                        boolean pinsMatch = true;
                        // The two fields are compared as strings only after both pass the checks
                        // above. A mismatch puts its error on m.
                        String pin = String.valueOf(((TextInputEditText) fragment.binding.l).getText());
                        if (!Intrinsics.areEqual(pin, String.valueOf(((TextInputEditText) fragment.binding.k).getText()))) {
                            ((TextInputLayout) fragment.binding.m).setError(fragment.getString(R.string.pin_mismatch));
                            pinsMatch = false;
                        }
                        if (pinsMatch) {
                            // The flag is cleared here, so the "PIN updated" snackbar shows once
                            // per change and not on later saves.
                            if (SplashActivity.isChangingPin) {
                                SplashActivity.isChangingPin = false;
                                Snackbar snackbar = Snackbar.make(fragment.requireView(),
                                        fragment.getString(R.string.pin_updated), -1);
                                snackbar.setBackgroundTint(
                                        IncyteApplication.getAppContext().getColor(R.color.snackbar_color));
                                snackbar.show();
                            }
                            // The saved value comes from the l field of the captured pinBinding,
                            // not from fragment.binding.
                            UserAuthContainer.INSTANCE.saveUserPinToRealm(String.valueOf(((TextInputEditText) pinBinding.l)
                                    .getText()));
                            // The reset request flag is cleared after saving and before the
                            // coroutine moves on.
                            SplashActivity.isPinResetRequested = false;
                            // The coroutine runs in the fragment's lifecycle scope, so it is
                            // cancelled if the fragment's lifecycle is destroyed before it
                            // finishes.
                            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE,
                                    CoroutineStart.DEFAULT, new HomeNavigationContinuation(pinBinding, fragment, null));
                        }
                    }
                    return;
                }
            case 7:
                {
                    HistoryAdapter adapter = (HistoryAdapter) first;
                    HistoryDateModel historyModel = (HistoryDateModel) second;
                    f8.b_2 listener = adapter.listener;
                    if (listener != null) {
                        listener.m(historyModel);
                    }
                    return;
                }
            case 8:
                {
                    ArticleFeedAdapter adapter = (ArticleFeedAdapter) first;
                    ArticleData article = (ArticleData) second;
                    // Here the adapter holds a Kotlin function instead of a listener object. It is
                    // called with the clicked article only when set.
                    kotlin.jvm.functions.Function1 listener = adapter.onItemClick;
                    if (listener != null) {
                        listener.invoke(article);
                    }
                    return;
                }
            case 9:
                {
                    CategoryAdapter adapter = (CategoryAdapter) first;
                    Category categoryModel = (Category) second;
                    kotlin.jvm.functions.Function1 listener = adapter.onItemClick;
                    if (listener != null) {
                        listener.invoke(categoryModel);
                    }
                    return;
                }
            case 10:
                {
                    ArticleFeedFragment fragment = (ArticleFeedFragment) first;
                    ArticleData article = (ArticleData) second;
                    // The feed fragment opens the article itself; no adapter callback is involved.
                    fragment.openArticle(article);
                    return;
                }
            case 11:
                {
                    PinEntryBinding pinBinding = (PinEntryBinding) first;
                    PinEntryActivity activity = (PinEntryActivity) second;
                    // The typed text is compared as a string with the stored PIN.
                    String userPin = UserAuthContainer.INSTANCE.getUserPin();
                    if (!Intrinsics.areEqual(String.valueOf(((TextInputEditText) pinBinding.pinEditText).getText()), userPin)) {
                        // With one attempt left, a wrong PIN clears the field error and shows an
                        // alert. The counter is not lowered, because the check below requires more
                        // than one. Repeated wrong entries keep showing the alert.
                        if (activity.remainingAttempts == 1) {
                            ((TextInputLayout) activity.binding.pinInputLayout).setError(null);
                            String message = activity.getString(R.string.too_many_failed_login_attempts);
                            String action = activity.getResources().getString(R.string.log_in);
                            ViewUtils.showAlertDialog(activity, message, action, null, new DispatchFunction(activity, 10), 9);
                        }
                        int remainingAttempts = activity.remainingAttempts;
                        // For example, 3 attempts left and a wrong PIN give 2, and the error is
                        // formatted with 2. The next wrong entry gives 1.
                        if (remainingAttempts > 1) {
                            activity.remainingAttempts = remainingAttempts - 1;
                            TextInputLayout pinInputLayout = (TextInputLayout) activity.binding.pinInputLayout;
                            String format = activity.getString(R.string.invalid_pin_attempt);
                            // Arrays.copyOf on a one-element array gives an equal array, which
                            // serves as the single format argument.
                            String error = String.format(format,
                                    Arrays.copyOf(new Object[]{Integer.valueOf(activity.remainingAttempts)}, 1));
                            pinInputLayout.setError(error);
                        }
                    } else if (activity.isReauthentication) {
                        activity.finish();
                    } else {
                        activity.navigateTo(HomeActivity.class);
                    }
                    return;
                }
            case 12:
                {
                    ForgotPasswordActivity activity = (ForgotPasswordActivity) first;
                    android.support.v4.media.b_2 formBinding = (android.support.v4.media.b_2) second;
                    boolean isValid;
                    // The email must pass both checks. When the first check returns zero, the
                    // email check is skipped and isValid is false.
                    if (androidx.activity.b_2.c((TextInputEditText) activity.binding.d) > 0) {
                        isValid = ViewUtils.isValidEmail(String.valueOf(((TextInputEditText) activity.binding.d).getText()));
                    } else {
                        isValid = false;
                    }
                    if (isValid) {
                        // The progress overlay may be null, so it is shown only when present.
                        View progressView = activity.progressOverlay;
                        if (progressView != null) {
                            ViewUtils.show(progressView, 0);
                        }
                        // The request is built from the d field of the captured formBinding, while
                        // the checks above read activity.binding.
                        ForgotPasswordModel model = new ForgotPasswordModel(String.valueOf(((TextInputEditText) formBinding.d)
                                .getText()));
                        UserAuthContainer.INSTANCE.forgotPassword(model);
                        MaterialTextView toolBarActionText = (MaterialTextView) formBinding.f;
                        ViewUtils.hideKeyboard(toolBarActionText);
                    } else {
                        android.support.v4.media.b_2 binding = activity.binding;
                        // The errors mirror the checks in order: the required message when the
                        // first check returns zero, else the invalid email message. Both go on
                        // binding.e.
                        if (androidx.activity.b_2.c((TextInputEditText) binding.d) == 0) {
                            ((TextInputLayout) binding.e)
                                    .setError(activity.getResources().getString(R.string.field_required_validation));
                        } else if (!ViewUtils.isValidEmail(String.valueOf(((TextInputEditText) binding.d).getText()))) {
                            ((TextInputLayout) binding.e)
                                    .setError(activity.getResources().getString(R.string.invalid_email_validation));
                        }
                    }
                    return;
                }
            case 13:
                {
                    MeditationAdapter adapter = (MeditationAdapter) first;
                    MeditationData track = (MeditationData) second;
                    f8.b_2 listener = adapter.listener;
                    if (listener != null) {
                        listener.m(track);
                    }
                    return;
                }
            case 14:
                {
                    CreateOrEditProcedureActivity activity = (CreateOrEditProcedureActivity) first;
                    // The format string expects one argument: the procedure name.
                    Object[] formatArgs = new Object[1];
                    String procedureName = (String) second;
                    String format = activity.getString(R.string.delete_procedure_message);
                    formatArgs[0] = procedureName.toLowerCase(Locale.ROOT);
                    String message = String.format(format, Arrays.copyOf(formatArgs, 1));
                    String deleteAction = activity.getResources().getString(R.string.delete_action);
                    String keepEditing = activity.getResources().getString(R.string.keep_editing);
                    // The dialog shows delete and keep-editing buttons and passes a
                    // ProcedureAction built from the activity.
                    ViewUtils.showAlertDialog(activity, message, deleteAction, keepEditing,
                            new ProcedureAction(activity, 4), 1);
                    return;
                }
            case 15:
                {
                    SymptomFilterSheet sheet = (SymptomFilterSheet) first;
                    UserSymptom userSymptom = (UserSymptom) second;
                    // The symptom is passed on only when a view came with the click, but the
                    // sheet's dialog is dismissed in every case.
                    if (view != null) {
                        f8.b_2 listener = (f8.b_2) sheet.dataSource;
                        if (listener != null) {
                            listener.m(userSymptom);
                        }
                    }
                    // requireDialog throws IllegalStateException if the sheet has no dialog at
                    // this point.
                    sheet.requireDialog().dismiss();
                    return;
                }
            default:
                {
                    // Any h outside 1 to 15, including 0 and negative values, reaches this branch,
                    // so i and j must then be a NoteListAdapter and a UserNoteModel.
                    NoteListAdapter adapter = (NoteListAdapter) first;
                    UserNoteModel userNoteModel = (UserNoteModel) second;
                    f8.b_2 listener = adapter.listener;
                    if (listener != null) {
                        listener.m(userNoteModel);
                    }
                    return;
                }
        }
    }
}
