package app.views;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.YieldKt;

/** Hands kotlinx.coroutines' yield to the hand-written coroutine bodies, which call it with their continuation. */
public final class ViewBindings {

    private ViewBindings() {
    }

    /** Lets other coroutines run once; returns COROUTINE_SUSPENDED when the caller suspends. */
    public static Object yieldOnce(Continuation<? super Unit> continuation) {
        return YieldKt.yield(continuation);
    }
}
