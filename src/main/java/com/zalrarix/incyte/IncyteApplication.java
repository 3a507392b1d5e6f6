package com.zalrarix.incyte;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.amplifyframework.AmplifyException;
import com.amplifyframework.analytics.pinpoint.AWSPinpointAnalyticsPlugin;
import com.amplifyframework.core.Amplify;
import com.amplifyframework.core.AmplifyConfiguration;

import org.json.JSONObject;

import io.realm.Realm;

/**
 * The Application: the one context the containers and screens use, and where Realm and Amplify's
 * analytics start.
 */
public class IncyteApplication extends Application {
    public static IncyteApplication networkSettings;
    public static IncyteApplication instance;
    public static Context appContext;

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
        try {
            Amplify.addPlugin(new AWSPinpointAnalyticsPlugin());
            Amplify.configure(AmplifyConfiguration.fromJson(new JSONObject()), this);
        } catch (AmplifyException e) {
            Log.e("IncyteApplication", "Amplify not configured", e);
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
