/*
 * Builds one batting row for an ExpandablePlaceHolderView from the PlayerStats given at
 * construction. The holder calls getView, which inflates item_batting and fills its six text views
 * from the stored stats. Nothing is cached, so each call inflates a new view from the current
 * field values.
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
 * One batting row of the scorecard: name, how the player got out ("not out" while batting), runs,
 * balls, fours and sixes.
 */
public class BattingAdapter implements ExpandablePlaceHolderView.Item {

    public Context context;
    public PlayerStats playerStats;

    public BattingAdapter(Context context, PlayerStats playerStats) {
        this.context = context;
        this.playerStats = playerStats;
    }

    @Override
    public View getView(ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_batting, parent, false);
        TextView name = view.findViewById(R.id.txtBatName);
        TextView outBy = view.findViewById(R.id.txtBatOut);
        TextView runs = view.findViewById(R.id.txtBatRuns);
        TextView balls = view.findViewById(R.id.txtBatBalls);
        TextView fours = view.findViewById(R.id.txtBatFours);
        TextView sixes = view.findViewById(R.id.txtBatSixes);

        name.setText(playerStats.getPlayerName());
        // getIsNotOut is a boxed value, so it is checked for null before being compared. Only
        // exactly 1 shows "not out". Null, 0 or any other number falls through to the getOutBy
        // text.
        if (playerStats.getIsNotOut() != null && playerStats.getIsNotOut() == 1) {
            outBy.setText("not out");
        } else {
            outBy.setText(playerStats.getOutBy());
        }
        // The "" prefix turns each count into a String, so setText takes it as text and not as a
        // string-resource id. A boxed null would print as "null".
        runs.setText("" + playerStats.getRuns());
        balls.setText("" + playerStats.getBalls());
        fours.setText("" + playerStats.getFours());
        sixes.setText("" + playerStats.getSixes());
        return view;
    }
}
