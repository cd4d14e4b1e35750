/*
 * Checks the app-open ad cycle through the AppOpenManager the app registered: an ad is fetched
 * when a screen comes to the front, shown on the next return from the background with isShowingAd
 * set during the show, replaced by a new ad after dismissal, and held back while the splash is
 * current. manager() finds the instance among the Application's lifecycle callbacks by reflection.
 * toBackground() waits until the process lifecycle drops to CREATED. watchShown() wraps the ad's
 * callback to record the flag.
 */
package com.example.cricketlivescore.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.example.cricketlivescore.activities.SplashActivity;
import com.example.cricketlivescore.activities.StartActivity;
import com.livescore.matchschedule.matchlive.AppHost;

import app.ads.AppOpenCallback;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import d.e.b.a.a.l;
import d.e.b.a.a.u.a_2;

@RunWith(RobolectricTestRunner.class)
public class AppOpenManagerTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        AppHost.useMainApi(AppHost.start());
    }

    @After
    public void tearDown() {
        AppHost.close();
    }

    /** The manager that the app's Application created and registered. */
    private AppOpenManager manager() {
        // Reads Application's private list of lifecycle callbacks; the first AppOpenManager in it
        // is returned.
        List<?> callbacks = ReflectionHelpers.getField(app, "mActivityLifecycleCallbacks");
        for (Object callback : callbacks) {
            if (callback instanceof AppOpenManager) {
                return (AppOpenManager) callback;
            }
        }
        throw new AssertionError("no AppOpenManager registered");
    }

    private static Lifecycle.State process() {
        return ProcessLifecycleOwner.get().getLifecycle().getCurrentState();
    }

    /** The app goes to the background: its screen stops and the process follows ~700 ms later. */
    private static void toBackground(ActivityController<?> screen) throws Exception {
        screen.pause().stop();
        // Passes only once the process lifecycle has stopped, not just the screen.
        assertTrue(AppHost.runUntil(() -> process() == Lifecycle.State.CREATED, 2000));
    }

    /** Watches the ad's full-screen callback that the manager set: true once it reports shown. */
    private static boolean[] watchShown(a_2 ad) {
        assertTrue("the manager took the ad up on coming to the front", ad.callback instanceof AppOpenCallback);
        // An array so that the anonymous class below can set it.
        boolean[] shownWhileFlagged = {false};
        l appCallback = ad.callback;
        ad.callback = new l() {
            @Override
            public void c() {
                appCallback.c();
                // Read after the manager's own callback has run, so it records the flag as the
                // manager left it.
                shownWhileFlagged[0] = AppOpenManager.isShowingAd;
            }

            @Override
            public void a() {
                // Forwarded unchanged so the manager still gets this call.
                appCallback.a();
            }
        };
        return shownWhileFlagged;
    }

    @Test
    public void appOpenAdIsFetchedOnComingToTheFrontAndShownNextTimeButNeverOverTheSplash() throws Exception {
        // Saves the app-open ID that the manager fetches its ad with.
        app.getSharedPreferences("ADS_PREFS", 0).edit().putString("adm_app_open", "stub-app-open").commit();
        AppOpenManager manager = manager();
        ActivityController<StartActivity> start = AppHost.launch(StartActivity.class, new Intent(app, StartActivity.class));
        assertTrue("fetched", AppHost.runUntil(() -> manager.appOpenAd != null, 2000));
        a_2 first = manager.appOpenAd;

        toBackground(start);
        // Back to the front: the ad fetched earlier is expected to be shown now, and a new one
        // fetched after it.
        start.restart().resume();
        boolean[] shown = watchShown(first);
        // A different, non-null ad means the first one was used and replaced.
        assertTrue(AppHost.runUntil(() -> manager.appOpenAd != first && manager.appOpenAd != null, 2000));
        assertTrue("shown with isShowingAd set", shown[0]);
        assertFalse("dismissed", AppOpenManager.isShowingAd);
        a_2 second = manager.appOpenAd;

        toBackground(start);
        // The splash becomes currentActivity, the case in which the held ad must stay unused.
        ActivityController<SplashActivity> splash = AppHost.launch(SplashActivity.class, new Intent(app, SplashActivity.class));
        assertSame(splash.get(), manager.currentActivity);
        boolean[] overSplash = watchShown(second);
        // Gives the manager time to show; the same ad object still being held afterwards shows
        // that it was not used.
        AppHost.run(500);
        assertFalse("never over the splash", overSplash[0]);
        assertSame(second, manager.appOpenAd);
    }
}
