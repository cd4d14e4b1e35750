package app.ui;

import android.view.animation.Interpolator;

/**
 * Damped cosine curve; the constructor arguments are ignored.
 */
public class ElasticInterpolator implements Interpolator {

    public ElasticInterpolator(double m, double t) {

    }

    @Override
    public float getInterpolation(float x) {
        // f(0)=0. It overshoots to about 1.13 near x=0.2, and f(1)≈1.00003, not exactly 1.
        return (float) (-1 * Math.pow(Math.E, -x / 0.1) * Math.cos(15.0 * x) + 1);
    }
}
