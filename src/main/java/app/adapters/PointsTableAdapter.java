/*
 * Shows league standings in a RecyclerView. onCreateViewHolder inflates adapter_points_table into
 * a PointsViewHolder that finds its seven text views once. onBindViewHolder copies the
 * TeamStanding at that position into them. PointsTableCallback builds this adapter over the
 * fragment's own list, so rows appended there appear after a notify.
 */
package app.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.livescore.matchschedule.matchlive.R;

import java.util.ArrayList;

import app.cricket.model2.TeamStanding;

/**
 * One points-table row per team: matches, won, lost, no result, points and net run rate.
 */
public class PointsTableAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference. PointsTableCallback passes the fragment's list, so the table and the
     * fragment read the same rows.
     */
    public ArrayList<TeamStanding> standings;
    public Activity activity;

    /**
     * Kept only: TeamStanding gives no image name to join it with.
     */
    public String imageBaseUrl;

    public PointsTableAdapter(Activity activity, ArrayList<TeamStanding> standings, String imageBaseUrl) {
        this.activity = activity;
        this.standings = standings;
        this.imageBaseUrl = imageBaseUrl;
    }

    @Override
    public int getItemCount() {
        return standings.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only ever creates PointsViewHolder.
        PointsViewHolder holder = (PointsViewHolder) viewHolder;
        TeamStanding standing = standings.get(position);
        holder.teamName.setText(standing.getTeamName());
        // The "" prefix turns each count into a String, so setText does not read it as a resource
        // id.
        holder.matches.setText("" + standing.getMatches());
        holder.won.setText("" + standing.getWon());
        holder.lost.setText("" + standing.getLost());
        holder.noResult.setText("" + standing.getNoResult());
        holder.points.setText("" + standing.getPoints());
        // The net run rate is shown exactly as getNetRunRate returns it, with no rounding or
        // formatting here.
        holder.netRunRate.setText(standing.getNetRunRate());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PointsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_points_table, parent, false));
    }

    public static class PointsViewHolder extends RecyclerView.ViewHolder {

        /**
         * One view per column of the table row, each found once in the constructor.
         */
        public TextView teamName, matches, won, lost, noResult, points, netRunRate;

        public PointsViewHolder(View view) {
            super(view);
            this.teamName = view.findViewById(R.id.txtTeamName);
            this.matches = view.findViewById(R.id.txtMatches);
            this.won = view.findViewById(R.id.txtWon);
            this.lost = view.findViewById(R.id.txtLost);
            this.noResult = view.findViewById(R.id.txtNoResult);
            this.points = view.findViewById(R.id.txtPoints);
            this.netRunRate = view.findViewById(R.id.txtNetRunRate);
        }
    }
}
