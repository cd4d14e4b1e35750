/*
 * Keeps at most one loaded app-open ad and tries to show it when the whole app comes to the
 * foreground. The constructor registers for activity callbacks, which track currentActivity, and
 * for process lifecycle events, which drive onStart. fetchAd requests an ad only while appOpenAd
 * is null, and the load callback stores the result there. onStart either hands the cached ad an
 * AppOpenCallback and the current activity, or starts a fetch. The static flags adsDisabled and
 * isShowingAd are shared across the app.
 */
package com.example.cricketlivescore.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.example.cricketlivescore.activities.SplashActivity;
import com.example.cricketlivescore.utility.CricketExpertApplication;

import app.ads.AdPrefs;
import app.ads.AppOpenCallback;
import d.e.b.a.a.m;
import d.e.b.a.a.u.a_2;
import d.e.b.a.d.m.p;
import d.e.b.a.g.a.aq;
import d.e.b.a.g.a.ar;
import d.e.b.a.g.a.bq;
import d.e.b.a.g.a.f50;
import d.e.b.a.g.a.hq;
import d.e.b.a.g.a.jt;
import d.e.b.a.g.a.kk;
import d.e.b.a.g.a.kt;
import d.e.b.a.g.a.qq;
import d.e.b.a.g.a.vr;
import d.e.b.a.g.a.yq;

public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

    /**
     * Null means nothing is cached. fetchAd skips any load while this is set, and onStart shows
     * only when it is set.
     */
    public a_2 appOpenAd = null;
    public a_2.a_3 loadCallback;
    public final CricketExpertApplication application;
    public static boolean adsDisabled = false;
    /**
     * Cleared whenever any activity is destroyed, not just the current one, so it can stay null
     * until another activity starts or resumes.
     */
    public Activity currentActivity;

    public static boolean isShowingAd = false;
    public static final String TAG = AppOpenManager.class.getSimpleName();
    public AdPrefs adConfig;

    public AppOpenManager(CricketExpertApplication application) {
        this.application = application;
        this.application.registerActivityLifecycleCallbacks(this);
        adConfig = new AdPrefs(application);
        // The process ON_START event fires when the app as a whole moves to the foreground, not on
        // each activity start, and that event runs onStart.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    public void fetchAd() {
        if (appOpenAd != null) {
            return;
        }

        Log.d(TAG, "fetchAd: ");
        // The callback is replaced on each fetch. A failed load only logs, so appOpenAd stays null
        // and the next onStart tries again.
        loadCallback =
                new a_2.a_3() {
                    @Override
                    public void a(m adError) {
                        Log.d(TAG, "onAdFailedToLoad: " + adError.b);
                    }

                    @Override
                    public void b(Object loaded) {
                        a_2 ad = (a_2) loaded;
                        Log.d(TAG, "onAdLoaded: ");
                        appOpenAd = ad;
                    }
                };

        // The ad unit id comes from the AdPrefs preferences under the key adm_app_open.
        String admAppOpenId = adConfig.prefs.getString("adm_app_open", "");
        jt requestBuilder = new jt();
        requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        kt request = new kt(requestBuilder);
        CricketExpertApplication context = this.application;
        a_2.a_3 callback = this.loadCallback;

        // Loads the app open ad for the configured ad unit
        p.j(context, "Context cannot be null.");
        p.j(admAppOpenId, "adUnitId cannot be null.");
        f50 adapterCreator = new f50();
        aq requestParcelFactory = aq.a;
        try {
            bq adSize = bq.m();
            yq clientApi = ar.a.c;
            clientApi.getClass();
            vr adLoader = (vr) new qq(clientApi, context, adSize, admAppOpenId, adapterCreator).d(context, false);
            hq orientation = new hq(1);
            // If no loader object is created, nothing is requested and the callback never runs.
            if (adLoader != null) {
                adLoader.n1(orientation);
                adLoader.K1(new kk(callback, admAppOpenId));
                adLoader.c0(requestParcelFactory.a(context, request));
            }
        } catch (RemoteException remoteException) {
            d.e.b.a.c.a_2.l3("#007 Could not call remote method.", remoteException);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // While adsDisabled is true, the method neither shows nor fetches, and it only logs.
        if (!adsDisabled) {
            Log.d(TAG, "showAdIfAvailable: ");
            if (!isShowingAd && appOpenAd != null) {
                Log.d(TAG, "Will show ad.");

                // The callback gets this manager and is attached before the ad is shown.
                AppOpenCallback fullScreenCallback = new AppOpenCallback(this);
                appOpenAd.a(fullScreenCallback);
                // On the splash screen the callback is still attached, but b is not called, so the
                // ad stays cached for a later start.
                if (!(currentActivity instanceof SplashActivity)) appOpenAd.b(currentActivity);
            } else {
                Log.d(TAG, "Can not show ad.");
                // This branch also runs while an ad is showing. In that case fetchAd returns at
                // once if appOpenAd is still set, so no second load starts.
                fetchAd();

            }
        }
        Log.d(TAG, "onStart");
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Updated on both start and resume so it refers to the latest visible activity.
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        currentActivity = null;
    }
}
