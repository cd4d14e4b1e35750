/*
 * Checks the Results tab: its first page of finished matches, the loading of further pages by a
 * drag up at the end of the list, and the intent a tapped row starts. firstPage opens the tab and
 * waits for ten matches. swipeUpAtTheEnd fakes the drag with three raw touch events dispatched to
 * swipeLayout, and each later check waits on the list or its adapter.
 */
package app.cricket.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.RecyclerView;

import com.example.cricketlivescore.activities.HomeActivity;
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

import app.cricket.model.MatchItem;

@RunWith(RobolectricTestRunner.class)
public class ResultFragmentTest {

    @Before
    public void setUp() throws Exception {
        AppHost.useMainApi(AppHost.start());
    }

    @After
    public void tearDown() {
        AppHost.close();
    }

    private static ResultFragment firstPage() throws InterruptedException {
        ResultFragment results = MainTabs.tab(MainTabs.open(), R.id.navigation_result, ResultFragment.class);
        assertTrue(AppHost.runUntil(() -> results.matches.size() == 10, 10000));
        return results;
    }

    private static List<Integer> ids(ResultFragment results) {
        List<Integer> ids = new ArrayList<>();
        for (Object m : results.matches) {
            // The cast is needed because matches holds Objects, and every entry here must be a
            // MatchItem.
            ids.add(((MatchItem) m).getMatchId());
        }
        return ids;
    }

    /** Scrolls the list to its end, then a finger moves up on it by more than the touch slop. */
    private static void swipeUpAtTheEnd(ResultFragment results) throws InterruptedException {
        RecyclerView list = results.recyclerView;
        // The list scrolls to its last position first. Waiting until it can no longer scroll down
        // makes the drag start from the true end.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        assertTrue(AppHost.runUntil(() -> !list.canScrollVertically(1), 2000));
        View layout = results.swipeLayout;
        // The move spans three times the touch slop, so the layout treats it as a drag and not a
        // tap.
        int slop = ViewConfiguration.get(layout.getContext()).getScaledTouchSlop();
        float x = layout.getWidth() / 2f;
        // Starting at 80% of the height leaves room for the finger to move up within the view.
        float y = layout.getHeight() * 0.8f;
        long t = SystemClock.uptimeMillis();
        // All three events share down time t and follow it at 50 ms steps, so they form one
        // gesture.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, y - 3 * slop, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, y - 3 * slop, 0));
        // Idling runs the work the drag posted before the caller starts waiting on its result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void swipeUpAtTheEndLoadsTheNextPageUntilNoneIsLeft() throws Exception {
        ResultFragment results = firstPage();
        // Finished matches newest first: start=1, end=10 ...
        assertEquals(Arrays.asList(216, 204, 215, 214, 213, 212, 211, 210, 205, 209), ids(results));
        assertTrue(AppHost.runUntil(() -> AppHost.texts(results.recyclerView).containsAll(Arrays.asList("1st T20I",
                "India won by 6 wickets", "M. Chinnaswamy Stadium, Bengaluru")), 2000));

        // ... then start=11, end=20: the six left.
        swipeUpAtTheEnd(results);
        assertTrue(AppHost.runUntil(() -> results.matches.size() > 10, 10000));
        assertEquals(Arrays.asList(216, 204, 215, 214, 213, 212, 211, 210, 205, 209, 208, 207, 206, 203, 202, 201),
                ids(results));

        // The page past the end (21-30) is empty and adds nothing.
        int[] changes = {0};
        // The observer is added only now, so it counts only changes caused by the third drag.
        results.adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                changes[0]++;
            }
        });
        swipeUpAtTheEnd(results);
        // The empty page must still notify the adapter, and the count then stays at 16 in both the
        // list and the adapter.
        assertTrue(AppHost.runUntil(() -> changes[0] > 0, 10000));
        assertEquals(16, results.matches.size());
        assertEquals(16, results.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void tapOpensTheMatchScreenInResultMode() throws Exception {
        ResultFragment results = firstPage();
        // Row 1 is match 204, second in the first page's order.
        AppHost.tapRow(results.recyclerView, 1);

        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("204", next.getStringExtra("MatchId"));
        assertEquals("Result", next.getStringExtra("MatchType"));
        // For a finished match, Match carries its Title and MatchType is Result.
        assertEquals("1st T20I", next.getStringExtra("Match"));
        assertEquals("T20", next.getStringExtra("MatchT"));
    }
}
