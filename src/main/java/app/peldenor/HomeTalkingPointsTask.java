/*
 * Coroutine body that switches a HomeActivity to its talking points tab. It moves the view pager
 * to page 1, records 1 as currentTab, selects the btTalkingPoints navigation item and calls
 * onTabChanged(1). create makes a fresh task for the same activity with a new continuation, and
 * apply uses it to run the body once with Unit as input. The body never suspends: it finishes in a
 * single pass, or it throws when the activity's binding is unset.
 */
package app.peldenor;

import kotlin.jvm.internal.Intrinsics;
import android.support.v4.media.b_2;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.incyte.voicesofmpn.R;
import com.zalrarix.incyte.ui.home.HomeActivity;

import kotlin.coroutines.Continuation;

import app.functions.BinaryFunction;

import app.notification.continuation.LambdaCoroutine;

import kotlinx.coroutines.CoroutineScope;

import app.util.ViewUtils;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;

public final class HomeTalkingPointsTask extends LambdaCoroutine implements BinaryFunction {

    public final HomeActivity activity;

    public HomeTalkingPointsTask(HomeActivity activity, Continuation continuation) {
        super(continuation);
        this.activity = activity;
    }

    @Override
    public  Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ViewUtils.throwOnFailure(result);

        b_2 binding = HomeTalkingPointsTask.this.activity.binding;
        if (binding != null) {
            ((ViewPager2) binding.g).setCurrentItem(1);
            // currentTab is updated after the pager moves and before onTabChanged runs, so the
            // handler already sees 1.
            HomeTalkingPointsTask.this.activity.currentTab = 1;
            // The binding is read again before the navigation update. A null at either read throws
            // UninitializedPropertyAccessException, and the tab switch is left half done.
            binding = HomeTalkingPointsTask.this.activity.binding;
            if (binding != null) {
                ((BottomNavigationView) binding.f).setSelectedItemId(R.id.btTalkingPoints);
                HomeTalkingPointsTask.this.activity.onTabChanged(1);
                return Unit.INSTANCE;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    @Override
    public  Continuation create(Object value, Continuation continuation) {
        // Only the activity carries over to the new task, and the value argument is not used.
        return new HomeTalkingPointsTask(HomeTalkingPointsTask.this.activity, continuation);
    }

    @Override
    public  Object apply(Object scope, Object continuation) {
        // Each call builds a new task and runs it to completion right away. The result is always
        // Unit.INSTANCE and never a suspension marker.
        HomeTalkingPointsTask task = (HomeTalkingPointsTask) this.create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }
}
