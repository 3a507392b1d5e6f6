package app.colors;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * Colour lookups the screens make against a context.
 */
public final class ContextColors {
    private ContextColors() {
    }

    /** The colour of the given resource, resolved against the context's theme. */
    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }
}
