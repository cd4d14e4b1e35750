/*
 * Sets up process-wide state when the app starts: a static handle to itself, the private settings
 * file other code reads through that handle, and the app-open ad manager.
 */
package com.example.cricketlivescore.utility;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.example.cricketlivescore.ads.AppOpenManager;

/**
 * The app's Application. Holds the one instance and the app's private settings file.
 */
public class CricketExpertApplication extends Application {

    public static CricketExpertApplication instance;

    /**
     * The private "CRICKET_PREFS" file, set in onCreate.
     */
    public SharedPreferences sharedPreferences;

    /**
     * Returns the value onCreate stored; before onCreate has run it is null.
     */
    public static CricketExpertApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        sharedPreferences = getSharedPreferences("CRICKET_PREFS", Context.MODE_PRIVATE);
        // Registers itself for activity and process lifecycle events, which show the app-open ad.
        new AppOpenManager(this);
    }
}
