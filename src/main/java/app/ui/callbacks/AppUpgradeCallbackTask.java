/*
 * Runs a wrapped zero-argument callback, and mode decides how its result becomes the return value
 * of b. Modes 0 and 1 discard the result. Mode 2 unwraps a WrapperType. Any other mode hands the
 * result, as an Iterable, to x7.o_2.a4.
 */
package app.ui.callbacks;

import app.functions.a_2;

import g8.i_2;

import kotlin.Unit;

import wrapper.Wrapped;
import wrapper.WrapperType;

// Zero-argument callbacks selected by mode.
public final class AppUpgradeCallbackTask extends i_2 implements a_2 {
    public final int mode;
    public final a_2 callback;

    /**
     * super(0) passes 0 to i_2, matching b taking no arguments; PageEnabledObserver, whose m takes
     * one argument, passes 1.
     */
    public AppUpgradeCallbackTask(a_2 callback, int i) {
        super(0);
        this.mode = i;
        this.callback = callback;
    }

    @Override
    public final Object b() {
        Unit unit = Unit.INSTANCE;
        // Modes 0 and 1 call callback, drop its result and return Unit.INSTANCE.
        switch (this.mode) {
            case 0:
                switch (this.mode) {
                    case 0:
                        this.callback.b();
                        break;
                    default:
                        this.callback.b();
                        break;
                }
                return unit;
            case 1:
                switch (this.mode) {
                    case 0:
                        this.callback.b();
                        break;
                    default:
                        this.callback.b();
                        break;
                }
                return unit;
            case 2:
                // Mode 2 needs callback.b() to return a Wrapped; a WrapperType is replaced by its
                // unwrap() value, and any other Wrapped is returned as it is.
                Wrapped result = (Wrapped) this.callback.b();
                return result instanceof WrapperType ? ((WrapperType) result).unwrap() : result;
            default:
                // The callback must return an Iterable here, or the cast throws
                // ClassCastException.
                return x7.o_2.a4((Iterable) this.callback.b());
        }
    }
}
