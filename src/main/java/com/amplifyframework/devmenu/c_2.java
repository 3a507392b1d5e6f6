package com.amplifyframework.devmenu;

import android.view.View;

/**
 * Click listener for the dev menu main screen; {@link #h} selects which option is launched.
 */
public final class c_2 implements View.OnClickListener {
    /**
     * 0, 1 and 2 call f, g and e. Every other value calls h.
     */
    public final int h;

    public c_2(int option) {
        h = option;
    }

    @Override
    public final void onClick(View view) {
        switch (h) {
            case 0:
                DevMenuMainFragment.f(view);
                return;
            case 1:
                DevMenuMainFragment.g(view);
                return;
            case 2:
                DevMenuMainFragment.e(view);
                return;
            default:
                DevMenuMainFragment.h(view);
                return;
        }
    }
}
