package androidx.viewbinding;

import android.view.View;
import android.view.ViewGroup;

/**
 * Stands in for androidx.viewbinding.ViewBindings (AndroidX view binding), which the registries
 * here do not serve: the same findChildViewById, which the screens' hand-written bindings use to
 * look a view up below the root they inflated.
 */
public class ViewBindings {
    private ViewBindings() {
    }

    /** The first view with the given id below rootView's direct children, or null. */
    public static <T extends View> T findChildViewById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup rootViewGroup = (ViewGroup) rootView;
        int childCount = rootViewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            T view = rootViewGroup.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }
}
