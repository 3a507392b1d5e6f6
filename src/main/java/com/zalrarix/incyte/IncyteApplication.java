package com.zalrarix.incyte;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import io.realm.Realm;

/**
 * The Application: the one context the containers and screens use, and where Realm starts.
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
