/*
 * Runs one of two actions tied to the login activity, chosen by mode, when b() is called. Mode 0
 * shows the activity's progress overlay if there is one. It then asks the shared UserContainer to
 * resend a verification email to the address typed in the email field. Any other mode opens the
 * signup screen and closes the login activity. b() runs the action and returns Kotlin's Unit in
 * both cases.
 */
package app.login.listeners;

import kotlin.jvm.internal.Intrinsics;
import android.content.Intent;
import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.zalrarix.incyte.containers.user.UserContainer;
import com.zalrarix.incyte.models.EmailForVerificationMail;
import com.zalrarix.incyte.ui.createAccount.SignupActivity;
import com.zalrarix.incyte.ui.loginAccount.LoginActivity;

import g8.i_2;

import databinding.FactOrFictionBinding;

import app.functions.a_2;

import app.util.ViewUtils;

import kotlin.Unit;

public final class ResendVerificationAction extends i_2 implements a_2 {
    public final LoginActivity activity;
    public final int mode;

    public ResendVerificationAction(LoginActivity loginActivity, int mode) {
        super(0);
        this.mode = mode;
        activity = loginActivity;
    }

    public final void performAction() {
        switch (this.mode) {
            case 0:
                // A null overlay is simply skipped, and the resend request still goes ahead.
                View loadingView = this.activity.progressOverlay;
                if (loadingView != null) {
                    // 0 is the value of View.VISIBLE.
                    ViewUtils.setVisibility(loadingView, 0);
                }
                UserContainer container = UserContainer.INSTANCE;
                FactOrFictionBinding activityBinding = this.activity.binding;
                if (activityBinding != null) {
                    // The email is sent as typed, with no emptiness or format check like the one
                    // the login click applies.
                    container.triggerResendVerificationEmail(new EmailForVerificationMail(String.valueOf(((TextInputEditText) activityBinding.emailEditText).getText())));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            default:
                Intent intent = new Intent(this.activity, SignupActivity.class);
                this.activity.startActivity(intent);
                // Finishing after starting signup removes the login screen, so Back from signup
                // does not return to it.
                this.activity.finish();
                return;
        }
    }

    @Override
    public final Object b() {
        Unit unit = Unit.INSTANCE;
        // Both branches are identical because performAction already switches on mode itself.
        switch (this.mode) {
            case 0:
                performAction();
                return unit;
            default:
                performAction();
                return unit;
        }
    }
}
