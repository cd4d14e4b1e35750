/*
 * Shows one fixed top-ten cricket record table, chosen by the "record" string extra in the
 * launching intent. onCreate first binds the views, then starts a native ad load and wires the
 * back icon. It then fills the shared records list with hard-coded rows for the matching title and
 * only then builds PreviewAdapter over that same list. PreviewAdapter turns each RecordItem into a
 * preview_list_row, copying its position, name and score into three TextViews.
 */
package com.example.cricketlivescore.activities;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.livescore.matchschedule.matchlive.R;

import app.ads.AdManager;
import app.cricket.model.RecordItem;
import app.util.Outlines;

import java.util.ArrayList;

public class RecordPreviewActivity extends AppCompatActivity {
    @BindView(R.id.ivBack)
    public ImageView ivBack;
    public PreviewAdapter adapter;
    /**
     * Filled in onCreate before the adapter is built; PreviewAdapter keeps this same list
     * reference, so the order entries are added here is the order rows appear on screen.
     */
    public ArrayList<RecordItem> records = new ArrayList<>();
    @BindView(R.id.rvList)
    public RecyclerView rvList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_preview);
        // Assigns the @BindView fields ivBack and rvList from the layout; it must run after
        // setContentView and before either field is used, or they stay null and the listener and
        // adapter setup below would throw.
        ButterKnife.bind(this);
        // The native ad is requested against the nativeAdView and txtLoading views looked up in
        // this layout, so both ids must exist in activity_record_preview.
        AdManager.getInstance().loadNativeAd(RecordPreviewActivity.this
                , findViewById(R.id.nativeAdView)
                , findViewById(R.id.txtLoading), false);
        // The back icon runs the same path as the system back button, so this screen closes and
        // the one that launched it shows again.
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // The intent must carry extras with a "record" string; without extras, or without that
        // key, the calls here and the equalsIgnoreCase below throw NullPointerException. Matching
        // ignores case but not spelling, and a title that matches no branch leaves records empty,
        // so the list shows zero rows.
        String pos = getIntent().getExtras().getString("record");
        // Each branch adds ten rows ranked "01" to "10"; the rank is a string made here, not
        // counted by the code, and no sort is applied.
        if (pos.equalsIgnoreCase("Best Bowling Inn.")) {
            // Scores are stored as display text such as "12/6" and reach the row unchanged;
            // nothing parses them as numbers.
            Outlines.addRecord("01", "Alzarri Joseph", "12/6", records);
            Outlines.addRecord("02", "Sohail Tanvir", "14/6", records);
            // Names go to the row exactly as written, so the spaces around this one are shown too.
            Outlines.addRecord("03", " Adam Zampa ", "19/6", records);
            Outlines.addRecord("04", "Anil Kumble", "5/5", records);
            Outlines.addRecord("05", "Ishant Sharma", "12/5", records);
            Outlines.addRecord("06", "Lasith Malinga", "13/5", records);
            Outlines.addRecord("07", "Ankit Rajpoot", "14/5", records);
            Outlines.addRecord("08", "James Faulkner", "16/5", records);
            Outlines.addRecord("09", "Ravindra Jadeja", "16/5", records);
            Outlines.addRecord("10", "Amit Mishra", "17/5", records);
        } else if (pos.equalsIgnoreCase("Best Bowling Economy")) {
            records.clear();
            Outlines.addRecord("01", "Rashid Khan", "6.55", records);
            Outlines.addRecord("02", "Anil Kumble", "6.57", records);
            Outlines.addRecord("03", "Glenn McGrath", "6.61", records);
            Outlines.addRecord("04", "Sunil Narine", "6.67", records);
            Outlines.addRecord("05", "Muttiah Muralitharan", "6.67", records);
            Outlines.addRecord("06", "Roelof van der Merwe", "6.74", records);
            Outlines.addRecord("07", "Dale Steyn", "6.76", records);
            Outlines.addRecord("08", "Rahul Chahar", "6.77", records);
            Outlines.addRecord("09", "Daniel Vettori", "6.78", records);
            Outlines.addRecord("10", "Ravichandran Ashwin", "6.79", records);
        } else if (pos.equalsIgnoreCase("Most Wickets")) {
            records.clear();
            // The unit is part of the text, so "170 Wkt" is shown as-is rather than formatted from
            // a number.
            Outlines.addRecord("01", "Lasith Malinga", "170 Wkt", records);
            Outlines.addRecord("02", "Amit Mishra", "157 Wkt", records);
            Outlines.addRecord("03", "Harbhajan Singh", "150 Wkt", records);
            Outlines.addRecord("04", "Piyush Chawla", "150 Wkt", records);
            Outlines.addRecord("05", "Dwayne Bravo", "147 Wkt", records);
            Outlines.addRecord("06", "Bhuvneshwar Kumar", "133 Wkt", records);
            Outlines.addRecord("07", "Ravichandran Ashwin", "125 Wkt", records);
            Outlines.addRecord("08", "Sunil Narine", "122 Wkt", records);
            Outlines.addRecord("09", "Umesh Yadav", "119 Wkt", records);
            Outlines.addRecord("10", "Ravindra Jadeja", "108 Wkt", records);
        } else if (pos.equalsIgnoreCase("Fastest Centuries")) {
            records.clear();
            Outlines.addRecord("01", "Chris Gayle", "30 Bowl", records);
            Outlines.addRecord("02", "Yusuf Pathan", "37 Bowl", records);
            Outlines.addRecord("03", "David Miller", "38 Bowl", records);
            Outlines.addRecord("04", "Adam Gilchrist", "42 Bowl", records);
            Outlines.addRecord("05", "AB de Villiers", "43 Bowl", records);
            Outlines.addRecord("06", "David Warner", "43 Bowl", records);
            Outlines.addRecord("07", "Sanath Jayasuriya", "45 Bowl", records);
            Outlines.addRecord("08", "Murali Vijay", "46 Bowl", records);
            Outlines.addRecord("09", "Chris Gayle", "46 Bowl", records);
            Outlines.addRecord("10", "Chris Gayle", "46 Bowl", records);
        } else if (pos.equalsIgnoreCase("Most Centuries")) {
            records.clear();
            // Century counts are bare digits with no unit, unlike the wicket and run tables.
            Outlines.addRecord("01", "Chris Gayle", "6", records);
            Outlines.addRecord("02", "Virat Kohli", "5", records);
            Outlines.addRecord("03", "David Warner", "4", records);
            Outlines.addRecord("04", "Shane Watson", "4", records);
            Outlines.addRecord("05", "AB de Villiers", "3", records);
            Outlines.addRecord("06", "Ajinkya Rahane", "2", records);
            Outlines.addRecord("07", "Brendon McCullum", "2", records);
            Outlines.addRecord("08", "Virender Sehwag", "2", records);
            Outlines.addRecord("09", "Murali Vijay", "2", records);
            Outlines.addRecord("10", "Sanju Samson", "2", records);
        } else if (pos.equalsIgnoreCase("Most Fifties")) {
            records.clear();
            Outlines.addRecord("01", "David Warner", "44", records);
            Outlines.addRecord("02", "Suresh Raina", "38", records);
            Outlines.addRecord("03", "Shikhar Dhawan", "37", records);
            Outlines.addRecord("04", "Virat Kohli", "36", records);
            Outlines.addRecord("05", "Rohit Sharma", "36", records);
            Outlines.addRecord("06", "Gautam Gambhir", "36", records);
            Outlines.addRecord("07", "AB de Villiers", "33", records);
            Outlines.addRecord("08", "Ajinkya Rahane", "33", records);
            Outlines.addRecord("09", "Chris Gayle", "28", records);
            Outlines.addRecord("10", "Robin Uthappa", "24", records);
        } else if (pos.equalsIgnoreCase("Best Batting Strike Rate")) {
            records.clear();
            Outlines.addRecord("01", "Andre Russell", "186.41", records);
            Outlines.addRecord("02", "Sunil Narine", "168.34", records);
            // Some strike rates carry a "*" with a space before it, some without, and one has a
            // trailing space; all are shown exactly as typed.
            Outlines.addRecord("03", "Moeen Ali", "165.92 *", records);
            Outlines.addRecord("04", "Rishabh Pant", "162.69*", records);
            Outlines.addRecord("05", "Glenn Maxwell", "161.13 ", records);
            Outlines.addRecord("06", "Chris Morris", "157.62", records);
            Outlines.addRecord("07", "Jonny Bairstow", "157.24", records);
            Outlines.addRecord("08", "Virender Sehwag", "155.44*", records);
            Outlines.addRecord("09", "Hardik Pandya", "154.78*", records);
            Outlines.addRecord("10", "AB de Villiers", "151.23", records);
        } else if (pos.equalsIgnoreCase("Highest Scores")) {
            records.clear();
            // A trailing "*" is part of the score text and is shown with it.
            Outlines.addRecord("01", "Chris Gayle", "175*", records);
            Outlines.addRecord("02", "Brendon McCullum", "158*", records);
            Outlines.addRecord("03", "AB de Villiers", "133*", records);
            Outlines.addRecord("04", "Rishabh Pant", "128*", records);
            Outlines.addRecord("05", "Murali Vijay", "127", records);
            Outlines.addRecord("06", "David Warner", "126", records);
            Outlines.addRecord("07", "Virender Sehwag", "122", records);
            Outlines.addRecord("08", "Paul Valthaty", "120*", records);
            Outlines.addRecord("09", "Shane Watson", "117*", records);
            Outlines.addRecord("10", "Andrew Symonds", "117", records);
        } else if (pos.equalsIgnoreCase("Most Sixes")) {
            records.clear();
            Outlines.addRecord("01", "Chris Gayle", "326", records);
            Outlines.addRecord("02", "AB de Villiers", "212", records);
            Outlines.addRecord("03", "MS Dhoni", "209", records);
            Outlines.addRecord("04", "Rohit Sharma", "194", records);
            Outlines.addRecord("05", "Suresh Raina", "194", records);
            Outlines.addRecord("06", "Virat Kohli", "191", records);
            Outlines.addRecord("07", "David Warner", "181", records);
            Outlines.addRecord("08", "Shane Watson", "177", records);
            Outlines.addRecord("09", "Kieron Pollard", "176", records);
            Outlines.addRecord("10", "Yusuf Pathan", "158", records);
        } else if (pos.equalsIgnoreCase("Most Run")) {
            records.clear();
            Outlines.addRecord("01", "Virat Kholi", "5412 Run", records);
            Outlines.addRecord("02", "Suresh Raina", "5368 Run", records);
            Outlines.addRecord("03", "Rohit Sharma", "4898 Run", records);
            Outlines.addRecord("04", "David Warner ", "4706 Run", records);
            Outlines.addRecord("05", "Shikhar Dhawan", "4579 Run", records);
            Outlines.addRecord("06", "Chris Gayle ", "4484 Run", records);
            Outlines.addRecord("07", "MS Dhoni", "4432 Run", records);
            Outlines.addRecord("08", "Robin Uthappa", "4411 Run", records);
            Outlines.addRecord("09", "AB de Villiers", "4395 Run", records);
            Outlines.addRecord("10", "Gautam Gambhir", "4217 Run", records);
        } else if (pos.equalsIgnoreCase("Fastest Fifties")) {
            records.clear();
            // Several rows share "17 Bowl"; ties keep the order of these calls.
            Outlines.addRecord("01", "KL Rahul", "14 Bowl", records);
            Outlines.addRecord("02", "Yusuf Pathan", "15 Bowl", records);
            Outlines.addRecord("03", "Sunil Narine", "15 Bowl", records);
            Outlines.addRecord("04", "Suresh Raina", "16 Bowl", records);
            Outlines.addRecord("05", "Chris Gayle", "17 Bowl", records);
            Outlines.addRecord("06", "Hardik Pandya", "17 Bowl", records);
            Outlines.addRecord("07", "Adam Gilchrist", "17 Bowl", records);
            Outlines.addRecord("08", "Chris Morris", "17 Bowl", records);
            Outlines.addRecord("09", "Ishan Kishan", "17 Bowl", records);
            Outlines.addRecord("10", "Kieron Pollard", "17 Bowl", records);
        }
        // Built only after the branches have filled records; if records changed later, the adapter
        // would need a notify call to show it because it holds the same list.
        adapter = new PreviewAdapter(records);
        // A LinearLayoutManager lays the rows out one per line in a single scrolling column.
        rvList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        rvList.setItemAnimator(new DefaultItemAnimator());
        rvList.setAdapter(adapter);
    }

    /**
     * Uses one view type only, so every position gets a PreviewViewHolder from the same row
     * layout.
     */
    public class PreviewAdapter extends RecyclerView.Adapter {
        public ArrayList<RecordItem> records;

        public PreviewAdapter(ArrayList<RecordItem> records) {
            this.records = records;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int ViewType) {
            // Every row is inflated from preview_list_row for the given parent, and the holder
            // finds its three TextViews once here.
            return new PreviewViewHolder(Outlines.inflate(parent, R.layout.preview_list_row, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int Position) {
            // The cast holds because onCreateViewHolder only ever creates PreviewViewHolder
            // instances.
            final PreviewViewHolder viewHolder=(PreviewViewHolder) holder;
            // Position runs from 0 to getItemCount() - 1, so for a ten-row table index 0 shows the
            // "01" entry.
            RecordItem model = records.get(Position);
            viewHolder.nameView.setText(model.name);
            viewHolder.scoreView.setText(model.score);
            viewHolder.positionView.setText(model.position);
        }

        @Override
        public int getItemCount() {
            // The row count follows the list size, which is 0 when the title matched no branch and
            // 10 otherwise.
            return records.size();
        }

        /**
         * Caches the three row TextViews so binding a recycled row does not search the view tree
         * again.
         */
        public class PreviewViewHolder extends RecyclerView.ViewHolder {
            public TextView nameView;
            public TextView positionView;
            public TextView scoreView;

            public PreviewViewHolder(View view) {
                super(view);
                scoreView = view.findViewById(R.id.ivScore);
                nameView = view.findViewById(R.id.ivName);
                positionView = view.findViewById(R.id.ivPos);
            }
        }
    }
}
