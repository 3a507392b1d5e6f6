package com.zalrarix.incyte;

import app.ui.callbacks.AppLifecycleTracker;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.amplifyframework.AmplifyException;
import com.amplifyframework.core.Amplify;

import analytics.StandInAnalyticsPlugin;
import io.realm.Realm;

/**
 * The Application: the one context the containers and screens use, and where Realm starts.
 */
public class IncyteApplication extends Application {
    public static IncyteApplication networkSettings;
    public static IncyteApplication instance;
    public static Context appContext;
    private static boolean amplifyConfigured;

    public static Context getAppContext() {
        return appContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        networkSettings = this;
        instance = this;
        appContext = getApplicationContext();
        Realm.init(this);
        // Asks for the PIN when the app comes back from the background.
        registerActivityLifecycleCallbacks(new AppLifecycleTracker());
        // Amplify takes its plugins and configuration once per process.
        if (!amplifyConfigured) {
            try {
                Amplify.addPlugin(new StandInAnalyticsPlugin());
                Amplify.configure(this);
                amplifyConfigured = true;
            } catch (AmplifyException e) {
                throw new IllegalStateException("Amplify could not be configured", e);
            }
        }
    }

    public Context getContext() {
        return this;
    }

    public Context context() {
        return this;
    }

    /** The app's preferences, where settings such as the postponed update version are kept. */
    public SharedPreferences getEncryptedPreference() {
        return PreferenceManager.getDefaultSharedPreferences(this);
    }
}
