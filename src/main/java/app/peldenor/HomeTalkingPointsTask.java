package app.peldenor;

import android.support.v4.media.b_2;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.incyte.voicesofmpn.R;
import com.zalrarix.incyte.ui.home.HomeActivity;

import app.coroutine.Continuation2;

import app.functions.BinaryFunction;

import app.notification.continuation.LambdaCoroutine;

import app.scope.TaskScope;

import app.util.ViewUtils;

import a8.a_2;

import w7.n_2;
import kotlin.Unit;

/**
 * Coroutine body that switches the home screen to tab 1. It sets the pager page, currentTab and
 * the navigation item in that order, then calls onTabChanged.
 */
public final class HomeTalkingPointsTask extends LambdaCoroutine implements BinaryFunction {

    public final HomeActivity activity;

    public HomeTalkingPointsTask(HomeActivity activity, Continuation2 continuation) {
        super(continuation);
        this.activity = activity;
    }

    @Override
    public  Object invokeSuspend(Object result) {
        a_2 suspended = a_2.COROUTINE_SUSPENDED;
        ViewUtils.throwOnFailure(result);

        b_2 binding = HomeTalkingPointsTask.this.activity.binding;
        if (binding != null) {
            ((ViewPager2) binding.g).setCurrentItem(1);
            // currentTab is stored before the navigation item is selected, so it already matches
            // the pager when the selection changes.
            HomeTalkingPointsTask.this.activity.currentTab = 1;
            // The binding is read and null-checked again after the pager change. A null binding at
            // either point throws.
            binding = HomeTalkingPointsTask.this.activity.binding;
            if (binding != null) {
                ((BottomNavigationView) binding.f).setSelectedItemId(R.id.btTalkingPoints);
                HomeTalkingPointsTask.this.activity.onTabChanged(1);
                return Unit.INSTANCE;
            } else {
                n_2.K2("binding");
                throw null;
            }
        } else {
            n_2.K2("binding");
            throw null;
        }
    }

    @Override
    public  Continuation2 create(Object value, Continuation2 continuation) {
        return new HomeTalkingPointsTask(HomeTalkingPointsTask.this.activity, continuation);
    }

    @Override
    public  Object apply(Object scope, Object continuation) {
        // Each call builds a new task and runs it to completion right away. The result is always
        // Unit.INSTANCE and never a suspension marker.
        HomeTalkingPointsTask task = (HomeTalkingPointsTask) this.create((TaskScope) scope, (Continuation2) continuation);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }
}
