/*
 * Both callbacks, a() and b(error), call SplashActivity.checkNetworkAndProceed(owner), so the
 * splash continues the same way on either; the error is not read.
 */
package app.listeners;

import com.example.cricketlivescore.activities.SplashActivity;

import d.e.b.a.a.l;

public class SplashAdListener extends l {
    public final SplashActivity owner;

    public SplashAdListener(SplashActivity o) {
        this.owner=o;
    }

    @Override
    public void a() {
        SplashActivity.checkNetworkAndProceed(owner);
    }

    @Override
    public void b(d.e.b.a.a.a_2 error) {
        SplashActivity.checkNetworkAndProceed(owner);
    }
}
