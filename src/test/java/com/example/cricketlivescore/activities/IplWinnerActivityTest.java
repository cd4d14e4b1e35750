/*
 * Launches IplWinnerActivity and checks its list of sixteen seasons. Rows show year then winner in
 * season order from the first row to the last, and the back image finishes the screen.
 */
package com.example.cricketlivescore.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.livescore.matchschedule.matchlive.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class IplWinnerActivityTest {

    @Before
    public void setUp() throws Exception {
        AppHost.useMainApi(AppHost.start());
    }

    @After
    public void tearDown() {
        AppHost.close();
    }

    @Test
    public void listsEachSeasonWithItsWinner() {
        IplWinnerActivity winners = AppHost.launch(IplWinnerActivity.class, new Intent()).get();
        assertEquals(16, winners.rvList.getAdapter().getItemCount());
        // Each row gives two texts, year then winner, so the first four texts are the first two
        // rows.
        assertEquals(Arrays.asList("2008", "Rajasthan Royals", "2009", "Deccan Chargers"),
                AppHost.texts(winners.rvList).subList(0, 4));
        // Row 15 is off screen at first; scrolling then idling the main looper binds it so its
        // view holder exists.
        winners.rvList.scrollToPosition(15);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("2023", "Chennai Super Kings"),
                AppHost.texts(winners.rvList.findViewHolderForAdapterPosition(15).itemView));
        // The back image finishes the screen.
        winners.ivBack.performClick();
        assertTrue(winners.isFinishing());
    }
}
