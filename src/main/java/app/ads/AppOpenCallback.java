/*
 * Extends l for AppOpenManager: a() clears appOpenAd and the static isShowingAd flag, then calls
 * fetchAd for the next one; c() sets isShowingAd; b() does nothing.
 */
package app.ads;

import com.example.cricketlivescore.ads.AppOpenManager;

import d.e.b.a.a.l;

public class AppOpenCallback extends l {

    public final AppOpenManager appOpenManager;
    public AppOpenCallback(AppOpenManager appOpenManager) {
        this.appOpenManager=appOpenManager;
    }

    @Override
    public void b(d.e.b.a.a.a_2 a) {

    }

    @Override
    public void a() {
        appOpenManager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;

        appOpenManager.fetchAd();
    }

    @Override
    public void c() {
        AppOpenManager.isShowingAd = true;
    }
}
