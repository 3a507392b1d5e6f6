package app.actions;

import androidx.fragment.app.v0_2;
import androidx.lifecycle.m_2;
import androidx.viewpager2.adapter.d_2;

import app.createpin.CreatePinFragment;
import app.createpin.CreatePinInitialFragment;
import app.dialog2.LoggingFragment;

import java.util.List;

public final class AppointmentPagerAdapter extends d_2 {
    public final int kind;
    public final List fragmentList;

    public AppointmentPagerAdapter(v0_2 fragmentManager, m_2 lifecycle, List list, int kind) {
        super(fragmentManager, lifecycle);
        this.kind = kind;
        w7.n_2.A(list, "fragmentList");
        this.fragmentList = list;
    }

    @Override
    public final int getItemCount() {
        // Every kind returns the list size; kind does not change the count.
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

    public AppointmentPagerAdapter(v0_2 fragmentManager, m_2 lifecycle) {
        super(fragmentManager, lifecycle);
        this.kind = 2;
        // Fixed pair of pages; their order is the page order, with CreatePinInitialFragment first.
        this.fragmentList = w7.n_2.E1(new LoggingFragment[]{new CreatePinInitialFragment(), new CreatePinFragment()});
    }
}
