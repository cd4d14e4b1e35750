/*
 * Opens the venue list and checks its six rows: the name of each, and the location, opening year
 * and capacity of the first. A row gets a view holder only while it is on screen, so each position
 * is scrolled to and the main looper idled before its holder is read. The text helper reads one
 * TextView of a row by its id.
 */
package com.example.cricketlivescore.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.livescore.matchschedule.matchlive.AppHost;
import com.livescore.matchschedule.matchlive.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VenueActivityTest {

    @Before
    public void setUp() throws Exception {
        AppHost.useMainApi(AppHost.start());
    }

    @After
    public void tearDown() {
        AppHost.close();
    }

    @Test
    public void listsTheSixVenuesWithLocationOpenedAndCapacity() {
        VenueActivity venues = AppHost.launch(VenueActivity.class, new Intent()).get();
        assertEquals(6, venues.rvList.getAdapter().getItemCount());
        List<String> names = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            venues.rvList.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            names.add(text(venues.rvList.findViewHolderForAdapterPosition(i).itemView, R.id.ivName));
        }
        assertEquals(Arrays.asList("Narendra Modi Stadium - Ahmedabad", "Wankhede Stadium - Mumbai", "M.Chinnaswamy Stadium",
                "Eden Gardens Stadium", "Feroz Shah Kotla Stadium", "M.A.Chidambaram Chepauk Stadium"), names);

        // Scrolling back re-binds the first row, whose holder may have been recycled while the
        // list scrolled down.
        venues.rvList.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        View first = venues.rvList.findViewHolderForAdapterPosition(0).itemView;
        // Capacity is compared as the screen shows it, with its grouping commas.
        assertEquals(Arrays.asList("Ahmedabad", "2021", "1,32,000"),
                Arrays.asList(text(first, R.id.ivLocation), text(first, R.id.ivOpened), text(first, R.id.ivCapacity)));
    }

    /**
     * Throws ClassCastException if the view is not a TextView and NullPointerException if the row
     * has no view with that id.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
