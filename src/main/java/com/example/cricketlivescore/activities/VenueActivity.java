/*
 * Shows a fixed list of six stadiums in a vertical RecyclerView. ButterKnife fills ivBack and
 * rvList after the layout is set. onCreate then fills the shared venues list and hands it to the
 * inner VenueListAdapter. The adapter inflates venue_list_row and copies four text fields of each
 * StatRecord into the row, loading its image resource with Glide. The toolbar back icon and the
 * system back both finish the activity.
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

import com.bumptech.glide.Glide;
import com.livescore.matchschedule.matchlive.R;

import app.ads.AdManager;
import app.cricket.model.StatRecord;

import java.util.ArrayList;

public class VenueActivity extends AppCompatActivity {

    @BindView(R.id.ivBack)
    public ImageView ivBack;

    @BindView(R.id.rvList)
    public RecyclerView rvList;

    /**
     * The adapter keeps this same list object, so later changes show up only after the adapter is
     * notified.
     */
    public ArrayList<StatRecord> venues= new ArrayList<>();
    public VenueListAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_venue);
        // Binding looks up views in the content that was just set, so it must follow
        // setContentView.
        ButterKnife.bind(this);
        AdManager.getInstance().loadNativeAd(VenueActivity.this, findViewById(R.id.nativeAdView), findViewById(R.id.txtLoading), false);

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Emptying the list first means the adapter sees exactly the six rows added below.
        venues.clear();

        // Each record is an image resource id followed by five strings. Only four of the strings
        // are shown, through label, value, unit and name. Capacity stays a preformatted string
        // such as 1,32,000, not a number.
        venues.add(new StatRecord(R.drawable.ipls0,"Narendra Modi Stadium - Ahmedabad","Royal Challengers Bangalore","Ahmedabad","2021","1,32,000"));
        venues.add(new StatRecord(R.drawable.ipls1,"Wankhede Stadium - Mumbai","Royal Challengers Bangalore","Mumbai","2011","33,108"));
        venues.add(new StatRecord(R.drawable.ipls8,"M.Chinnaswamy Stadium","Sunrisers Hyderabad","Bengalur","1969","40,000"));
        venues.add(new StatRecord(R.drawable.ipls5,"Eden Gardens Stadium","Sunrisers Hyderabad","Kolkata","1864","68,000"));
        venues.add(new StatRecord(R.drawable.ipls2,"Feroz Shah Kotla Stadium","Mumbai Indians","Delhi ","1883","41,820"));
        venues.add(new StatRecord(R.drawable.ipls7,"M.A.Chidambaram Chepauk Stadium","Sunrisers Hyderabad","Chennai","1996","50,000"));

        // The adapter is created after the list is filled, so the first layout already has all six
        // rows.
        adapter = new VenueListAdapter(venues);
        rvList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        rvList.setItemAnimator(new DefaultItemAnimator());
        rvList.setAdapter(adapter);
    }

    @Override
    public void onBackPressed() {
        // This only finishes, and ivBack routes through it, so both exits behave the same.
        finish();
    }

    /**
     * An inner, non-static class, so it can hand VenueActivity.this to Glide.
     */
    public class VenueListAdapter extends RecyclerView.Adapter<VenueListAdapter.VenueViewHolder> {

        public ArrayList<StatRecord> venues;

        public class VenueViewHolder extends RecyclerView.ViewHolder {
            public TextView capacityView, openedView, locationView, nameText;
            public ImageView imageView;

            public VenueViewHolder(View view) {
                super(view);

                capacityView = view.findViewById(R.id.ivCapacity);
                openedView = view.findViewById(R.id.ivOpened);
                locationView = view.findViewById(R.id.ivLocation);
                nameText = view.findViewById(R.id.ivName);
                imageView = view.findViewById(R.id.ivImage);
            }
        }


        public VenueListAdapter(ArrayList<StatRecord> venues) {
            this.venues = venues;
        }

        @Override
        public VenueViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because the RecyclerView attaches the row itself. The parent
            // is passed only so the row's layout params are resolved.
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.venue_list_row, parent, false);

            return new VenueViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(VenueViewHolder holder, int position) {
            // The field-to-view mapping is label to name, value to location, unit to opened and
            // name to capacity. Changing a StatRecord field means updating this mapping too.
            StatRecord v = venues.get(position);
            holder.nameText.setText(v.label);
            holder.locationView.setText(v.value);
            holder.openedView.setText(v.unit);
            holder.capacityView.setText(v.name);

            // Glide is tied to this activity so loads stop with its lifecycle. v.position is a
            // drawable resource id.
            Glide.with(VenueActivity.this).load(v.position).into(holder.imageView);
        }

        @Override
        public int getItemCount() {
            // The count follows the shared list's size, which is six after onCreate.
            return venues.size();
        }
    }
}
