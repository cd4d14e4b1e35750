/*
 * Checks a thread-safe pool of size 2 built by FactoryPools with a counting factory. An empty pool
 * calls the factory, release flips the object's flag reached through getVerifier() to true, and
 * the next acquire returns that same object with the flag false again and no new creation.
 */
package app.pool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.core.util.Pools;

import com.livescore.matchschedule.matchlive.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FactoryPoolsTest {

    @Before
    public void setUp() throws Exception {
        AppHost.start();
    }

    @After
    public void tearDown() {
        AppHost.close();
    }

    /** A poolable object as the image library's callers make them: its pooled-state flag behind getVerifier(). */
    static class Pooled implements FactoryPools.Poolable {
        /**
         * Its field a is false on acquire and true while the object sits in the pool, as the test
         * asserts.
         */
        final d.c.a.s.k.d_2.b_2 state = new d.c.a.s.k.d_2.b_2();

        @Override
        public d.c.a.s.k.d_2 getVerifier() {
            return state;
        }
    }

    @Test
    public void emptyPoolCreatesAndAReleasedInstanceComesBackWithItsFlag() {
        // A one-element array lets the factory lambda count calls, since captured locals must be
        // effectively final.
        int[] created = {0};
        Pools.Pool<Pooled> pool = FactoryPools.threadSafe(2, () -> {
            created[0]++;
            return new Pooled();
        });

        Pooled first = pool.acquire();
        assertEquals(1, created[0]);
        assertFalse(first.state.a);

        assertTrue(pool.release(first));
        // Release sets the flag on the object itself, so it can be read after handing it back.
        assertTrue(first.state.a);

        Pooled again = pool.acquire();
        // The released object is reused, so the factory count stays at 1.
        assertSame(first, again);
        assertFalse(again.state.a);
        assertEquals(1, created[0]);
    }
}
