package app.charts;

/**
 * Shared object the chart and donut bindings read before they resolve their colours; reading any
 * of these fields only makes sure this class is initialised.
 */
public final class ChartDefaults {
    public static final Object INSTANCE = new Object();
    public static final Object lock = INSTANCE;
    public static final Object sharedObject = INSTANCE;

    private ChartDefaults() {
    }
}
