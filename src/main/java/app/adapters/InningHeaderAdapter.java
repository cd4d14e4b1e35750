/*
 * Inflates the header row of one inning for an ExpandablePlaceHolderView. The team name, inning
 * number and team runs all come from the single PlayerStats passed in, so the caller picks which
 * player's record stands for the whole inning. A new view is inflated on every getView call.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.livescore.matchschedule.matchlive.R;
import com.mindorks.placeholderview.ExpandablePlaceHolderView;

import app.cricket.model2.PlayerStats;

/**
 * Scorecard header of one inning: team name, "Inning N" and the team's runs, taken from the
 * player given.
 */
public class InningHeaderAdapter implements ExpandablePlaceHolderView.Item {

    public Context context;
    public PlayerStats playerStats;

    public InningHeaderAdapter(Context context, PlayerStats playerStats) {
        this.context = context;
        this.playerStats = playerStats;
    }

    @Override
    public View getView(ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_inning_header, parent, false);
        TextView teamName = view.findViewById(R.id.txtInningTeam);
        TextView inning = view.findViewById(R.id.txtInningNo);
        TextView teamRuns = view.findViewById(R.id.txtInningRuns);
        teamName.setText(playerStats.getTeamName());
        // The inning number is appended to a fixed label, so an inning of 2 reads "Inning 2".
        inning.setText("Inning " + playerStats.getInning());
        teamRuns.setText(playerStats.getTeamRuns());
        return view;
    }
}
