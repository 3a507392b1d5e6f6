/*
 * Supplies a ViewPager2 with fragments taken from a fixed list, one page per entry. The first
 * constructor takes the list and a kind value from the caller. The second always builds a kind-2
 * pager with a CreatePinInitialFragment followed by a CreatePinFragment.
 */
package app.actions;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.createpin.CreatePinFragment;
import app.createpin.CreatePinInitialFragment;
import app.dialog2.LoggingFragment;

import java.util.List;

public final class AppointmentPagerAdapter extends FragmentStateAdapter {
    public final int kind;
    public final List fragmentList;

    public AppointmentPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle, List list, int kind) {
        super(fragmentManager, lifecycle);
        this.kind = kind;
        Intrinsics.checkNotNullParameter(list, "fragmentList");
        this.fragmentList = list;
    }

    @Override
    public final Fragment createFragment(int position) {
        // The fragment object stored in the list is returned as is, so asking again for the same
        // position yields the same instance.
        return (Fragment) this.fragmentList.get(position);
    }

    @Override
    public final int getItemCount() {
        // Every kind returns the list size, so kind does not change the page count.
        switch (this.kind) {
            case 0:
                return this.fragmentList.size();
            case 1:
                return this.fragmentList.size();
            case 2:
                return this.fragmentList.size();
            case 3:
                return this.fragmentList.size();
            case 4:
                return this.fragmentList.size();
            default:
                return this.fragmentList.size();
        }
    }

    public AppointmentPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
        this.kind = 2;
        this.fragmentList = CollectionsKt.listOf(new LoggingFragment[]{new CreatePinInitialFragment(), new CreatePinFragment()});
    }
}
