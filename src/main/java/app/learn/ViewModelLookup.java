/*
 * Supplies a ViewModelProvider.Factory or a ViewModelStore for a Fragment through b(), with mode
 * picking which. b() calls getDefaultFactory for even modes 0 to 10, getViewModelStore for odd
 * modes 1 to 11, and getDefaultFactory for any other value. Both helpers pass the fragment and a
 * fixed message to b_2, and every branch inside a helper is the same call, so mode only decides
 * which helper runs.
 */
package app.learn;

import androidx.activity.b_2;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import app.functions.a_2;
import g8.i_2;

// Even modes supply the activity's default factory, odd modes its view model store.
public final class ViewModelLookup extends i_2 implements a_2 {
    public final Fragment fragment;

    public final int mode;

    public ViewModelLookup(Fragment fragment, int mode) {
        super(0);

        this.mode = mode;
        this.fragment = fragment;
    }

    /**
     * The switch has no effect on the result. All seven branches call b_2.f with the same
     * arguments, so any mode, odd ones included, gets the same factory call.
     */
    public final ViewModelProvider.Factory getDefaultFactory() {
        switch (this.mode) {
            case 0:
                return b_2.f(this.fragment, "requireActivity().defaultViewModelProviderFactory");
            case 2:
                return b_2.f(this.fragment, "requireActivity().defaultViewModelProviderFactory");
            case 4:
                return b_2.f(this.fragment, "requireActivity().defaultViewModelProviderFactory");
            case 6:
                return b_2.f(this.fragment, "requireActivity().defaultViewModelProviderFactory");
            case 8:
                return b_2.f(this.fragment, "requireActivity().defaultViewModelProviderFactory");
            case 10:
                return b_2.f(this.fragment, "requireActivity().defaultViewModelProviderFactory");
            default:
                return b_2.f(this.fragment, "requireActivity().defaultViewModelProviderFactory");
        }
    }

    @Override
    public final Object b() {
        switch (mode) {
            case 0:
                return getDefaultFactory();
            case 1:
                return getViewModelStore();
            case 2:
                return getDefaultFactory();
            case 3:
                return getViewModelStore();
            case 4:
                return getDefaultFactory();
            case 5:
                return getViewModelStore();
            case 6:
                return getDefaultFactory();
            case 7:
                return getViewModelStore();
            case 8:
                return getDefaultFactory();
            case 9:
                return getViewModelStore();
            case 10:
                return getDefaultFactory();
            case 11:
                return getViewModelStore();
            default:
                return getDefaultFactory();
        }
    }

    /**
     * Like getDefaultFactory, every branch makes the same b_2.g call. The method is public, so a
     * caller with an even mode that calls it directly also gets a store.
     */
    public final ViewModelStore getViewModelStore() {
        switch (this.mode) {
            case 1:
                return b_2.g(this.fragment, "requireActivity().viewModelStore");
            case 3:
                return b_2.g(this.fragment, "requireActivity().viewModelStore");
            case 5:
                return b_2.g(this.fragment, "requireActivity().viewModelStore");
            case 7:
                return b_2.g(this.fragment, "requireActivity().viewModelStore");
            case 9:
                return b_2.g(this.fragment, "requireActivity().viewModelStore");
            default:
                return b_2.g(this.fragment, "requireActivity().viewModelStore");
        }
    }
}
