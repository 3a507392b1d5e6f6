/*
 * Supplies, as zero-argument callbacks, the two parts a ViewModelProvider needs from an activity.
 * Even kinds from 0 to 10 return the activity's default ViewModelProvider.Factory. Odd kinds from
 * 1 to 9, and every other value, return its ViewModelStore. Both come from the same owner, so a
 * view model created through such a pair belongs to that activity's store.
 */
package app.dialogs;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelLambda extends Lambda implements Function0 {
    /**
     * kind decides in invoke whether the callback yields the factory or the store.
     */
    public final int kind;
    public final ComponentActivity owner;

    public ViewModelLambda(ComponentActivity componentActivity, int kind) {
        super(0);
        this.kind = kind;
        this.owner = componentActivity;
    }

    /**
     * Every branch makes the same call, so the result depends only on owner; kind matters only in
     * invoke.
     */
    public final ViewModelProvider.Factory getFactory() {
        ComponentActivity componentActivity = this.owner;
        switch (this.kind) {
            case 0:
                return componentActivity.getDefaultViewModelProviderFactory();
            case 2:
                return componentActivity.getDefaultViewModelProviderFactory();
            case 4:
                return componentActivity.getDefaultViewModelProviderFactory();
            case 6:
                return componentActivity.getDefaultViewModelProviderFactory();
            case 8:
                return componentActivity.getDefaultViewModelProviderFactory();
            default:
                return componentActivity.getDefaultViewModelProviderFactory();
        }
    }

    @Override
    public final Object invoke() {
        // Values outside 0 to 10, including negative ones, take the default branch and return the
        // store, not the factory.
        switch (this.kind) {
            case 0:
                return getFactory();
            case 1:
                return getStore();
            case 2:
                return getFactory();
            case 3:
                return getStore();
            case 4:
                return getFactory();
            case 5:
                return getStore();
            case 6:
                return getFactory();
            case 7:
                return getStore();
            case 8:
                return getFactory();
            case 9:
                return getStore();
            case 10:
                return getFactory();
            default:
                return getStore();
        }
    }

    /**
     * checkNotNullExpressionValue throws if getViewModelStore returns null, so no null store is
     * passed on. As in getFactory, every branch gives the same result.
     */
    public final ViewModelStore getStore() {
        ComponentActivity componentActivity = this.owner;
        switch (this.kind) {
            case 1:
                ViewModelStore viewModelStore = componentActivity.getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
                return viewModelStore;
            case 3:
                ViewModelStore viewModelStore2 = componentActivity.getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore2, "viewModelStore");
                return viewModelStore2;
            case 5:
                ViewModelStore viewModelStore3 = componentActivity.getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore3, "viewModelStore");
                return viewModelStore3;
            case 7:
                ViewModelStore viewModelStore4 = componentActivity.getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore4, "viewModelStore");
                return viewModelStore4;
            case 9:
                ViewModelStore viewModelStore5 = componentActivity.getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore5, "viewModelStore");
                return viewModelStore5;
            default:
                ViewModelStore viewModelStore6 = componentActivity.getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore6, "viewModelStore");
                return viewModelStore6;
        }
    }
}
