package analytics;

import android.content.Context;

import com.amplifyframework.analytics.AnalyticsEventBehavior;
import com.amplifyframework.analytics.AnalyticsPlugin;
import com.amplifyframework.analytics.AnalyticsProperties;
import com.amplifyframework.analytics.UserProfile;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for Amplify's AWS Pinpoint analytics plugin, which is not served here: the events the
 * app records and the global properties it registers are kept in memory for the life of the
 * process instead of being sent to Pinpoint.
 */
public final class StandInAnalyticsPlugin extends AnalyticsPlugin<Void> {
    public static final List<AnalyticsEventBehavior> events = new ArrayList<>();
    public static final List<AnalyticsProperties> globalProperties = new ArrayList<>();
    private boolean enabled = true;

    @Override
    public String getPluginKey() {
        return "standInAnalytics";
    }

    @Override
    public void configure(JSONObject pluginConfiguration, Context context) {
    }

    @Override
    public Void getEscapeHatch() {
        return null;
    }

    @Override
    public String getVersion() {
        return "1.0";
    }

    @Override
    public void identifyUser(String userId, UserProfile profile) {
    }

    @Override
    public void disable() {
        enabled = false;
    }

    @Override
    public void enable() {
        enabled = true;
    }

    @Override
    public void recordEvent(String eventName) {
        recordEvent(com.amplifyframework.analytics.AnalyticsEvent.builder().name(eventName).build());
    }

    @Override
    public void recordEvent(AnalyticsEventBehavior event) {
        if (enabled) {
            events.add(event);
        }
    }

    @Override
    public void registerGlobalProperties(AnalyticsProperties properties) {
        globalProperties.add(properties);
    }

    @Override
    public void unregisterGlobalProperties(String... propertyNames) {
    }

    @Override
    public void flushEvents() {
    }
}
