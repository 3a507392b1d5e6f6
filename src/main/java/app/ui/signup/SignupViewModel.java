package app.ui.signup;

import androidx.lifecycle.a0_2;
import androidx.lifecycle.l0_2;

import kotlin.Lazy;
import kotlin.LazyKt;

/** Holds data shared across all signup flow pages. */
public final class SignupViewModel extends l0_2 {
    /**
     * Factory numbers need not match step numbers, because modes 0 to 4 all create the same kind
     * of empty a0_2.
     */
    public final Lazy stepZeroState = LazyKt.lazy(ViewModelFactories.factoryOne);
    public final Lazy stepOneState = LazyKt.lazy(ViewModelFactories.factoryTwo);
    public final Lazy stepTwoState = LazyKt.lazy(ViewModelFactories.factoryZero);
    public final Lazy stepThreeState = LazyKt.lazy(ViewModelFactories.factoryFour);
    public final Lazy stepFourState = LazyKt.lazy(ViewModelFactories.factoryThree);

    public final a0_2 termsAccepted = new a0_2(Boolean.FALSE);
    /**
     * This is the same object as termsAccepted, not a copy; agreementCheckedLive likewise shares
     * agreementChecked.
     */
    public final a0_2 termsAcceptedLive = termsAccepted;
    public final a0_2 agreementChecked = new a0_2(Boolean.FALSE);
    public final a0_2 agreementCheckedLive = agreementChecked;
}
