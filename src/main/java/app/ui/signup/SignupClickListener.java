/*
 * Mode picks what a click on the signup activity does: mode 0 goes back, mode 1 runs the primary
 * action for the current pager page, and any other mode opens the contact support sheet. In mode
 * 1, page 0 defers to the activity. Page 1 validates the passwords, stores the password and moves
 * to page 2. Page 2 needs the agreement checkbox before moving to page 3. Page 3 needs a
 * selection, stores it, shows the loader and creates the account from the five step values in the
 * shared SignupViewModel. Every step value must be stored before that last page submits.
 */
package app.ui.signup;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.w_2;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.incyte.voicesofmpn.R;
import com.zalrarix.incyte.containers.user.UserAuthContainer;
import com.zalrarix.incyte.models.SignUpModel;
import com.zalrarix.incyte.ui.createAccount.SignupActivity;

import app.binding.SignupBinding;
import app.dialogs.ContactSupportSheet;

import app.util.ViewUtils;


/** Handles the signup screen's button clicks. */
public final class SignupClickListener implements View.OnClickListener {
    public final int mode;

    public final SignupActivity activity;

    public SignupClickListener(SignupActivity signupActivity, int i) {
        this.mode = i;
        this.activity = signupActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                // Back handling goes to a static SignupActivity method that is given the activity.
                SignupActivity.onBackClick(activity);
                return;
            case 1: {
                /** Handles primary CTA based on currently displayed signup step. */
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // binding is late-initialised on the activity, so a click before it is set throws
                // UninitializedPropertyAccessException.
                SignupBinding signupBinding = activity.binding;
                if (signupBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The pager index decides the action: 0 first page, 1 password, 2 user agreement,
                // 3 selection; any other index makes the click do nothing.
                int currentItem = ((ViewPager2) signupBinding.j).getCurrentItem();
                if (currentItem == 0) {
                    activity.onFirstPageNext();
                    return;
                } else if (currentItem == 1) {
                    CreatePasswordFragment createPasswordFragment = activity.createPasswordFragment;
                    // Both validators run first so their field errors appear; their results are
                    // not read, and the checks below decide on their own whether to go on.
                    createPasswordFragment.validateConfirmPassword();
                    createPasswordFragment.validatePassword();

                    w_2 passwordBinding = createPasswordFragment.binding;
                    Intrinsics.checkNotNull(passwordBinding);
                    // z5 becomes true only when both fields d and c are non-blank and
                    // androidx.activity.b_2.c gives at least 8 for each; if either field is blank,
                    // z5 stays false and the click ends after the validators have run.
                    boolean z5 = false;
                    if (ViewUtils.isNonBlank(String.valueOf(((TextInputEditText) passwordBinding.d).getText()))) {
                        w_2 passwordBinding2 = createPasswordFragment.binding;
                        Intrinsics.checkNotNull(passwordBinding2);
                        if (ViewUtils.isNonBlank(String.valueOf(((TextInputEditText) passwordBinding2.c).getText()))) {
                            w_2 passwordBinding3 = createPasswordFragment.binding;
                            Intrinsics.checkNotNull(passwordBinding3);
                            if (androidx.activity.b_2.c((TextInputEditText) passwordBinding3.d) >= 8) {
                                w_2 passwordBinding4 = createPasswordFragment.binding;
                                Intrinsics.checkNotNull(passwordBinding4);
                                if (androidx.activity.b_2.c((TextInputEditText) passwordBinding4.c) >= 8) {
                                    z5 = true;
                                }
                            }
                        }
                    }
                    if (z5) {
                        w_2 passwordBinding5 = createPasswordFragment.binding;
                        Intrinsics.checkNotNull(passwordBinding5);
                        String obj = String.valueOf(((TextInputEditText) passwordBinding5.d).getText());
                        w_2 passwordBinding6 = createPasswordFragment.binding;
                        Intrinsics.checkNotNull(passwordBinding6);
                        // The comparison is String.equals, so it is exact and case-sensitive; on a
                        // match the text of d is stored and the pager moves to page 2, otherwise
                        // the mismatch error goes on layout f and the page stays.
                        if (obj.equals(String.valueOf(((TextInputEditText) passwordBinding6.c).getText()))) {
                            SignupViewModel signupViewModel = (SignupViewModel) createPasswordFragment.viewModel.getValue();
                            w_2 passwordBinding7 = createPasswordFragment.binding;
                            Intrinsics.checkNotNull(passwordBinding7);
                            String password = String.valueOf(((TextInputEditText) passwordBinding7.d).getText());
                            ((MutableLiveData) signupViewModel.stepThreeState.getValue()).setValue(password);
                            SignupActivity signupActivity2 = activity;
                            // Screen tracking is called before the page change.
                            signupActivity2.trackScreen("user_agreement_screen");
                            SignupBinding binding = signupActivity2.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ((ViewPager2) binding.j).setCurrentItem(2);
                            return;
                        } else {
                            w_2 passwordBinding8 = createPasswordFragment.binding;
                            Intrinsics.checkNotNull(passwordBinding8);
                            ((TextInputLayout) passwordBinding8.f).setError(createPasswordFragment.getString(R.string.password_not_same_validation));
                            return;
                        }
                    }
                    return;
                } else if (currentItem != 2) {
                    if (currentItem != 3) {
                        return;
                    }
                    ElvoTorFragment elvoTorFragment = activity.elvoTorFragment;
                    // With nothing selected, a short toast is shown and no account request is
                    // made.
                    if (elvoTorFragment.isNoneSelected()) {
                        Toast.makeText(activity, activity.getString(R.string.mpn_type_validation), 0).show();
                        return;
                    }
                    Number number = elvoTorFragment.selectedIndex;
                    // A null selectedIndex leaves stepFourState as it was, so the submit below
                    // relies on an earlier value and throws at checkNotNull if there is none.
                    if (number != null) {
                        int intValue = ((Number) number).intValue();
                        ((MutableLiveData) ((SignupViewModel) elvoTorFragment.viewModel.getValue()).stepFourState.getValue()).setValue(Integer.valueOf(intValue));
                    }
                    // The loader is shown before the account request starts; a null loader is
                    // simply skipped.
                    DialogFragment dialogFragment = activity.progressLoader;
                    if (dialogFragment != null) {
                        dialogFragment.show(activity.getSupportFragmentManager(), "BaseProgressLoader");
                    }
                    UserAuthContainer container = UserAuthContainer.INSTANCE;
                    // Values are read from the activity's SignupViewModel, while the fragments
                    // write to theirs through viewModel.getValue(), so both must be the same
                    // instance for the stored values to arrive here.
                    Object obj1 = ((MutableLiveData) activity.getViewModel().stepZeroState.getValue()).getValue();
                    Intrinsics.checkNotNull(obj1);
                    String str = (String) obj1;
                    Object obj2 = ((MutableLiveData) activity.getViewModel().stepOneState.getValue()).getValue();
                    Intrinsics.checkNotNull(obj2);
                    String str2 = (String) obj2;
                    Object obj3 = ((MutableLiveData) activity.getViewModel().stepTwoState.getValue()).getValue();
                    Intrinsics.checkNotNull(obj3);
                    String str3 = (String) obj3;
                    Object obj4 = ((MutableLiveData) activity.getViewModel().stepThreeState.getValue()).getValue();
                    Intrinsics.checkNotNull(obj4);
                    String str4 = (String) obj4;
                    Object obj5 = ((MutableLiveData) activity.getViewModel().stepFourState.getValue()).getValue();
                    Intrinsics.checkNotNull(obj5);
                    // The stored Number is passed as an int; for example, selectedIndex 2 becomes
                    // the last SignUpModel argument, 2.
                    container.createAccount(new SignUpModel(str, str2, str3, str4, ((Number) obj5).intValue()));
                    return;
                } else {
                    androidx.fragment.app.h_2 agreementBinding = activity.userAgreementFragment.binding;
                    Intrinsics.checkNotNull(agreementBinding);
                    // Page 2 moves on only when checkbox j of the agreement binding is checked;
                    // otherwise the user_agreement_validation toast is shown and the page stays.
                    if (((MaterialCheckBox) agreementBinding.j).isChecked()) {
                        SignupActivity signupActivity3 = activity;
                        signupActivity3.trackScreen("mpn_type_selection_screen");
                        SignupBinding signupBinding1 = signupActivity3.binding;
                        if (signupBinding1 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((ViewPager2) signupBinding1.j).setCurrentItem(3);
                        return;
                    }
                    Toast.makeText(activity, activity.getString(R.string.user_agreement_validation), 0).show();
                    return;
                }
            }
            default: {
                /** Opens the contact support sheet from onboarding help action. */
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The tag names the sheet in the fragment manager, so it can be found again by
                // that tag.
                new ContactSupportSheet().show(activity.getSupportFragmentManager(), "ContactSupportBottomSheet");
                return;
            }
        }
    }
}
