/*
 * Shows a fixed list of record-category names in a RecyclerView, together with a back arrow and a
 * native ad slot. ButterKnife.bind fills ivBack and rvList from the inflated layout. It must
 * therefore run after setContentView and before either field is used. Each row's click is handed
 * to RecordCornerClickListener along with the adapter and the row position.
 */
package com.example.cricketlivescore.activities;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdManager;
import app.listeners.RecordCornerClickListener;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.livescore.matchschedule.matchlive.R;

public class RecordCornerActivity extends AppCompatActivity {

    @BindView(R.id.ivBack)
    public ImageView ivBack;
    @BindView(R.id.rvList)
    public RecyclerView rvList;
    public RecordAdapter adapter;


    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_corner);
        ButterKnife.bind(this);

        // A native ad is requested into nativeAdView, with txtLoading passed along as the loading
        // view.
        AdManager.getInstance().loadNativeAd(this,findViewById(R.id.nativeAdView),findViewById(R.id.txtLoading),false);

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               onBackPressed();
            }
        });

        // Each label's position in this array is the position the click listener receives.
        // Reordering the array, for example moving "Most Wickets" from index 8, changes which
        // position that row reports.
        String[] strings = {"Most Run","Most Sixes","Highest Scores","Best Batting Strike Rate","Most Fifties",
                "Most Centuries","Fastest Fifties","Fastest Centuries","Most Wickets","Best Bowling Inn.","Best Bowling Economy"};
        adapter = new RecordAdapter(strings);
        rvList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        rvList.setItemAnimator(new DefaultItemAnimator());
        rvList.setAdapter(adapter);
    }

    /**
     * A raw RecyclerView.Adapter, so onBindViewHolder casts each holder to RecordViewHolder.
     */
    public class RecordAdapter extends RecyclerView.Adapter {
        public String[] names;
        public RecordCornerActivity activity = RecordCornerActivity.this;

        public RecordAdapter(String[] names) {
            this.names = names;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            return new RecordViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.record_list_row, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
            RecordViewHolder holder = (RecordViewHolder) viewHolder;
            holder.nameView.setText(names[position]);
            // Rows are recycled, so a new listener is attached on every bind to carry the position
            // currently shown.
            holder.itemView.setOnClickListener(new RecordCornerClickListener(this,position));
        }

        @Override
        public int getItemCount() {
            // The row count equals the array length, and an empty array shows no rows.
            return names.length;
        }

        public class RecordViewHolder extends RecyclerView.ViewHolder {
            public TextView nameView;
            public RecordViewHolder(View v) {
                super(v);
                nameView = v.findViewById(R.id.ivName);
            }
        }
    }
}
