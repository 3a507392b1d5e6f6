package j0;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * The short name the adapters' bindings use for ViewBindings.
 */
public final class g_2 {
    private g_2() {
    }

    /** ViewBindings.findChildViewById. */
    public static View x0(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
