/*
 * Hosts the scorecard page. onCreateView inflates the layout and keeps the activity as
 * activityContext and the expandable view as playingXiView. Then, if the fragment is attached and
 * the device is online, it sends the players request for HomeActivity.matchId with a
 * ScorecardCallback. That callback later fills the public lists and map here and adds rows to
 * playingXiView. Those fields stay null until a successful reply arrives.
 */
package app.cricket.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.example.cricketlivescore.activities.HomeActivity;
import com.example.cricketlivescore.utility.CricketExpertApplication;
import com.livescore.matchschedule.matchlive.R;
import com.mindorks.placeholderview.ExpandablePlaceHolderView;

import java.util.ArrayList;
import java.util.HashMap;

import app.cricket.model2.PlayerStats;

/**
 * The scorecard page: requests the players of the match in HomeActivity.matchId when its view is
 * created.
 */
public class ScorecardFragment extends BaseFragment
{
    /**
     * Filled by ScorecardCallback. homePlayers takes every player; the other four take Team A or
     * Team B players, split into inning 1 and later innings.
     */
    public ArrayList<PlayerStats> substitutes, homePlayers, awayPlayers, reservePlayers, benchPlayers;
    /**
     * Declared as a HashMap, but the callback assigns a LinkedHashMap, which keeps the groups in
     * the order they were first seen.
     */
    public HashMap<String, PlayerStats> playersByTeam;
    public ExpandablePlaceHolderView playingXiView;
    /**
     * Kept so the callback can show toasts and read strings after the request has returned.
     */
    public Context activityContext;


    public ScorecardFragment() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.test_playing_xi, container, false);
        SharedPreferences sharedPreferences = CricketExpertApplication.getInstance().sharedPreferences;

        // Set before the request is enqueued, so the callback always finds it assigned.
        activityContext = getActivity();

        playingXiView = rootView.findViewById(R.id.expandableView);


        // The request is sent only while attached to an activity and online. Any exception while
        // setting it up is swallowed, so the view is still returned.
        try {
            if (getActivity() != null) {
                if (isNetworkConnected()) {
                    HashMap<String, String> map = new HashMap<>();
                    // Concatenating with an empty string turns the id into a String whatever its
                    // type.
                    map.put("MatchId", "" + HomeActivity.matchId);
                    // The reply goes to ScorecardCallback, which is given this fragment.
                    createApiService(baseUrl).getAllPlayers(map).enqueue(new ScorecardCallback(this));

                } else {
                    // Uses the inherited context field, not activityContext.
                    Toast.makeText(context, "No internet! Please try again", Toast.LENGTH_LONG).show();
                }
            }
        } catch (Exception e) {
            Log.d("", "");
        }

        // The view is returned straight away; rows appear only once the callback fires.
        return rootView;
    }


}
