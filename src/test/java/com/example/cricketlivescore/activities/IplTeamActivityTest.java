/*
 * Opens IplTeamActivity, taps the Mumbai image, and follows the started squad screen. The squad
 * list comes from the stub API with five players, each row showing name then role, and a tap on
 * the second row opens a dialog with that player's details.
 */
package com.example.cricketlivescore.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.livescore.matchschedule.matchlive.AppHost;
import com.livescore.matchschedule.matchlive.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class IplTeamActivityTest {

    @Before
    public void setUp() throws Exception {
        AppHost.useMainApi(AppHost.start());
    }

    @After
    public void tearDown() {
        AppHost.close();
    }

    @Test
    public void teamImageOpensItsSquadAndAPlayerTapShowsTheirDetails() throws Exception {
        IplTeamActivity teams = AppHost.launch(IplTeamActivity.class, new Intent()).get();
        teams.ivMumbai.performClick();
        // The squad screen is started, not shown at once, so the test polls for a pending started
        // activity.
        assertTrue(AppHost.runUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 3000));

        SquardListActivity squad = AppHost.follow(SquardListActivity.class).get();
        // The team image passes this team key to the squad screen.
        assertEquals("Mi", squad.getIntent().getStringExtra("Team"));
        assertEquals(5, squad.rvList.getAdapter().getItemCount());
        // Row 0 shows exactly the name and the role, in that order.
        assertEquals(Arrays.asList("Rohit Sharma", "Batsman"),
                AppHost.texts(squad.rvList.findViewHolderForAdapterPosition(0).itemView));

        // Row index 1 is the second player, whose details the dialog must show.
        AppHost.tapRow(squad.rvList, 1);
        assertTrue(AppHost.runUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 3000));
        Dialog details = ShadowDialog.getLatestDialog();
        // The dialog's texts are gathered from its root view, so the check holds wherever the
        // fields sit in the layout.
        assertTrue(AppHost.texts(details.findViewById(R.id.Dplayer_name).getRootView()).containsAll(Arrays.asList(
                "Suryakumar Yadav", "Batsman", "Right-hand bat", "Right-arm medium", "Indian")));
    }
}
