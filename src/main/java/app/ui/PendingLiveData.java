package app.ui;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.activities.SymptomLambda;
import app.dialogs.LiveDataObserver;
import app.runtime.RuntimeUtils;

import java.util.concurrent.atomic.AtomicBoolean;

public final class PendingLiveData<T> extends MutableLiveData<T> {
    public static final int VERSION;
    /**
     * Starts false, and setValue sets it to true before every delegated call.
     */
    public final AtomicBoolean pending = new AtomicBoolean(false);

    static {
        VERSION = 0;
    }

    @Override
    public final void observe(LifecycleOwner owner, Observer observer) {
        RuntimeUtils.checkParameterNotNull(owner, "owner");
        // Nothing is done here when observers are already active.
        if (hasActiveObservers()) {
        }
        // The given observer is never registered directly. It is wrapped together with this
        // instance first.
        SymptomLambda symptomLambda = new SymptomLambda(1, this, observer);
        super.observe(owner, new LiveDataObserver(symptomLambda, 25));
    }

    @Override
    public final void setValue(T obj) {
        this.pending.set(true);
        super.setValue(obj);
    }
}
