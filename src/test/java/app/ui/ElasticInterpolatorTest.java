/*
 * Samples ElasticInterpolator(0.1, 15) at 1001 evenly spaced inputs and checks the curve's shape.
 * It starts at 0 within 1e-6, its highest sample tops 1.1 at an input strictly between 0.15 and
 * 0.25, and it ends at 1 within 1e-3.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.livescore.matchschedule.matchlive.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ElasticInterpolatorTest {

    @Before
    public void setUp() throws Exception {
        AppHost.start();
    }

    @After
    public void tearDown() {
        AppHost.close();
    }

    @Test
    public void startsAtZeroOvershootsNearAFifthAndSettlesAtOne() {
        ElasticInterpolator curve = new ElasticInterpolator(0.1, 15);
        assertEquals(0f, curve.getInterpolation(0f), 1e-6f);
        float peak = 0f;
        float peakAt = 0f;
        // Steps of 0.001 from 0 to 1 inclusive; only a strictly higher value moves the recorded
        // peak, so ties keep the first input.
        for (int i = 0; i <= 1000; i++) {
            float value = curve.getInterpolation(i / 1000f);
            if (value > peak) {
                peak = value;
                peakAt = i / 1000f;
            }
        }
        // The message carries the measured peak and its input, so a failure shows both.
        assertTrue("peak " + peak + " at " + peakAt, peak > 1.1f && peakAt > 0.15f && peakAt < 0.25f);
        assertEquals(1f, curve.getInterpolation(1f), 1e-3f);
    }
}
