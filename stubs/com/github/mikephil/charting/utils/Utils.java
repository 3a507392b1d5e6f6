package com.github.mikephil.charting.utils;

import android.content.res.Resources;

/** Stands in for MPAndroidChart's Utils (not served here): dp to pixels by the screen density. */
public abstract class Utils {
    public static float convertDpToPixel(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
