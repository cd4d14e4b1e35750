/*
 * Checks PagerInsetsListener on a ViewPager with two children whose own listeners ignore the
 * incoming insets and return fixed system-window values. The pager's result takes, for each side,
 * the smallest value any child returned, and consumed insets come back as the same object.
 */
package app.pager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.viewpager.widget.ViewPager;

import com.livescore.matchschedule.matchlive.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PagerInsetsListenerTest {

    @Before
    public void setUp() throws Exception {
        AppHost.start();
    }

    @After
    public void tearDown() {
        AppHost.close();
    }

    private static View child(Context context, int left, int top, int right, int bottom) {
        View view = new View(context);
        // The child drops whatever insets it gets and reports these four sides, so the pager's
        // merge sees known numbers.
        ViewCompat.setOnApplyWindowInsetsListener(view, (v, in) -> in.replaceSystemWindowInsets(left, top, right, bottom));
        return view;
    }

    @Test
    public void eachSideTakesTheSmallestChildInsetAndConsumedInsetsPassAsTheyAre() {
        Context context = RuntimeEnvironment.getApplication();
        ViewPager pager = new ViewPager(context);
        pager.addView(child(context, 5, 20, 30, 40));
        pager.addView(child(context, 10, 20, 12, 8));
        PagerInsetsListener listener = new PagerInsetsListener(pager);

        WindowInsetsCompat insets = new WindowInsetsCompat.Builder()
                .setSystemWindowInsets(Insets.of(10, 20, 30, 40)).build();
        // Side by side: left min(5, 10) = 5, top min(20, 20) = 20, right min(30, 12) = 12, bottom
        // min(40, 8) = 8; the pager's own insets play no part.
        assertEquals(Insets.of(5, 20, 12, 8), listener.onApplyWindowInsets(pager, insets).getSystemWindowInsets());

        // assertSame demands the very CONSUMED instance, not an equal copy.
        assertSame(WindowInsetsCompat.CONSUMED, listener.onApplyWindowInsets(pager, WindowInsetsCompat.CONSUMED));
    }
}
