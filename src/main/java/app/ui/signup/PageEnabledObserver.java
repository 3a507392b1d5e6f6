/*
 * Enables or disables the signup Next button from a Boolean, but only while the signup pager shows
 * the page tied to this observer's mode. Mode 0 acts on page index 2 and any other mode on page
 * index 3; on any other page the value is ignored. m forwards its argument to updateNextButton and
 * always returns Unit.INSTANCE.
 */
package app.ui.signup;

import kotlin.jvm.internal.Intrinsics;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.zalrarix.incyte.ui.createAccount.SignupActivity;

import f8.b_2;

import g8.i_2;

import app.binding.SignupBinding;

import kotlin.Unit;

public final class PageEnabledObserver extends i_2 implements b_2 {
    public final int mode;

    public final SignupActivity activity;

    public PageEnabledObserver(SignupActivity signupActivity, int i) {
        // super(1) passes 1 to i_2, matching m taking one argument.
        super(1);
        this.mode = i;
        this.activity = signupActivity;
    }

    @Override
    public final Object m(Object p1) {
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            case 0:
                // p1 is cast to Boolean, so any other argument type throws ClassCastException.
                updateNextButton((Boolean) p1);
                return unit;
            default:
                updateNextButton((Boolean) p1);
                return unit;
        }
    }

    public final void updateNextButton(Boolean enabled) {
        switch (this.mode) {
            case 0:
                SignupBinding signupBinding = activity.binding;
                // binding is a late-initialised property, so a value arriving before
                // SignupActivity sets it throws UninitializedPropertyAccessException.
                if (signupBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // For example, with the pager on page 2, a mode-0 observer that receives FALSE
                // disables the button, while a mode-1 observer ignores the same value.
                if (((ViewPager2) signupBinding.j).getCurrentItem() == 2) {
                    SignupBinding signupBinding2 = activity.binding;
                    if (signupBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    MaterialButton button = (MaterialButton) signupBinding2.c;
                    // A null value fails this check and throws, because setEnabled needs a
                    // primitive boolean.
                    Intrinsics.checkNotNullExpressionValue(enabled, "it");
                    button.setEnabled(enabled);
                    return;
                }
                return;
            default:
                SignupBinding activityBinding = activity.binding;
                if (activityBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                if (((ViewPager2) activityBinding.j).getCurrentItem() == 3) {
                    SignupBinding activityBinding2 = activity.binding;
                    if (activityBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    MaterialButton nextButton = (MaterialButton) activityBinding2.c;
                    Intrinsics.checkNotNullExpressionValue(enabled, "it");
                    nextButton.setEnabled(enabled);
                    return;
                }
                return;
        }
    }
}
