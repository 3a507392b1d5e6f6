package app.ui.signup;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import w7.l_2;

/** Holds data shared across all signup flow pages. */
public final class SignupViewModel extends ViewModel {
    /**
     * Factory numbers need not match step numbers, because modes 0 to 4 all create the same kind
     * of empty MutableLiveData.
     */
    public final l_2 stepZeroState = new l_2(ViewModelFactories.factoryOne);
    public final l_2 stepOneState = new l_2(ViewModelFactories.factoryTwo);
    public final l_2 stepTwoState = new l_2(ViewModelFactories.factoryZero);
    public final l_2 stepThreeState = new l_2(ViewModelFactories.factoryFour);
    public final l_2 stepFourState = new l_2(ViewModelFactories.factoryThree);

    public final MutableLiveData termsAccepted = new MutableLiveData(Boolean.FALSE);
    /**
     * This is the same object as termsAccepted, not a copy; agreementCheckedLive likewise shares
     * agreementChecked.
     */
    public final MutableLiveData termsAcceptedLive = termsAccepted;
    public final MutableLiveData agreementChecked = new MutableLiveData(Boolean.FALSE);
    public final MutableLiveData agreementCheckedLive = agreementChecked;
}
