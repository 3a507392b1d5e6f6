package app.ui.signup;

import androidx.lifecycle.a0_2;
import androidx.lifecycle.l0_2;

import w7.l_2;

/** Holds data shared across all signup flow pages. */
public final class SignupViewModel extends l0_2 {
    /**
     * Factory numbers need not match step numbers, because modes 0 to 4 all create the same kind
     * of empty a0_2.
     */
    public final l_2 stepZeroState = new l_2(ViewModelFactories.factoryOne);
    public final l_2 stepOneState = new l_2(ViewModelFactories.factoryTwo);
    public final l_2 stepTwoState = new l_2(ViewModelFactories.factoryZero);
    public final l_2 stepThreeState = new l_2(ViewModelFactories.factoryFour);
    public final l_2 stepFourState = new l_2(ViewModelFactories.factoryThree);

    public final a0_2 termsAccepted = new a0_2(Boolean.FALSE);
    /**
     * This is the same object as termsAccepted, not a copy; agreementCheckedLive likewise shares
     * agreementChecked.
     */
    public final a0_2 termsAcceptedLive = termsAccepted;
    public final a0_2 agreementChecked = new a0_2(Boolean.FALSE);
    public final a0_2 agreementCheckedLive = agreementChecked;
}
