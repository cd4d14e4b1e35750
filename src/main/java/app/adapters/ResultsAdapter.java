/*
 * Lists finished matches: each row shows a MatchItem's title, venue, time, team names and result,
 * and loads each team's logo from the match's own image base plus the image name. Every row uses
 * adapter_matches_result, and logos use noti_icon as placeholder and error image.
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

import app.cricket.model.MatchItem;

/**
 * Rows come from a list typed as Object, but every element must be a MatchItem, or the cast in
 * onBindViewHolder() throws ClassCastException.
 */
public class ResultsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public ArrayList<Object> items;
    /**
     * Used as the Glide owner for logo loads, so requests follow this activity's lifecycle.
     */
    public Activity activity;
    public ResultsAdapter(Activity activity, ArrayList<Object> items) {
        this.items = items;
        this.activity=activity;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // This cast holds because onCreateViewHolder() only ever creates ResultsViewHolder.
        ResultsViewHolder holder = (ResultsViewHolder) viewHolder;
        // Binding has no try/catch, so an exception here propagates out of onBindViewHolder.
        MatchItem match = (MatchItem) items.get(position);
        holder.title.setText(match.getTitle());
        holder.venue.setText(match.getVenue());
        holder.matchTime.setText(match.getMatchTime());
        holder.leftTeam.setText(match.getTeamA());
        holder.rightTeam.setText(match.getTeamB());
        holder.result.setText(match.getResult());

        // A load starts only when an image name is present. A null name shows the placeholder for
        // that side, in place of a reused row's logo.
        if (match.getTeamAImage() != null) {
            // The base comes from each MatchItem's getImageUrl() rather than from the adapter,
            // joined to the name with no separator.
            Glide.with(activity).load(match.getImageUrl() + match.getTeamAImage()).apply(new RequestOptions().placeholder(R.drawable.noti_icon).centerCrop().error(R.drawable.noti_icon)).into(holder.leftTeamImage);
        } else {
            Glide.with(activity).load(R.drawable.noti_icon).into(holder.leftTeamImage);
        }
        if (match.getTeamBImage() != null) {
            Glide.with(activity).load(match.getImageUrl() + match.getTeamBImage()).apply(new RequestOptions().placeholder(R.drawable.noti_icon).centerCrop().error(R.drawable.noti_icon)).into(holder.rightTeamImage);
        } else {
            Glide.with(activity).load(R.drawable.noti_icon).into(holder.rightTeamImage);
        }


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView adds the row itself.
        return new ResultsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_matches_result, parent, false));
    }

    public static class ResultsViewHolder extends RecyclerView.ViewHolder {

        public ImageView leftTeamImage, rightTeamImage;
        public TextView result, venue, matchTime, title, leftTeam, rightTeam;

        /**
         * Each id must exist in adapter_matches_result; a missing one leaves its field null and
         * the first bind that uses it throws.
         */
        public ResultsViewHolder(View view) {
            super(view);
            this.title = view.findViewById(R.id.txtTitle);
            this.result = view.findViewById(R.id.txtResult);
            this.venue = view.findViewById(R.id.txtVenue);
            this.matchTime = view.findViewById(R.id.txtMatchTime);
            this.leftTeam = view.findViewById(R.id.txtLeftSideTeam);
            this.rightTeam = view.findViewById(R.id.txtRightSideTeam);
            this.leftTeamImage = view.findViewById(R.id.leftSideTeamImg);
            this.rightTeamImage = view.findViewById(R.id.rightSideTeamImg);


        }
    }


}
