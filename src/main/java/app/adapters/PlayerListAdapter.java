/*
 * Lists the players of a team in a RecyclerView. onCreateViewHolder inflates adapter_player_list
 * into a PlayerViewHolder, which looks up the name and image views once per row. onBindViewHolder
 * then fills them from the player at that position and starts a Glide load for the picture. The
 * row count always follows the current size of the shared list.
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

import app.cricket.model2.PlayerStats;

/**
 * One row per player of a team: name and round picture.
 */
public class PlayerListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The caller's list is held by reference, so changes to it show at the next bind.
     */
    public ArrayList<PlayerStats> players;
    public Activity activity;
    public String imageBaseUrl;

    public PlayerListAdapter(Activity activity, ArrayList<PlayerStats> players, String imageBaseUrl) {
        this.activity = activity;
        this.players = players;
        this.imageBaseUrl = imageBaseUrl;
    }

    @Override
    public int getItemCount() {
        // The list must be non-null here, since its size is read directly.
        return players.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PlayerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_player_list, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // This cast holds because onCreateViewHolder only ever creates PlayerViewHolder.
        PlayerViewHolder holder = (PlayerViewHolder) viewHolder;
        PlayerStats player = players.get(position);
        holder.playerName.setText(player.getPlayerName());

        // Base URL and image name are joined with no separator. A null name starts no load.
        if (player.getPlayerImage() != null) {
            // The same drawable is shown while loading and replaces a failed load. circleCrop
            // makes the picture round. Glide is tied to the activity, so loads follow that
            // activity's lifecycle.
            Glide.with(activity).load(imageBaseUrl + player.getPlayerImage()).apply(new RequestOptions().placeholder(R.drawable.noti_icon).circleCrop().error(R.drawable.noti_icon)).into(holder.playerImage);
        }
    }

    /**
     * Caches the two views of one inflated row, so each bind skips the findViewById lookups.
     */
    public static class PlayerViewHolder extends RecyclerView.ViewHolder {

        public ImageView playerImage;
        public TextView playerName;

        public PlayerViewHolder(View view) {
            super(view);
            this.playerName = view.findViewById(R.id.txtPlayerName);
            this.playerImage = view.findViewById(R.id.imgPlayer);
        }
    }
}
