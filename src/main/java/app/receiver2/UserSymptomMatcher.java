/*
 * Serves as a removal test for UserSymptom entries. m casts its argument, and matches compares
 * that entry's getSymptomId with the held symptom's using ==, so names and other fields play no
 * part. Every mode takes the same path. UserSymptomUpdater wraps it in FunctionPredicate for
 * ArrayList.removeIf.
 */
package app.receiver2;

import com.zalrarix.incyte.models.UserSymptom;

public final class UserSymptomMatcher extends g8.i_2 implements f8.b_2 {
    public final int mode;
    /**
     * The reference symptom whose id each candidate is compared with.
     */
    public final UserSymptom symptom;

    public UserSymptomMatcher(UserSymptom userSymptom, int mode) {
        super(1);
        this.mode = mode;
        this.symptom = userSymptom;
    }

    public final Boolean matches(UserSymptom userSymptom) {
        UserSymptom userSymptom2 = this.symptom;
        switch (this.mode) {
            case 0:
                return userSymptom.getSymptomId() == userSymptom2.getSymptomId();
            case 1:
                return userSymptom.getSymptomId() == userSymptom2.getSymptomId();
            default:
                return userSymptom.getSymptomId() == userSymptom2.getSymptomId();
        }
    }

    @Override
    public final Object m(Object object) {
        switch (this.mode) {
            case 0:
                return this.matches((UserSymptom) object);
            case 1:
                return this.matches((UserSymptom) object);
            default:
                return this.matches((UserSymptom) object);
        }
    }
}
