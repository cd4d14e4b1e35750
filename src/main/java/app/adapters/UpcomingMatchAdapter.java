/*
 * Lists upcoming matches in a RecyclerView and defines the row holder that SeriesListAdapter also
 * uses. onCreateViewHolder inflates adapter_upcoming_match into an UpcomingViewHolder, which finds
 * its eight views once. onBindViewHolder casts the list element to MatchSummary, sets six texts
 * and loads both team images with Glide. Each image URL is built from the match's own ImageUrl.
 */
package app.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.livescore.matchschedule.matchlive.R;

import java.util.ArrayList;

import app.cricket.model2.MatchSummary;

/**
 * Upcoming match rows. Every element of the list must be a MatchSummary.
 */
public class UpcomingMatchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Typed as Object, so a non-MatchSummary element throws ClassCastException only when its row
     * is bound.
     */
    public ArrayList<Object> matches;
    public Activity activity;

    /**
     * true from the home screen, false from the Upcoming tab. Only kept.
     */
    public boolean isHome;

    public UpcomingMatchAdapter(Activity activity, ArrayList<Object> matches, boolean isHome) {
        this.activity = activity;
        this.matches = matches;
        this.isHome = isHome;
    }

    @Override
    public int getItemCount() {
        return matches.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only creates UpcomingViewHolder.
        UpcomingViewHolder holder = (UpcomingViewHolder) viewHolder;
        MatchSummary match = (MatchSummary) matches.get(position);
        holder.title.setText(match.getTitle());
        holder.matchTime.setText(match.getMatchTime());
        holder.venue.setText(match.getVenue());
        holder.leftTeam.setText(match.getTeamA());
        holder.rightTeam.setText(match.getTeamB());
        holder.result.setText(match.getResult());

        // The image URL is the match's ImageUrl plus the image name, with no separator added.
        if (match.getTeamAImage() != null) {
            // For example, ImageUrl "base/" with the name "a.png" loads "base/a.png". A null
            // ImageUrl would produce "nulla.png". The icon shows while loading and on error.
            Glide.with(activity).load(match.getImageUrl() + match.getTeamAImage()).apply(new RequestOptions().placeholder(R.drawable.icon).centerCrop().error(R.drawable.icon)).into(holder.leftTeamImage);
        }
        if (match.getTeamBImage() != null) {
            Glide.with(activity).load(match.getImageUrl() + match.getTeamBImage()).apply(new RequestOptions().placeholder(R.drawable.icon).centerCrop().error(R.drawable.icon)).into(holder.rightTeamImage);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new UpcomingViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_upcoming_match, parent, false));
    }

    /**
     * SeriesListAdapter binds into this same holder, so renaming a field or a view id here affects
     * both lists.
     */
    public static class UpcomingViewHolder extends RecyclerView.ViewHolder {

        public ImageView leftTeamImage, rightTeamImage;
        public TextView title, matchTime, venue, leftTeam, rightTeam, result;

        public UpcomingViewHolder(View view) {
            super(view);
            this.title = view.findViewById(R.id.txtTitle);
            this.matchTime = view.findViewById(R.id.txtMatchTime);
            this.venue = view.findViewById(R.id.txtVenue);
            this.leftTeam = view.findViewById(R.id.txtLeftSideTeam);
            this.rightTeam = view.findViewById(R.id.txtRightSideTeam);
            this.result = view.findViewById(R.id.txtResult);
            this.leftTeamImage = view.findViewById(R.id.leftSideTeamImg);
            this.rightTeamImage = view.findViewById(R.id.rightSideTeamImg);
        }
    }
}
