/*
 * Two-argument callback for the symptom screen. h casts its arguments and calls onSymptomChanged,
 * which adds or removes the symptom in the view model's userSymptoms. It then calls
 * SymptomFragment.navigateNext whatever the flag is.
 */
package app.receiver2;

import com.zalrarix.incyte.models.UserSymptom;

import java.util.ArrayList;

import kotlin.Unit;

/**
 * Keeps the view model's userSymptoms in step with a symptom's checked state. Both modes do
 * the same thing apart from the mode numbers passed to the matcher and the predicate.
 */
public final class UserSymptomUpdater extends g8.i_2 implements f8.c_2 {
    public final int mode;
    public final SymptomFragment fragment;

    public UserSymptomUpdater(SymptomFragment symptomFragment, int mode) {
        super(2);
        this.mode = mode;
        this.fragment = symptomFragment;
    }

    public final void onSymptomChanged(UserSymptom userSymptom, boolean bl2) {
        SymptomFragment symptomFragment = this.fragment;
        switch (this.mode) {
            case 0:
                if (bl2) {
                    // No check for an existing entry is made here, unlike in UserActivityUpdater,
                    // so two true calls for symptom id 7 leave two entries with id 7.
                    symptomFragment.getViewModel().userSymptoms.add(userSymptom);
                } else {
                    ArrayList selectedSymptoms = symptomFragment.getViewModel().userSymptoms;
                    UserSymptomMatcher matcher = new UserSymptomMatcher(userSymptom, 1);
                    // Removal is by id and takes every matching entry, so one false call for id 7
                    // removes both of those entries.
                    selectedSymptoms.removeIf(new FunctionPredicate(matcher, 4));
                }
                SymptomFragment.navigateNext(symptomFragment);
                return;
            default:
                if (bl2) {
                    symptomFragment.getViewModel().userSymptoms.add(userSymptom);
                } else {
                    ArrayList selectedSymptoms = symptomFragment.getViewModel().userSymptoms;
                    UserSymptomMatcher matcher = new UserSymptomMatcher(userSymptom, 2);
                    selectedSymptoms.removeIf(new FunctionPredicate(matcher, 5));
                }
                SymptomFragment.navigateNext(symptomFragment);
                return;
        }
    }

    @Override
    public final Object h(Object object, Object object2) {
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            case 0:
                // A null flag fails when it is unboxed to boolean.
                this.onSymptomChanged((UserSymptom) object, (Boolean) object2);
                return unit;
            default:
                this.onSymptomChanged((UserSymptom) object, (Boolean) object2);
                return unit;
        }
    }
}
