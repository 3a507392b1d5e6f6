package app.ui;

import androidx.lifecycle.a0_2;
import androidx.lifecycle.b0_2;
import androidx.lifecycle.s_2;

import app.activities.SymptomLambda;
import app.dialogs.LiveDataObserver;
import app.runtime.RuntimeUtils;

import java.util.concurrent.atomic.AtomicBoolean;

public final class PendingLiveData extends a0_2 {
    public static final int VERSION;
    /**
     * Starts false, and g sets it to true before every delegated call.
     */
    public final AtomicBoolean pending = new AtomicBoolean(false);

    static {
        VERSION = 0;
    }

    @Override
    public final void e(s_2 owner, b0_2 observer) {
        RuntimeUtils.checkParameterNotNull(owner, "owner");
        // Nothing is done here when observers are already active.
        if (c > 0) {
        }
        // The given observer is never registered directly. It is wrapped together with this
        // instance first.
        SymptomLambda symptomLambda = new SymptomLambda(1, this, observer);
        super.e(owner, new LiveDataObserver(symptomLambda, 25));
    }

    @Override
    public final void g(Object obj) {
        this.pending.set(true);
        super.g(obj);
    }
}
