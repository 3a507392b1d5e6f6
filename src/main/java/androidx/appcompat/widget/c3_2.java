package androidx.appcompat.widget;

import app.binding.HomeDashboardBinding;
import app.peldenor.HomeFragment;

/**
 * Runnable posted to a view; the task is selected by {@link #b} and works on {@link #a}. Kind 3
 * scrolls the home dashboard to its fact-or-fiction cards.
 */
public final class c3_2 implements Runnable {
    public final Object a;
    public final int b;

    public c3_2(Object target, int kind) {
        a = target;
        b = kind;
    }

    @Override
    public final void run() {
        switch (this.b) {
            case 3:
                HomeDashboardBinding binding = ((HomeFragment) a).binding;
                binding.scrollContent.smoothScrollTo(0, binding.listFirst.getTop());
                return;
        }
    }
}
