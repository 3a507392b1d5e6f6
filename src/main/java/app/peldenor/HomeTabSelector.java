/*
 * Zero-argument action bound to a HomeActivity, with kind choosing among three jobs. Kind 0
 * fetches the user feed when online and shows a no-internet dialog otherwise. Kind 1 opens
 * notifications. Any other kind brings the bottom navigation and the view pager in line with the
 * activity's currentTab. Callers go through invoke, which runs runAction and returns Unit. The
 * default kind needs the activity's binding to be set, or it throws
 * UninitializedPropertyAccessException.
 */
package app.peldenor;

import kotlin.jvm.internal.Intrinsics;
import android.support.v4.media.b_2;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.incyte.voicesofmpn.R;
import com.zalrarix.incyte.containers.learn.ArticleContainer;
import com.zalrarix.incyte.ui.home.HomeActivity;

import app.functions.ZeroArgAction;

import kotlin.jvm.internal.Lambda;

import app.util.ViewUtils;

import kotlin.Unit;

public final class HomeTabSelector extends Lambda<Object> implements ZeroArgAction {

    /**
     * The default kind reads this activity's binding and currentTab and calls its onTabChanged.
     * Kinds 0 and 1 pass the activity on to ViewUtils.
     */
    public final HomeActivity activity;
    /**
     * 0 fetches the feed, 1 opens notifications, and any other value syncs the tabs.
     */
    public final int kind;
    public final void runAction() {
        switch (kind) {
            case 0: {
                if (ViewUtils.isInternetAvailable()) {
                    ArticleContainer.INSTANCE.getUserFeedDetailsFromServer();
                } else {
                    // retries this same action once the dialog is confirmed
                    ViewUtils.showNoInternetDialog(activity, new HomeTabSelector(activity, 0));
                }
                break;
            }
            case 1:
                ViewUtils.openNotificationsActivity(activity);
                break;
            default:
                // Tabs 0 to 3 map to btHome, btTalkingPoints, btHistory and btLearn. For example,
                // currentTab 2 selects btHistory and then calls onTabChanged(2). Any other value
                // skips this whole chain.
                if (activity.currentTab == 0) {
                    b_2 binding = activity.binding;
                    if (binding != null) {
                        ((BottomNavigationView) binding.f).setSelectedItemId(R.id.btHome);
                        activity.onTabChanged(0);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else if (activity.currentTab == 1) {
                    b_2 binding = activity.binding;
                    if (binding != null) {
                        ((BottomNavigationView) binding.f).setSelectedItemId(R.id.btTalkingPoints);
                        activity.onTabChanged(1);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else if (activity.currentTab == 2) {
                    b_2 binding = activity.binding;
                    if (binding != null) {
                        ((BottomNavigationView) binding.f).setSelectedItemId(R.id.btHistory);
                        activity.onTabChanged(2);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else if (activity.currentTab == 3) {
                    b_2 binding = activity.binding;
                    if (binding != null) {
                        ((BottomNavigationView) binding.f).setSelectedItemId(R.id.btLearn);
                        activity.onTabChanged(3);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                // The pager moves after the navigation item is selected, and it moves for every
                // currentTab, so a value outside 0 to 3 still reaches setCurrentItem.
                b_2 binding = activity.binding;
                if (binding != null) {
                    ((ViewPager2) binding.g).setCurrentItem(activity.currentTab);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
        }
    }

    public HomeTabSelector(HomeActivity activity, int kind) {
        // Arity 0 for the Kotlin Lambda base, matching the zero-argument invoke.
        super(0);
        this.kind = kind;
        this.activity = activity;

    }

    @Override
    public final Object invoke() {
        var code = this.kind;
        Unit unit = Unit.INSTANCE;
        // Every kind runs the same method, and the switch inside runAction chooses the behaviour.
        // The result is always Unit.INSTANCE.
        switch (code) {
            case 0 -> runAction();
            case 1 -> runAction();
            default -> runAction();
        }

        return unit;
    }
}
