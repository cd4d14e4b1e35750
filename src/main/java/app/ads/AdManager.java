/*
 * Gates, loads and hands out a full-screen ad kept in interstitialAd, and loads native ads into
 * views the caller passes, using IDs and gaps stored in AdPrefs. getInstance shares one object, so
 * the held ad, the loading flag, the latest AdCallback and two call counters last across screens.
 * When nothing is held, loadOrShowInterstitial reports a skip and starts a load whose callback
 * stores the result. A later call passes the held ad to d(activity) when its counter is on the gap
 * and the process is at least STARTED, and reports a skip when the counter is off the gap. After
 * that ad's listener runs a(), the ad is dropped and the next load starts, so using and fetching
 * alternate.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.example.cricketlivescore.ads.AppOpenManager;
import com.google.android.gms.ads.nativead.NativeAdView;

import d.e.b.a.a.f_2;
import d.e.b.a.a.l;
import d.e.b.a.a.m;
import d.e.b.a.d.m.p;
import d.e.b.a.g.a.aq;
import d.e.b.a.g.a.ar;
import d.e.b.a.g.a.f50;
import d.e.b.a.g.a.j80;
import d.e.b.a.g.a.jt;
import d.e.b.a.g.a.kt;
import d.e.b.a.g.a.rp;
import d.e.b.a.g.a.rr;
import d.e.b.a.g.a.tt;
import d.e.b.a.g.a.uq;
import d.e.b.a.g.a.ut;
import d.e.b.a.g.a.yq;

public class AdManager {
    public static final String TAG = "a";
    /**
     * Each call replaces this, and the ad listener reads it later, so only the most recent caller
     * hears of a dismissal.
     */
    public AdCallback callback;
    public d.e.b.a.a.y.a_2 interstitialAd;
    /**
     * True from the start of a load until either method of the load callback runs; while it is
     * set, calls report a skip and start no second request.
     */
    public boolean loading = false;
    public static AdManager instance;
    /**
     * Counts calls with isBottom false that reached a held ad, and is checked against the click
     * gap pref to pick which of them use the ad.
     */
    public long clickCount = 0;
    /**
     * The same kind of counter for calls with isBottom true, checked against the bottom-tab gap
     * pref.
     */
    public long showCount = 0;

    /**
     * Creates the instance on first use and returns that same one afterwards, so the held ad and
     * the counters are shared by every caller.
     */
    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    public void loadOrShowInterstitial(final Activity activity, final boolean isBottom, AdCallback callback) {
        Log.d(TAG, "loadOrShowAdmInterstial: ");
        this.callback = callback;
        // The skip is reported before anything else, so a caller waiting on a callback is not left
        // hanging while offline or mid-load.
        if (loading || !isNetworkAvailable(activity)) {
            if (this.callback != null)
                this.callback.onAdSkipped();
            return;
        }

        // With nothing held, the caller goes on at once and a load starts in the background; the
        // loaded ad is only used by a later call.
        if (interstitialAd == null) {
            if (this.callback != null)
                this.callback.onAdSkipped();
            loading = true;
            AdPrefs adPrefs = new AdPrefs(activity);
            String full_screen_id = adPrefs.prefs.getString("adm_interstitial", "");
            f_2 adRequest = new f_2(new f_2.a_2());
            // In the callback passed here, b() stores the object it receives and a() drops it;
            // both clear loading so later calls can proceed.
            d.e.b.a.a.y.a_2.a(activity, full_screen_id, adRequest, new d.e.b.a.a.y.b_2() {
                @Override
                public void a(m error) {
                    Log.d(TAG, "onAdFailedToLoad: " + error.b);
                    loading = false;
                    interstitialAd = null;
                }

                @Override
                public void b(d.e.b.a.a.y.a_2 interstitialAd) {
                    Log.d(TAG, "onAdLoaded: ");
                    loading = false;
                    AdManager.this.interstitialAd = interstitialAd;
                }
            });
        }
        else {
            // A null or finishing activity returns with no callback and without moving either
            // counter.
            if (activity == null || activity.isFinishing())
                return;

            interstitialAd.b(new l() {
                @Override
                public void a() {
                    AppOpenManager.adsDisabled = false;
                    interstitialAd = null;

                    if (AdManager.this.callback != null) {
                        AdManager.this.callback.onAdDismissed();
                    }
                    // Passing null replaces the stored callback, so the skip this nested call
                    // reports goes nowhere; with interstitialAd now null, it only starts loading
                    // the next ad.
                    loadOrShowInterstitial(activity, false,null);

                }

                @Override
                public void b(d.e.b.a.a.a_2 error) {
                    // Both listener methods clear the flag that is set just before the show call,
                    // so it does not stay set. The ad that could not show is dropped, and the
                    // caller goes on without it.
                    AppOpenManager.adsDisabled = false;
                    interstitialAd = null;
                    if (AdManager.this.callback != null) {
                        AdManager.this.callback.onAdSkipped();
                    }
                }
            });

            // Both branches differ only in the counter and the pref key: showCount with
            // "interstitial_bottom_tab_gap_module", clickCount with
            // "interstitial_click_count_gap_module".
            if (isBottom){
                AdPrefs adPrefs = new AdPrefs(activity);
                long showedBottomTabCount = adPrefs.prefs.getLong("interstitial_bottom_tab_gap_module", 1);
                // The stored gap must be at least 1. With a gap of 3, counts 0, 3 and 6 reach the
                // show step and 1, 2, 4 and 5 report a skip; the default of 1 lets every call
                // through.
                if (showCount % showedBottomTabCount == 0) {
                    Log.d(TAG, "loadOrShowAdmInterstial: show");
                    // only show while the app process is at least started
                    if (ProcessLifecycleOwner.get().getLifecycle().getCurrentState().compareTo(Lifecycle.State.STARTED) >= 0) {
                        AppOpenManager.adsDisabled = true;
                        interstitialAd.d(activity);
                    }
                } else {
                    if (callback != null) {
                        callback.onAdSkipped();
                    }
                }
                // The counter moves after the check in both cases, so count 0, the first call with
                // a held ad, always reaches the show step.
                showCount++;
            }else {
                AdPrefs adPrefs = new AdPrefs(activity);
                long showedGap = adPrefs.prefs.getLong("interstitial_click_count_gap_module", 1);
                if (clickCount % showedGap == 0) {
                    Log.d(TAG, "loadOrShowAdmInterstial: show");
                    // only show while the app process is at least started
                    if (ProcessLifecycleOwner.get().getLifecycle().getCurrentState().compareTo(Lifecycle.State.STARTED) >= 0) {
                        AppOpenManager.adsDisabled = true;
                        interstitialAd.d(activity);
                    }
                } else {
                    if (callback != null) {
                        callback.onAdSkipped();
                    }
                }
                clickCount++;
            }

        }
    }

    /**
     * Both native_text and admNativeView are hidden when there is no network or when the
     * listener's c() runs.
     */
    public void loadNativeAd(final Activity act, final NativeAdView admNativeView, final TextView native_text, boolean isCollapser){

        if (isNetworkAvailable(act)) {
            AdPrefs adPrefs = new AdPrefs(act);
            // The native ad ID is read from AdPrefs under "adm_native".
            String strNativeAdsID = adPrefs.prefs.getString("adm_native", "");

            Log.d(TAG, "AmNativeLoad: strNativeAdsID: " + strNativeAdsID);
            p.j(act, "context cannot be null");
            yq factory = ar.a.c;
            f50 adapterCreator = new f50();
            rr adLoaderBuilder = (rr) new uq(factory, act, strNativeAdsID, adapterCreator).d(act, false);
            d.e.b.a.a.a0.b_2.c_2 nativeAdListener = new d.e.b.a.a.a0.b_2.c_2() {
                @Override
                public void a(d.e.b.a.a.a0.b_2 nativeAd) {
                }
            };
            // Each RemoteException during setup is caught and passed to a_2 along with a message,
            // and setup then goes on to the next step.
            try {
                adLoaderBuilder.Q3(new j80(nativeAdListener));
            } catch (RemoteException e) {
                d.e.b.a.c.a_2.f3("Failed to add google native ad listener", e);
            }
            d.e.b.a.a.c_2 adListener = new d.e.b.a.a.c_2() {
                @Override
                public void c(m error) {
                    native_text.setVisibility(View.GONE);
                    admNativeView.setVisibility(View.GONE);

                    Log.d(TAG, "onAdFailedToLoad: native: " + error.b);
                }
            };
            try {
                adLoaderBuilder.e1(new rp(adListener));
            } catch (RemoteException e) {
                d.e.b.a.c.a_2.f3("Failed to set AdListener.", e);
            }
            d.e.b.a.a.e_2 adLoader;
            try {
                adLoader = new d.e.b.a.a.e_2(act, adLoaderBuilder.b(), aq.a);
            } catch (RemoteException e) {
                d.e.b.a.c.a_2.V2("Failed to build AdLoader.", e);
                // If building throws, the loader is made from other objects instead, so the
                // request below still has something to call.
                adLoader = new d.e.b.a.a.e_2(act, new tt(new ut()), aq.a);
            }
            jt requestBuilder = new jt();
            requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
            kt adRequest = new kt(requestBuilder);
            try {
                adLoader.c.c0(adLoader.a.a(adLoader.b, adRequest));
            } catch (RemoteException e) {
                d.e.b.a.c.a_2.V2("Failed to load ad.", e);
            }
        } else {
            native_text.setVisibility(View.GONE);
            admNativeView.setVisibility(View.GONE);

        }
    }


    /**
     * Returns true only when an active network exists and is connected or connecting; a missing
     * active network counts as offline.
     */
    public boolean isNetworkAvailable(Activity context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo;
        netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }
}
