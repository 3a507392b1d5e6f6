// Stand-in for Amplify's Pinpoint analytics plugin (aws-analytics-pinpoint), which is not served on
// Maven Central: an analytics plugin that sends nothing anywhere. The app only hands it events and
// global properties and reads none of them back, so it keeps nothing.
package com.amplifyframework.analytics.pinpoint;

import android.content.Context;

import com.amplifyframework.analytics.AnalyticsEventBehavior;
import com.amplifyframework.analytics.AnalyticsPlugin;
import com.amplifyframework.analytics.AnalyticsProperties;
import com.amplifyframework.analytics.UserProfile;

import org.json.JSONObject;

public final class AWSPinpointAnalyticsPlugin extends AnalyticsPlugin<Void> {
    @Override
    public String getPluginKey() {
        return "awsPinpointAnalyticsPlugin";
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
        return "stand-in";
    }

    @Override
    public void identifyUser(String userId, UserProfile profile) {
    }

    @Override
    public void disable() {
    }

    @Override
    public void enable() {
    }

    @Override
    public void recordEvent(String eventName) {
    }

    @Override
    public void recordEvent(AnalyticsEventBehavior analyticsEvent) {
    }

    @Override
    public void registerGlobalProperties(AnalyticsProperties properties) {
    }

    @Override
    public void unregisterGlobalProperties(String... propertyNames) {
    }

    @Override
    public void flushEvents() {
    }
}
