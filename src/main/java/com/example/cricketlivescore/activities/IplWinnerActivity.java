/*
 * Shows a fixed table of seasons and winning teams under a native ad. onCreate binds the views
 * with ButterKnife and asks AdManager to fill nativeAdView, with txtLoading passed alongside it.
 * It then rebuilds the winners list from constants and gives it to WinnerListAdapter on a vertical
 * RecyclerView. The back arrow and the system back key both just finish the activity.
 */
package com.example.cricketlivescore.activities;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.livescore.matchschedule.matchlive.R;

import app.ads.AdManager;

import java.util.ArrayList;

/**
 * Hard-coded list of IPL seasons and their winners shown under a native ad.
 */
public class IplWinnerActivity extends AppCompatActivity {

    @BindView(R.id.ivBack)
    public ImageView ivBack;

    @BindView(R.id.rvList)
    public RecyclerView rvList;

    /**
     * The adapter holds this same list object, not a copy, so any later change here is shown only
     * after a notify call.
     */
    public ArrayList<Winner> winners = new ArrayList<>();
    public WinnerListAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ipl_winner);
        // Must run after setContentView, so that ivBack and rvList are found in this layout.
        ButterKnife.bind(this);
        AdManager.getInstance().loadNativeAd(IplWinnerActivity.this, findViewById(R.id.nativeAdView), findViewById(R.id.txtLoading), false);

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // clear() makes the list hold exactly the entries below, and rows appear in the order they
        // are added.
        winners.clear();
        winners.add(new Winner("2008", "Rajasthan Royals"));
        winners.add(new Winner("2009", "Deccan Chargers"));
        winners.add(new Winner("2010", "Chennai Super Kings"));
        winners.add(new Winner("2011", "Chennai Super Kings"));
        winners.add(new Winner("2012", "Kolkata Knight Riders"));
        winners.add(new Winner("2013", "Mumbai Indians"));
        winners.add(new Winner("2014", "Kolkata Knight Riders"));
        winners.add(new Winner("2015", "Mumbai Indians"));
        winners.add(new Winner("2016", "Sunrisers Hyderabad"));
        winners.add(new Winner("2017", "Mumbai Indians"));
        winners.add(new Winner("2018", "Chennai Super Kings"));
        winners.add(new Winner("2019", "Mumbai Indians"));
        winners.add(new Winner("2020", "Mumbai Indians"));
        winners.add(new Winner("2021", "Chennai Super Kings"));
        winners.add(new Winner("2022", "Gujarat Titans"));
        winners.add(new Winner("2023", "Chennai Super Kings"));

        // WinnerListAdapter is an inner class, so it keeps a reference to this activity as well as
        // to the list.
        adapter = new WinnerListAdapter(winners);
        // LinearLayoutManager is vertical by default, so the result is one row per season, top to
        // bottom.
        rvList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        rvList.setItemAnimator(new DefaultItemAnimator());
        rvList.setAdapter(adapter);
    }

    /**
     * Overridden to just call finish(); the back arrow above comes here too.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * One season and the team that won it.
     */
    public static class Winner {
        /**
         * Both fields are shown as they are, as the row's two texts; the class is static, so it
         * holds no reference to the activity.
         */
        public String season;
        public String team;

        public Winner(String season, String team) {
            this.season = season;
            this.team = team;
        }
    }

    /**
     * Shows one row per Winner.
     */
    public class WinnerListAdapter extends RecyclerView.Adapter<WinnerListAdapter.WinnerViewHolder> {

        /**
         * The same list object the activity filled.
         */
        public ArrayList<Winner> winners;

        public class WinnerViewHolder extends RecyclerView.ViewHolder {
            public TextView seasonText, teamText;

            /**
             * The two text views are looked up once per holder and reused on every bind.
             */
            public WinnerViewHolder(View view) {
                super(view);
                seasonText = view.findViewById(R.id.txtSeason);
                teamText = view.findViewById(R.id.txtWinner);
            }
        }

        public WinnerListAdapter(ArrayList<Winner> winners) {
            this.winners = winners;
        }

        @Override
        public WinnerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflating with parent and attach set to false gives the row the RecyclerView's
            // layout params without adding it; RecyclerView adds the row itself.
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.winner_list_row, parent, false);
            return new WinnerViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(WinnerViewHolder holder, int position) {
            // RecyclerView passes a position from 0 to getItemCount()-1, so get stays in range as
            // long as every change to the list is followed by a notify.
            Winner w = winners.get(position);
            holder.seasonText.setText(w.season);
            holder.teamText.setText(w.team);
        }

        @Override
        public int getItemCount() {
            // Read from the shared list each time, so the count follows the activity's winners
            // field.
            return winners.size();
        }
    }
}
