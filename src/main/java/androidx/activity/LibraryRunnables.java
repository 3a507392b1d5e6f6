/*
 * A single Runnable runs one of many small tasks, picked in run() by the kind in h, each on the
 * object in i cast to the type that task expects. Kind 18 loops over a connection pool, closing
 * idle connections and sleeping until the next one is due. Other kinds settle a bottom sheet, hand
 * a pending value on, dispatch pause and stop lifecycle events, and step an auto-scroll that hands
 * this same instance on again. Still others reset fingerprint dialog text, deliver a result or an
 * error to listeners, and run a cache cleanup. h and i are set once in the constructor and are the
 * only state.
 */
package androidx.activity;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ProgressBar;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.j1_2;
import androidx.appcompat.widget.n_2;
import androidx.biometric.f0_2;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textview.MaterialTextView;
import com.incyte.voicesofmpn.R;

import e2.b0_2;
import e2.x_2;
import e2.z_2;

import hb.t_2;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.WeakHashMap;
import java.util.concurrent.TimeUnit;

import m0.p0_2;
import m0.y_2;

import okhttp3.o_2;

import app.binding.SignupBinding;
import app.meditation.MeditationPlayerDialog;

/**
 * The library Runnables that shared androidx.activity.c_2 with the meditation player's countdown
 * (its kind 17, which stays in c_2). Kept out of the build: they read private members of okhttp,
 * Material, AndroidX and Lottie classes that nothing in the app constructs.
 * Runnable whose task is chosen by h; i must be of the type the chosen case casts to, or a
 * ClassCastException is thrown.
 */
public final class LibraryRunnables implements Runnable {

    // Selects which task run() performs.
    public final int h;
    // The object the selected task works on.
    public final Object i;

    /**
     * The target comes first and the kind second, the reverse of the field order, so callers pass
     * (object, kind).
     */
    public LibraryRunnables(Object target, int kind) {
        this.h = kind;
        this.i = target;
    }

    // Evicts idle connections from the pool and waits until the next cleanup is due.
    private void a() {
        // Each pass scans the pool under its lock and ends in one of three ways: evict one
        // connection and rescan at once, wait for a computed time, or return when waitNanos comes
        // out as -1.
        while (true) {
            o_2 pool = (o_2) this.i;
            long nanoTime = System.nanoTime();
            za.b_2 longestIdleConnection = null;
            boolean evict = false;
            long waitNanos;
            synchronized (pool) {
                ArrayDeque arrayDeque = pool.d;
                Iterator it = arrayDeque.iterator();
                // Starting from Long.MIN_VALUE makes the first idle connection the longest idle
                // one, and longestIdleConnection stays null when none is idle.
                long longestIdleNanos = Long.MIN_VALUE;
                int idleCount = 0;
                int inUseCount = 0;
                while (it.hasNext()) {
                    za.b_2 connection = (za.b_2) it.next();
                    // pool.a(connection, now) above zero counts the connection as in use, so it is
                    // never an eviction candidate.
                    if (pool.a(connection, nanoTime) > 0) {
                        inUseCount++;
                    } else {
                        idleCount++;
                        // Idle time is measured from connection.o against the same nanoTime
                        // reading taken for the whole pass.
                        long idleNanos = nanoTime - connection.o;
                        if (idleNanos > longestIdleNanos) {
                            longestIdleConnection = connection;
                            longestIdleNanos = idleNanos;
                        }
                    }
                }
                waitNanos = pool.b;
                // Eviction happens when the longest idle time has reached the limit in pool.b, or
                // when there are more idle connections than pool.a allows. For example, with a
                // 5-minute limit and a connection idle for 2 minutes, the next branch waits the
                // remaining 3 minutes.
                if (longestIdleNanos >= waitNanos || idleCount > pool.a) {
                    arrayDeque.remove(longestIdleConnection);
                    evict = true;
                } else if (idleCount > 0) {
                    waitNanos -= longestIdleNanos;
                } else if (inUseCount <= 0) {
                    pool.f = false;
                    waitNanos = -1;
                }
            }
            // The evicted connection's e is passed to xa.c_2.d outside the lock. A wait of 0 makes
            // the loop rescan at once, in case more connections are due.
            if (evict) {
                xa.c_2.d(longestIdleConnection.e);
                waitNanos = 0;
            }
            if (waitNanos == -1) {
                return;
            }
            if (waitNanos > 0) {
                // Object.wait takes milliseconds plus a nanosecond remainder below one million.
                // For example, 2,500,000 ns becomes 2 ms and 500,000 ns. An interrupt is ignored
                // and only leads to the next scan.
                long waitMillis = waitNanos / 1000000;
                o_2 lock = (o_2) this.i;
                synchronized (lock) {
                    try {
                        lock.wait(waitMillis, (int) (waitNanos - (1000000 * waitMillis)));
                    } catch (InterruptedException ignored) {
                    }
                }
            }
        }
    }

    @Override
    public final void run() {
        int kind = this.h;
        // hasMessages is used only by kind 7. There it ends up true when the scroller's ramp-down
        // has run out, which stops the scroll.
        boolean hasMessages = true;
        switch (kind) {
            case 18: {
                a();
                break;
            }
            case 16:
                // Clears tracker.b. While the drag helper K still reports g() true, tracker.a is
                // called again with the stored state. Otherwise, if the behaviour's J equals 2, D
                // applies the stored state.
                b4.d_2 tracker = (b4.d_2) this.i;
                tracker.b = false;
                s0.d_2 settlingDragHelper = tracker.d.K;
                if (!(settlingDragHelper != null && settlingDragHelper.g())) {
                    BottomSheetBehavior bottomSheetBehavior = tracker.d;
                    if (bottomSheetBehavior.J == 2) {
                        bottomSheetBehavior.D(tracker.a);
                        break;
                    }
                } else {
                    tracker.a(tracker.a);
                    break;
                }
                break;
            case 10: {
                Object pendingValue;
                androidx.lifecycle.y_2 source = (androidx.lifecycle.y_2) this.i;
                // The pending value is taken and reset to the marker k_3 under the lock, so a
                // later posting starts from an empty slot. g delivers the value outside the lock.
                synchronized (source.a) {
                    pendingValue = source.f;
                    source.f = androidx.lifecycle.y_2.k_3;
                }
                androidx.lifecycle.y_2 target = (androidx.lifecycle.y_2) this.i;
                target.g(pendingValue);
                break;
            }
            case 11: {
                androidx.lifecycle.f0_2 lifecycleOwner = (androidx.lifecycle.f0_2) this.i;
                // ON_PAUSE is dispatched only when counter i is zero. ON_STOP follows only when h
                // is also zero and a pause was recorded in j, and k then records the stop.
                if (lifecycleOwner.i == 0) {
                    lifecycleOwner.j = true;
                    lifecycleOwner.m.f(androidx.lifecycle.k_2.ON_PAUSE);
                }
                if (lifecycleOwner.h == 0 && lifecycleOwner.j) {
                    lifecycleOwner.m.f(androidx.lifecycle.k_2.ON_STOP);
                    lifecycleOwner.k = true;
                    break;
                }
                break;
            }
            case 9: {
                b_2.x(this.i);
                SystemClock.uptimeMillis();
                throw null;
            }
            case 8: {
                s0.d_2 dragHelper = (s0.d_2) this.i;
                dragHelper.p(0);
                break;
            }
            case 7: {
                p0.c_2 scrollHelper = (p0.c_2) this.i;
                // Does nothing unless v is set. When t is set, the first run restarts the
                // scroller's timing: e and f become now, g is cleared to -1 and h is set to 0.5.
                if (scrollHelper.v) {
                    if (scrollHelper.t) {
                        scrollHelper.t = false;
                        p0.a_2 scroller = scrollHelper.h;
                        scroller.e = AnimationUtils.currentAnimationTimeMillis();
                        scroller.g = -1L;
                        scroller.f = scroller.e;
                        scroller.h = 0.5f;
                    }
                    p0.a_2 currentScroller = scrollHelper.h;
                    if (!(currentScroller.g > 0 && AnimationUtils.currentAnimationTimeMillis() > currentScroller.g + currentScroller.i)) {
                        hasMessages = false;
                    }
                    if (hasMessages || !scrollHelper.f()) {
                        scrollHelper.v = false;
                        break;
                    } else {
                        // When u is set, a single ACTION_CANCEL event (action 3) at the current
                        // time is sent to the view before scrolling starts, and u is cleared so it
                        // is sent only once.
                        if (scrollHelper.u) {
                            scrollHelper.u = false;
                            long uptimeMillis = SystemClock.uptimeMillis();
                            MotionEvent cancelEvent = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
                            scrollHelper.j.onTouchEvent(cancelEvent);
                            cancelEvent.recycle();
                        }
                        p0.a_2 activeScroller = scrollHelper.h;
                        if (activeScroller.f != 0) {
                            long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
                            float value = activeScroller.a(currentAnimationTimeMillis);
                            long elapsed = currentAnimationTimeMillis - activeScroller.f;
                            activeScroller.f = currentAnimationTimeMillis;
                            // The scale is 4v - 4v², a curve that peaks at 1 when v is 0.5 and
                            // falls to 0 at 0 and 1. For example, v = 0.25 gives 0.75. Then 16 ms
                            // elapsed with d = 2 scrolls by (int)(16 × 0.75 × 2) = 24.
                            float scale = (((-4.0f) * value) * value) + (4.0f * value);
                            int delta = (int) (elapsed * scale * activeScroller.d);
                            scrollHelper.x.scrollListBy(delta);
                            View view = scrollHelper.j;
                            WeakHashMap weakHashMap = p0_2.a;
                            // This same Runnable is handed to y_2.m with the view, so the next
                            // step can run. The steps stop once the ramp-down ends or
                            // scrollHelper.f() returns false.
                            y_2.m(view, this);
                            break;
                        } else {
                            // An f of zero means the scroller's timing was never set, so no
                            // elapsed time can be computed.
                            throw new RuntimeException("Cannot compute scroll delta before calling start()");
                        }
                    }
                } else {
                    break;
                }
            }
            case 5: {
                ((MotionLayout) this.i).u0.a();
                break;
            }
            // A null context leaves the dialog unchanged with a warning. Otherwise j is set to
            // state 1 and shown the touch-sensor prompt.
            case 4: {
                f0_2 fragment = (f0_2) this.i;
                Context context = fragment.getContext();
                if (context == null) {
                    Log.w("FingerprintFragment", "Not resetting the dialog. Context is null.");
                } else {
                    fragment.j.e(1);
                    fragment.j.d(context.getString(R.string.fingerprint_dialog_touch_sensor));
                }
                break;
            }
            case 3: {
                // The presenter call is skipped when either the menu view or its presenter is
                // null.
                ActionMenuView actionMenuView = ((Toolbar) this.i).h;
                if (actionMenuView != null) {
                    n_2 presenter = actionMenuView.A;
                    if (presenter != null) {
                        presenter.n();
                        break;
                    }
                }
                break;
            }
            case 2: {
                j1_2 view = (j1_2) this.i;
                view.t = null;
                view.drawableStateChanged();
                break;
            }
            case 1: {
                g.a_2 drawable = (g.a_2) this.i;
                drawable.a(true);
                drawable.invalidateSelf();
                break;
            }
            // Only the IllegalStateException with the exact "after onSaveInstanceState" message is
            // swallowed. Any other message is rethrown.
            case 0: {
                try {
                    h_2.access$001((h_2) this.i);
                    break;
                } catch (IllegalStateException e) {
                    if (!TextUtils.equals(e.getMessage(), "Can not perform this action after onSaveInstanceState")) {
                        throw e;
                    }
                }
                break;
            }
            // An Exception from the wrapped task is logged rather than thrown, so it does not
            // reach the caller of run(). Errors still propagate.
            case 15: {
                try {
                    ((Runnable) this.i).run();
                } catch (Exception e) {
                    Log.e(w7.n_2.q1("Executor"), "Background execution failure.", e);
                }
                break;
            }
            case 14: {
                // Does nothing until the task holds a result in d. A non-null value goes to the
                // success listeners in a. Otherwise the throwable in b goes to the failure
                // listeners, or is logged when there are none.
                if (((b0_2) this.i).d != null) {
                    z_2 result = ((b0_2) this.i).d;
                    Object value = result.a;
                    if (value != null) {
                        b0_2 task = (b0_2) this.i;
                        synchronized (task) {
                            // Listeners are copied before iterating, so a listener that adds or
                            // removes listeners during its callback does not disturb the loop.
                            Iterator it = new ArrayList(task.a).iterator();
                            while (it.hasNext()) {
                                ((x_2) it.next()).onResult(value);
                            }
                        }
                    } else {
                        b0_2 failedTask = (b0_2) this.i;
                        Throwable error = result.b;
                        synchronized (failedTask) {
                            ArrayList listeners = new ArrayList(failedTask.b);
                            if (listeners.isEmpty()) {
                                q2.b_2.c("Lottie encountered an error but no failure listener was added:", error);
                            } else {
                                Iterator it2 = listeners.iterator();
                                while (it2.hasNext()) {
                                    ((x_2) it2.next()).onResult(error);
                                }
                            }
                        }
                    }
                    break;
                }
                break;
            }
            case 13: {
                androidx.viewpager2.adapter.d_2 adapter = (androidx.viewpager2.adapter.d_2) this.i;
                adapter.g = false;
                adapter.c();
                break;
            }
            case 12: {
                ViewPager viewPager = (ViewPager) this.i;
                viewPager.setScrollState(0);
                viewPager.p();
                break;
            }
            // Handles every kind not listed above. Work runs only when u is set and v is not. A
            // failure in v() sets w. When h() is true, t() runs and s is reset to 0. A failure
            // there sets x and replaces q with a new t_2 around a new hb.f_2.
            default: {
                ya.g_2 cache = (ya.g_2) this.i;
                synchronized (cache) {
                    Object target = this.i;
                    if ((!((ya.g_2) target).u) | ((ya.g_2) target).v) {
                    } else {
                        try {
                            ((ya.g_2) target).v();
                        } catch (IOException ignored) {
                            ((ya.g_2) this.i).w = true;
                        }
                        try {
                            if (((ya.g_2) this.i).h()) {
                                ((ya.g_2) this.i).t();
                                ((ya.g_2) this.i).s = 0;
                            }
                        } catch (IOException ignored) {
                            ((ya.g_2) this.i).x = true;
                            ((ya.g_2) this.i).q = new t_2(new hb.f_2());
                        }
                    }
                }
            }
            break;
        }
    }
}
