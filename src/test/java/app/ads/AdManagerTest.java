/*
 * Drives AdManager's interstitial and native ad paths inside StartActivity against the stub
 * server. Ad unit ids and show gaps are seeded in the ads settings file before launch. call turns
 * one interstitial request into "skip" or "show", judged by when the callback fires, and waits for
 * the next ad to be cached so the following call starts from a loaded ad.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.example.cricketlivescore.activities.StartActivity;
import com.livescore.matchschedule.matchlive.AppHost;
import com.livescore.matchschedule.matchlive.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    /**
     * This is the file the ad code reads; mode 0 is private, and values written here before launch
     * set the unit ids and the gaps.
     */
    private final SharedPreferences ads = RuntimeEnvironment.getApplication().getSharedPreferences("ADS_PREFS", 0);

    @Before
    public void setUp() throws Exception {
        AppHost.useMainApi(AppHost.start());
    }

    @After
    public void tearDown() {
        AppHost.setOnline(true);
        AppHost.close();
    }

    private StartActivity launch() {
        return AppHost.launch(StartActivity.class, new Intent(RuntimeEnvironment.getApplication(), StartActivity.class)).get();
    }

    /** A caller that notes each outcome it is told of in seen. */
    private static AdCallback noting(List<String> seen) {
        return new AdCallback() {
            @Override
            public void onAdSkipped() {
                seen.add("skipped");
            }

            @Override
            public void onAdDismissed() {
                seen.add("dismissed");
            }
        };
    }

    /** One interstitial call: "skip" when the caller is told at once, "show" when only after the ad is dismissed. */
    private static String call(StartActivity activity, boolean bottom) throws Exception {
        List<String> seen = new ArrayList<>();
        AdManager.getInstance().loadOrShowInterstitial(activity, bottom, noting(seen));
        // Captured before the wait, so an outcome given during the call is told apart from one
        // that comes only after the ad is dismissed.
        String atOnce = seen.toString();
        // Waits for one outcome and for a fresh ad in the cache, so the next call finds an ad
        // loaded; any other pattern is returned as the raw lists so a failure shows what was seen.
        AppHost.runUntil(() -> seen.size() == 1 && AdManager.getInstance().interstitialAd != null, 3000);
        return atOnce.equals("[skipped]") && seen.size() == 1 ? "skip"
                : atOnce.equals("[]") && seen.equals(Arrays.asList("dismissed")) ? "show" : atOnce + seen;
    }

    @Test
    public void interstitialShowsOnEveryNthCallOfEachCounter() throws Exception {
        ads.edit().putString("adm_interstitial", "stub-interstitial")
                .putLong("interstitial_click_count_gap_module", 3)
                .putLong("interstitial_bottom_tab_gap_module", 2).commit();
        StartActivity activity = launch();
        assertEquals("no ad cached yet: skip and load", "skip", call(activity, false));
        // The first call finds nothing cached and the click counter stays at 0, so a call without
        // an ad uses up no turn.
        assertEquals(0, AdManager.getInstance().clickCount);

        List<String> got = new ArrayList<>();
        for (boolean bottom : new boolean[] {false, true, false, true, false, true, false}) {
            got.add(call(activity, bottom));
        }
        // clicks 0..3 with gap 3: show, skip, skip, show; bottom tabs 0..2 with gap 2: show, skip, show.
        assertEquals(Arrays.asList("show", "show", "skip", "skip", "skip", "show", "show"), got);
        // There are four plain calls after the first, and showCount ends at 3, the number of
        // bottom-tab calls, so it counts those calls rather than shown ads.
        assertEquals(4, AdManager.getInstance().clickCount);
        assertEquals(3, AdManager.getInstance().showCount);
    }

    @Test
    public void anAdThatCannotShowIsDroppedAndTheCallerGoesOn() {
        StartActivity activity = launch();
        AdManager manager = AdManager.getInstance();
        // Replaces the cached ad with a subclass whose d calls callback.b at once with a message.
        manager.interstitialAd = new d.e.b.a.a.y.a_2() {
            @Override
            public void d(Activity shownOn) {
                callback.b(new d.e.b.a.a.a_2("The ad could not be shown."));
            }
        };
        List<String> seen = new ArrayList<>();
        manager.loadOrShowInterstitial(activity, false, noting(seen));
        // The caller hears "skipped" at once, and the ad is cleared from the cache.
        assertEquals(Arrays.asList("skipped"), seen);
        assertNull(manager.interstitialAd);
    }

    @Test
    public void nativeSlotShownOnLoadHiddenOnFailureAndOffline() throws Exception {
        ads.edit().putString("adm_native", "stub-native").commit();
        StartActivity loaded = launch();
        AppHost.run(500);
        assertEquals(View.VISIBLE, loaded.findViewById(R.id.nativeAdView).getVisibility());
        assertEquals(View.VISIBLE, loaded.findViewById(R.id.txtLoading).getVisibility());

        ads.edit().putString("adm_native", "").commit();
        StartActivity failed = launch();
        // With an empty unit id the load fails after launch, so the test waits for the slot and
        // its loading text to be hidden.
        assertTrue(AppHost.runUntil(() -> failed.findViewById(R.id.nativeAdView).getVisibility() == View.GONE, 3000));
        assertEquals(View.GONE, failed.findViewById(R.id.txtLoading).getVisibility());

        ads.edit().putString("adm_native", "stub-native").commit();
        AppHost.setOnline(false);
        StartActivity offline = launch();
        // Offline, both are hidden right at launch, with no wait for a load.
        assertEquals(View.GONE, offline.findViewById(R.id.nativeAdView).getVisibility());
        assertEquals(View.GONE, offline.findViewById(R.id.txtLoading).getVisibility());
    }
}
