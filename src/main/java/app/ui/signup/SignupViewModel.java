package app.ui.signup;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;

/** Holds data shared across all signup flow pages. */
public final class SignupViewModel extends ViewModel {
    /**
     * Factory numbers need not match step numbers, because modes 0 to 4 all create the same kind
     * of empty MutableLiveData.
     */
    public final Lazy stepZeroState = LazyKt.lazy(ViewModelFactories.factoryOne);
    public final Lazy stepOneState = LazyKt.lazy(ViewModelFactories.factoryTwo);
    public final Lazy stepTwoState = LazyKt.lazy(ViewModelFactories.factoryZero);
    public final Lazy stepThreeState = LazyKt.lazy(ViewModelFactories.factoryFour);
    public final Lazy stepFourState = LazyKt.lazy(ViewModelFactories.factoryThree);

    public final MutableLiveData termsAccepted = new MutableLiveData(Boolean.FALSE);
    /**
     * This is the same object as termsAccepted, not a copy; agreementCheckedLive likewise shares
     * agreementChecked.
     */
    public final MutableLiveData termsAcceptedLive = termsAccepted;
    public final MutableLiveData agreementChecked = new MutableLiveData(Boolean.FALSE);
    public final MutableLiveData agreementCheckedLive = agreementChecked;
}
