/*
 * Lists the matches of one series with the row layout and view holder of UpcomingMatchAdapter.
 * Each bind casts the list element to SeriesMatch, sets six texts and starts up to two Glide loads
 * for the team images. Unlike UpcomingMatchAdapter, the image base comes from the imageBaseUrl
 * given at construction rather than from each match.
 */
package app.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.livescore.matchschedule.matchlive.R;

import java.util.ArrayList;

import app.cricket.model2.SeriesMatch;

/**
 * The matches of one series. Every element of the list must be a SeriesMatch.
 */
public class SeriesListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Typed as Object, so an element of the wrong type is only caught at bind time, as a
     * ClassCastException.
     */
    public ArrayList<Object> items;
    public Activity activity;
    public String imageBaseUrl;

    public SeriesListAdapter(Activity activity, ArrayList<Object> items, String imageBaseUrl) {
        this.activity = activity;
        this.items = items;
        this.imageBaseUrl = imageBaseUrl;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // This cast holds only while onCreateViewHolder keeps returning UpcomingViewHolder, so the
        // two must change together.
        UpcomingMatchAdapter.UpcomingViewHolder holder = (UpcomingMatchAdapter.UpcomingViewHolder) viewHolder;
        SeriesMatch match = (SeriesMatch) items.get(position);
        holder.title.setText(match.getTitle());
        holder.matchTime.setText(match.getMatchTime());
        holder.venue.setText(match.getVenue());
        holder.leftTeam.setText(match.getTeamA());
        holder.rightTeam.setText(match.getTeamB());
        holder.result.setText(match.getResult());

        // Image URLs are imageBaseUrl plus the file name, with no separator added.
        if (match.getTeamAImage() != null) {
            // The icon drawable shows while loading and on error, and centerCrop fills the view. A
            // null image name leaves that view as it was.
            Glide.with(activity).load(imageBaseUrl + match.getTeamAImage()).apply(new RequestOptions().placeholder(R.drawable.icon).centerCrop().error(R.drawable.icon)).into(holder.leftTeamImage);
        }
        if (match.getTeamBImage() != null) {
            Glide.with(activity).load(imageBaseUrl + match.getTeamBImage()).apply(new RequestOptions().placeholder(R.drawable.icon).centerCrop().error(R.drawable.icon)).into(holder.rightTeamImage);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The rows look like the upcoming list's, so they share its layout and holder.
        return new UpcomingMatchAdapter.UpcomingViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_upcoming_match, parent, false));
    }
}
