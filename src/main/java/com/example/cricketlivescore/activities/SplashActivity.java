/*
 * Runs the startup screen. It resets ad state, fetches remote settings with a zero minimum fetch
 * interval, and in the completion listener reads a splash-interstitial flag plus ad ids and click
 * counters into AdPrefs and AdManager. When the fetch succeeded, the flag is set and a network is
 * available, it loads and shows an interstitial and hands control to the ad callbacks. Every other
 * path calls checkNetworkAndProceed, which either shows a blocking retry dialog or runs
 * fetchHomeData. fetchHomeData posts SplashToStartRunnable after splashDelay whatever the server
 * answers.
 */
package com.example.cricketlivescore.activities;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.livescore.matchschedule.matchlive.R;

import app.ads.AdManager;
import app.ads.AdPrefs;
import app.ads.AdCallback;
import app.cricket.legacy.LegacyApiClient;
import app.cricket.model.ApiResponse;
import app.cricket.ui.BaseFragment;
import app.listeners.SplashAdListener;
import app.listeners.SplashCheckClickListener;
import app.listeners.SplashToStartRunnable;
import app.ui.BaseActivity;

import d.e.b.a.a.f_2;
import d.e.b.a.j.h_2;
import d.e.d.g_2;
import d.e.d.v.j_2;
import d.e.d.v.o;
import d.e.d.v.p;
import d.e.d.v.q.l;
import d.e.d.v.q.m;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashActivity extends BaseActivity {
    public static final int FIRST_PAGE = 0;
    /**
     * Replaced each time a home-data result arrives; it holds the delayed start of
     * SplashToStartRunnable.
     */
    public Handler handler;
    /**
     * Refreshed on every checkNetworkAndProceed call, so it reflects the most recent check rather
     * than the state at launch.
     */
    public boolean isNetworkAvailable;
    public AdPrefs prefManager;
    /**
     * Milliseconds, as postDelayed takes them: the next screen starts 3 seconds after the
     * home-data call answers or fails.
     */
    public int splashDelay = 3000;
    public String tag = SplashActivity.class.getSimpleName();

    /**
     * Static and given the activity explicitly, so the config callback, the ad callbacks and
     * SplashCheckClickListener can all call the same step. It either blocks on a retry dialog when
     * no network is active or goes straight to fetchHomeData.
     */
    public static void checkNetworkAndProceed(final SplashActivity splashActivity) {
        splashActivity.isNetworkAvailable = splashActivity.isNetworkConnected();
        if (!(splashActivity.isNetworkAvailable)) {
            Dialog dialog = new Dialog(splashActivity);
            // The feature must be requested before setContentView.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Only the dialog layout's own background shows.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Back presses and outside touches do not close the dialog, so the ok_rettry button is
            // the only way out of it.
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.connection_dlg);
            dialog.show();
            // The button is found on the dialog after setContentView and show, and its listener
            // receives both the activity and the dialog.
            dialog.findViewById(R.id.ok_rettry).setOnClickListener(new SplashCheckClickListener(splashActivity, dialog));
        } else {
            splashActivity.fetchHomeData();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Both flags are set before the layout is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);
        // Clears the shared AdManager instance field before any getInstance call made by this
        // screen.
        AdManager.instance = null;
        // Must exist before the config callback runs, because that callback writes through
        // prefManager.editor.
        prefManager = new AdPrefs(this);
        // Get Remote Config instance.
        g_2 firebaseApp = g_2.b();
        firebaseApp.a();
        j_2 mFirebaseRemoteConfig = firebaseApp.g.a(p.class).c();

        // Apply settings with a minimum fetch interval of zero.
        o.b_2 settingsBuilder = new o.b_2();
        settingsBuilder.a = 0L;
        o configSettings = new o(settingsBuilder, null);
        d.e.b.a.c.a_2.c(mFirebaseRemoteConfig.b, new d.e.d.v.a_2(mFirebaseRemoteConfig, configSettings));

        // Fetch and activate the remote values.
        l fetchHandler = mFirebaseRemoteConfig.f;
        // The interval passed to the fetch is read back from stored settings under
        // "minimum_fetch_interval_in_seconds", falling back to l.a when the key is absent.
        long minimumFetchInterval = fetchHandler.i.c.getLong("minimum_fetch_interval_in_seconds", l.a);
        // The listener added at the end receives the final task of the chain; task.l() is logged
        // as its success and decides whether any remote values are read.
        fetchHandler.g.b().f(fetchHandler.e, new d.e.d.v.q.d_2(fetchHandler, minimumFetchInterval))
                .m(d.e.d.v.b_2.a).n(mFirebaseRemoteConfig.b, new d.e.d.v.c_2(mFirebaseRemoteConfig))
                .b(new d.e.b.a.j.c_2<Boolean>() {
            @Override
            public void a(h_2<Boolean> task) {
                Log.d(SplashActivity.this.tag, "onComplete: task.isSuccessful: " + task.l());
                if (task.l()) {
                    // Read "interstitial_enable_splash" as a boolean: active values first, then defaults.
                    m parameterHandler = mFirebaseRemoteConfig.g;
                    String activeValue = m.d(parameterHandler.e, "interstitial_enable_splash");
                    // Starts true and stays true in only two cases: the active value matches m.a,
                    // or there is no such active match and the default value matches m.a. For
                    // example, an active value matching m.b gives false, and a missing default
                    // also gives false.
                    boolean showSplashInterstitial = true;
                    // break resolve leaves the block early, so the defaults lookup runs only when
                    // the active value is null or matches neither pattern.
                    resolve:
                    {
                        if (activeValue != null) {
                            if (m.a.matcher(activeValue).matches()) {
                                parameterHandler.a("interstitial_enable_splash", m.b(parameterHandler.e));
                                break resolve;
                            }
                            if (m.b.matcher(activeValue).matches()) {
                                parameterHandler.a("interstitial_enable_splash", m.b(parameterHandler.e));
                                showSplashInterstitial = false;
                                break resolve;
                            }
                        }
                        String defaultValue = m.d(parameterHandler.f, "interstitial_enable_splash");
                        if (defaultValue != null) {
                            if (!m.a.matcher(defaultValue).matches()) {
                                if (!m.b.matcher(defaultValue).matches()) {
                                    // A default that matches neither pattern also goes to m.e with
                                    // the key and "Boolean", and the flag ends false.
                                    m.e("interstitial_enable_splash", "Boolean");
                                }
                                showSplashInterstitial = false;
                            }
                        } else {
                            m.e("interstitial_enable_splash", "Boolean");
                            showSplashInterstitial = false;
                        }
                    }
                    // String ids are read with b(key) and counters with a(key); they are written
                    // to prefs below before any ad is loaded.
                    String nativeId = mFirebaseRemoteConfig.b("native_id");
                    String bannerId = mFirebaseRemoteConfig.b("banner_id");
                    String interstitialId = mFirebaseRemoteConfig.b("interstitial_id");
                    String appOpenId = mFirebaseRemoteConfig.b("app_open");
                    long clickGapModule = mFirebaseRemoteConfig.a("inters_click_gap_module");
                    long clickInitialValue = mFirebaseRemoteConfig.a("inters_click_initial_val");
                    long bottomTabGapModule = mFirebaseRemoteConfig.a("interstitial_bottom_tab_click_module");
                    long bottomTabInitialValue = mFirebaseRemoteConfig.a("interstitial_bottom_tab_click_initial_val");
                    // Each commit writes to prefs at once; "adm_interstitial" is read back a few
                    // steps later as the splash ad unit id.
                    SplashActivity.this.prefManager.editor.putString("adm_native", nativeId).commit();
                    SplashActivity.this.prefManager.editor.putString("adm_bannerid", bannerId).commit();
                    SplashActivity.this.prefManager.editor.putString("adm_interstitial", interstitialId).commit();
                    SplashActivity.this.prefManager.editor.putString("adm_app_open", appOpenId).commit();
                    // A remote gap of 0 is stored as 1, so this pref never holds 0 from this code:
                    // 0 becomes 1, while 3 stays 3.
                    if (clickGapModule == 0) {
                        SplashActivity.this.prefManager.editor.putLong("interstitial_click_count_gap_module", 1).commit();
                    } else {
                        SplashActivity.this.prefManager.editor.putLong("interstitial_click_count_gap_module", clickGapModule).commit();
                    }
                    if (bottomTabGapModule == 0) {
                        SplashActivity.this.prefManager.editor.putLong("interstitial_bottom_tab_gap_module", 1).commit();
                    } else {
                        SplashActivity.this.prefManager.editor.putLong("interstitial_bottom_tab_gap_module", bottomTabGapModule).commit();
                    }
                    // The starting counters are copied as-is with no zero guard, unlike the gap
                    // values above.
                    AdManager.getInstance().clickCount = clickInitialValue;
                    AdManager.getInstance().showCount = bottomTabInitialValue;
                    // Both callbacks are empty, so whatever this call does, it does not move the
                    // splash flow forward.
                    AdManager.getInstance().loadOrShowInterstitial(SplashActivity.this, false,
                            new AdCallback() {
                                @Override
                                public void onAdDismissed() {
                                }

                                @Override
                                public void onAdSkipped() {

                                }
                            });

                    // Only when a network is active and the flag ended true; the return below
                    // skips the checkNetworkAndProceed call at the end, leaving the next step to
                    // the load callbacks. The ad unit id falls back to an empty string if
                    // "adm_interstitial" was never stored.
                    if (AdManager.getInstance().isNetworkAvailable(SplashActivity.this) && showSplashInterstitial) {
                        f_2 adRequest = new f_2(new f_2.a_2());
                        d.e.b.a.a.y.a_2.a(SplashActivity.this,
                                SplashActivity.this.prefManager.prefs.getString("adm_interstitial", ""),
                                adRequest, new d.e.b.a.a.y.b_2() {
                                    @Override
                                    public void a(d.e.b.a.a.m loadAdError) {
                                        // A failed ad load must not stall startup, so it continues
                                        // as if no ad was wanted.
                                        SplashActivity.checkNetworkAndProceed(SplashActivity.this);
                                    }

                                    @Override
                                    public void b(Object loadedAd) {
                                        d.e.b.a.a.y.a_2 interstitialAd = (d.e.b.a.a.y.a_2) loadedAd;
                                        // The listener is registered before the ad can be shown;
                                        // once the ad is shown, this code does not call
                                        // checkNetworkAndProceed itself.
                                        interstitialAd.b(new SplashAdListener(SplashActivity.this));
                                        // Show the ad only while the app is at least started.
                                        if (ProcessLifecycleOwner.get().getLifecycle().getCurrentState().compareTo(Lifecycle.State.STARTED) >= 0) {
                                            interstitialAd.d(SplashActivity.this);
                                        } else {
                                            SplashActivity.checkNetworkAndProceed(SplashActivity.this);
                                        }

                                    }
                                });
                        return;
                    }
                } else {
                    // A failed fetch only logs and falls through to the same network check as the
                    // other paths.
                    Log.d(SplashActivity.this.tag, "onComplete: f");
                }
                // Reached when the fetch failed, the flag was false or no network was active.
                SplashActivity.checkNetworkAndProceed(SplashActivity.this);
            }
        });

    }

    /**
     * Sends a JSON body with "pname" and "page" 1 and enqueues it. Success, an empty or unusable
     * body and failure all end by posting SplashToStartRunnable after splashDelay; only a body
     * with at least one message also sets the BaseFragment URLs first. The try covers only
     * exceptions thrown while building or enqueueing the call.
     */
    public void fetchHomeData() {
        JsonObject request = new JsonObject();
        request.addProperty("pname", "com.example.cricketlivescore");
        request.addProperty("page", 1);
        try {
            Call<ApiResponse> call = LegacyApiClient.getApi().getCricketLive(request);
            call.enqueue(new Callback<ApiResponse>() {
                @Override
                public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                    if (response.isSuccessful()) {
                        if (response.body() != null && !response.body().messages.isEmpty()) {
                            ApiResponse model = response.body();
                            // Only a body whose messages list holds an entry gets here; an empty
                            // list moves on below like a body with no usable data.
                            BaseFragment.baseUrl = model.messages.get(0).link;
                            BaseFragment.playerImageUrl = "http://scores.example/ManagePlaying/PlayerImage/";
                            BaseFragment.teamImageUrl = "http://scores.example/ManagePlaying/TeamImages/";
                            // Retrofit delivers these callbacks on the main thread on Android, so
                            // this Handler posts to the main looper.
                            handler = new Handler();
                            handler.postDelayed(new SplashToStartRunnable(SplashActivity.this), splashDelay);
                            return;
                        }
                    }
                    // Move on even when the server sent no usable data.
                    handler = new Handler();
                    handler.postDelayed(new SplashToStartRunnable(SplashActivity.this), splashDelay);
                }

                @Override
                public void onFailure(Call<ApiResponse> call, Throwable t) {
                    // On a network failure the next screen still starts, using whatever
                    // BaseFragment.baseUrl already held.
                    handler = new Handler();
                    handler.postDelayed(new SplashToStartRunnable(SplashActivity.this), splashDelay);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public void onBackPressed() {
        // Sends the whole task to the background instead of finishing the splash, so back cannot
        // cut startup off halfway.
        moveTaskToBack(true);
    }

    public boolean isNetworkConnected() {
        // True whenever any network is active; it does not check that the server can actually be
        // reached.
        return ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo() != null;
    }
}
