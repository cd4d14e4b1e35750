/*
 * Launches RecordCornerActivity and checks its eleven record categories from the stub API. Tapping
 * the second row starts RecordPreviewActivity with that category's name as the record extra, and
 * the preview lists ten entries, each showing a two-digit rank, a player and the value.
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
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class RecordCornerActivityTest {

    @Before
    public void setUp() throws Exception {
        AppHost.useMainApi(AppHost.start());
    }

    @After
    public void tearDown() {
        AppHost.close();
    }

    @Test
    public void tappedCategoryOpensItsTenRecords() throws Exception {
        RecordCornerActivity corner = AppHost.launch(RecordCornerActivity.class, new Intent()).get();
        assertEquals(11, corner.rvList.getAdapter().getItemCount());
        // Row 1's first text is its category name, the one the tap below passes on.
        assertEquals("Most Sixes", AppHost.texts(corner.rvList.findViewHolderForAdapterPosition(1).itemView).get(0));

        AppHost.tapRow(corner.rvList, 1);
        // The preview is started, not shown at once, so the test polls for a pending started
        // activity.
        assertTrue(AppHost.runUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 3000));
        RecordPreviewActivity preview = AppHost.follow(RecordPreviewActivity.class).get();
        // The category name travels in the record extra.
        assertEquals("Most Sixes", preview.getIntent().getStringExtra("record"));
        assertEquals(10, preview.rvList.getAdapter().getItemCount());
        // Ranks are zero-padded to two digits, so the first row shows 01.
        assertTrue(AppHost.texts(preview.rvList.findViewHolderForAdapterPosition(0).itemView)
                .containsAll(Arrays.asList("01", "Chris Gayle", "326")));
        // Row 9 is off screen at first; scrolling then idling the main looper binds it before it
        // is read.
        preview.rvList.scrollToPosition(9);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AppHost.texts(preview.rvList.findViewHolderForAdapterPosition(9).itemView)
                .containsAll(Arrays.asList("10", "Yusuf Pathan", "158")));
    }
}
