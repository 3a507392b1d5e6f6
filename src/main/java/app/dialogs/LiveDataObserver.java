/*
 * Lets a UnaryFunction act as an androidx Observer, so each value a LiveData delivers through
 * onChanged reaches that function as is, null included. The observerId given at construction only
 * selects a branch of the switch. Every branch, including the default for ids outside 0 to 24,
 * makes the same apply call with the same object, so instances with different ids behave alike.
 */
package app.dialogs;

import androidx.lifecycle.Observer;

import app.functions.UnaryFunction;

// Forwards every observed value to the wrapped function.
public final class LiveDataObserver implements Observer {
    /**
     * Tells instances apart but does not change which function runs or what it receives.
     */
    public final int observerId;
    public final UnaryFunction target;

    /**
     * The function must not be null, since onChanged calls apply on it without a check.
     */
    public LiveDataObserver(UnaryFunction unaryFunction, int observerId) {
        this.observerId = observerId;
        this.target = unaryFunction;
    }

    @Override
    public final void onChanged(Object obj) {
        int id = this.observerId;
        UnaryFunction unaryFunction = this.target;
        // Each case returns straight after apply, so the function is called exactly once per
        // change.
        switch (id) {
            case 0:
                unaryFunction.apply(obj);
                return;
            case 1:
                unaryFunction.apply(obj);
                return;
            case 2:
                unaryFunction.apply(obj);
                return;
            case 3:
                unaryFunction.apply(obj);
                return;
            case 4:
                unaryFunction.apply(obj);
                return;
            case 5:
                unaryFunction.apply(obj);
                return;
            case 6:
                unaryFunction.apply(obj);
                return;
            case 7:
                unaryFunction.apply(obj);
                return;
            case 8:
                unaryFunction.apply(obj);
                return;
            case 9:
                unaryFunction.apply(obj);
                return;
            case 10:
                unaryFunction.apply(obj);
                return;
            case 11:
                unaryFunction.apply(obj);
                return;
            case 12:
                unaryFunction.apply(obj);
                return;
            case 13:
                unaryFunction.apply(obj);
                return;
            case 14:
                unaryFunction.apply(obj);
                return;
            case 15:
                unaryFunction.apply(obj);
                return;
            case 16:
                unaryFunction.apply(obj);
                return;
            case 17:
                unaryFunction.apply(obj);
                return;
            case 18:
                unaryFunction.apply(obj);
                return;
            case 19:
                unaryFunction.apply(obj);
                return;
            case 20:
                unaryFunction.apply(obj);
                return;
            case 21:
                unaryFunction.apply(obj);
                return;
            case 22:
                unaryFunction.apply(obj);
                return;
            case 23:
                unaryFunction.apply(obj);
                return;
            case 24:
                unaryFunction.apply(obj);
                return;
            // Ids above 24 or below 0 land here and get the same call.
            default:
                unaryFunction.apply(obj);
                return;
        }
    }
}
