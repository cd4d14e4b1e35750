/*
 * Shows a short squad for one team, chosen by the "Team" extra. onCreate binds the views with
 * ButterKnife, makes the back arrow finish the screen, and refills players from hard-coded entries
 * for the matching code. The list is shown through SquadAdapter on a vertical RecyclerView. Each
 * row's holder installs a SquadPlayerClickListener built from the adapter and the holder, and that
 * listener handles taps. A null extra takes the same path as an unknown code, since
 * "Mi".equals(null) is false.
 */
package com.example.cricketlivescore.activities;

import android.app.Activity;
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

import app.listeners.SquadPlayerClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the squad picked by the "Team" extra (Mi, Csk, Kkr, Srh, Rcb, Dc, Kxip or RR, matched
 * exactly). A code that matches none leaves the list empty. Tapping a player opens their details.
 */
public class SquardListActivity extends AppCompatActivity {

    @BindView(R.id.ivBack)
    public ImageView ivBack;

    @BindView(R.id.rvList)
    public RecyclerView rvList;

    /**
     * Owned by the activity and handed to SquadAdapter by reference, so the adapter's players
     * field is this same list.
     */
    public ArrayList<Player> players = new ArrayList<>();
    public SquadAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_squard_list);
        // Must run after setContentView, so that ivBack and rvList are found in this layout.
        ButterKnife.bind(this);

        // The back arrow goes through onBackPressed, which here only finishes.
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // getStringExtra returns null when the extra is absent. Putting the literal first in the
        // equals calls below keeps that null from throwing.
        String team = getIntent().getStringExtra("Team");
        // Clearing first makes the list hold exactly the chosen squad, even if it already held
        // entries.
        players.clear();
        // Every branch adds five players and gives them all the same drawable, so the rows of one
        // team share one image.
        if ("Mi".equals(team)) {
            // The arguments follow the constructor order: image, name, role, batting style,
            // bowling style, nationality.
            players.add(new Player(R.drawable.squad_mi, "Rohit Sharma", "Batsman", "Right-hand bat", "Right-arm offbreak", "Indian"));
            players.add(new Player(R.drawable.squad_mi, "Suryakumar Yadav", "Batsman", "Right-hand bat", "Right-arm medium", "Indian"));
            // The "-" bowling style is stored as plain text; the adapter binds only the name, role
            // and image, so it never appears in the row.
            players.add(new Player(R.drawable.squad_mi, "Ishan Kishan", "Wicketkeeper batsman", "Left-hand bat", "-", "Indian"));
            players.add(new Player(R.drawable.squad_mi, "Jasprit Bumrah", "Bowler", "Right-hand bat", "Right-arm fast", "Indian"));
            players.add(new Player(R.drawable.squad_mi, "Tim David", "Batsman", "Right-hand bat", "Right-arm offbreak", "Australian"));
        } else if ("Csk".equals(team)) {
            // The codes are compared case-sensitively, so each caller must send a code spelled
            // exactly as it is here.
            players.add(new Player(R.drawable.squad_csk, "MS Dhoni", "Wicketkeeper batsman", "Right-hand bat", "Right-arm medium", "Indian"));
            players.add(new Player(R.drawable.squad_csk, "Ruturaj Gaikwad", "Batsman", "Right-hand bat", "Right-arm offbreak", "Indian"));
            players.add(new Player(R.drawable.squad_csk, "Ravindra Jadeja", "All-rounder", "Left-hand bat", "Slow left-arm orthodox", "Indian"));
            players.add(new Player(R.drawable.squad_csk, "Moeen Ali", "All-rounder", "Left-hand bat", "Right-arm offbreak", "English"));
            players.add(new Player(R.drawable.squad_csk, "Deepak Chahar", "Bowler", "Right-hand bat", "Right-arm medium", "Indian"));
        } else if ("Kkr".equals(team)) {
            players.add(new Player(R.drawable.squad_kkr, "Shreyas Iyer", "Batsman", "Right-hand bat", "Legbreak googly", "Indian"));
            players.add(new Player(R.drawable.squad_kkr, "Rinku Singh", "Batsman", "Left-hand bat", "Right-arm offbreak", "Indian"));
            players.add(new Player(R.drawable.squad_kkr, "Andre Russell", "All-rounder", "Right-hand bat", "Right-arm fast", "West Indian"));
            players.add(new Player(R.drawable.squad_kkr, "Sunil Narine", "All-rounder", "Left-hand bat", "Right-arm offbreak", "West Indian"));
            players.add(new Player(R.drawable.squad_kkr, "Varun Chakravarthy", "Bowler", "Right-hand bat", "Legbreak googly", "Indian"));
        } else if ("Srh".equals(team)) {
            players.add(new Player(R.drawable.squad_srh, "Aiden Markram", "Batsman", "Right-hand bat", "Right-arm offbreak", "South African"));
            players.add(new Player(R.drawable.squad_srh, "Heinrich Klaasen", "Wicketkeeper batsman", "Right-hand bat", "Right-arm offbreak", "South African"));
            players.add(new Player(R.drawable.squad_srh, "Abhishek Sharma", "All-rounder", "Left-hand bat", "Slow left-arm orthodox", "Indian"));
            players.add(new Player(R.drawable.squad_srh, "Bhuvneshwar Kumar", "Bowler", "Right-hand bat", "Right-arm medium", "Indian"));
            players.add(new Player(R.drawable.squad_srh, "T Natarajan", "Bowler", "Left-hand bat", "Left-arm medium fast", "Indian"));
        } else if ("Rcb".equals(team)) {
            players.add(new Player(R.drawable.squad_rcb, "Virat Kohli", "Batsman", "Right-hand bat", "Right-arm medium", "Indian"));
            players.add(new Player(R.drawable.squad_rcb, "Faf du Plessis", "Batsman", "Right-hand bat", "Legbreak", "South African"));
            players.add(new Player(R.drawable.squad_rcb, "Glenn Maxwell", "All-rounder", "Right-hand bat", "Right-arm offbreak", "Australian"));
            players.add(new Player(R.drawable.squad_rcb, "Dinesh Karthik", "Wicketkeeper batsman", "Right-hand bat", "-", "Indian"));
            players.add(new Player(R.drawable.squad_rcb, "Mohammed Siraj", "Bowler", "Right-hand bat", "Right-arm fast medium", "Indian"));
        } else if ("Dc".equals(team)) {
            players.add(new Player(R.drawable.squad_dc, "David Warner", "Batsman", "Left-hand bat", "Legbreak", "Australian"));
            players.add(new Player(R.drawable.squad_dc, "Rishabh Pant", "Wicketkeeper batsman", "Left-hand bat", "-", "Indian"));
            players.add(new Player(R.drawable.squad_dc, "Axar Patel", "All-rounder", "Left-hand bat", "Slow left-arm orthodox", "Indian"));
            players.add(new Player(R.drawable.squad_dc, "Kuldeep Yadav", "Bowler", "Left-hand bat", "Left-arm wrist-spin", "Indian"));
            players.add(new Player(R.drawable.squad_dc, "Anrich Nortje", "Bowler", "Right-hand bat", "Right-arm fast", "South African"));
        } else if ("Kxip".equals(team)) {
            players.add(new Player(R.drawable.squad_kxip, "Shikhar Dhawan", "Batsman", "Left-hand bat", "Right-arm offbreak", "Indian"));
            players.add(new Player(R.drawable.squad_kxip, "Liam Livingstone", "All-rounder", "Right-hand bat", "Legbreak", "English"));
            players.add(new Player(R.drawable.squad_kxip, "Sam Curran", "All-rounder", "Left-hand bat", "Left-arm medium fast", "English"));
            players.add(new Player(R.drawable.squad_kxip, "Arshdeep Singh", "Bowler", "Left-hand bat", "Left-arm medium fast", "Indian"));
            players.add(new Player(R.drawable.squad_kxip, "Kagiso Rabada", "Bowler", "Left-hand bat", "Right-arm fast", "South African"));
        } else if ("RR".equals(team)) {
            // This code is all upper case, unlike the others, so sending "Rr" would leave the list
            // empty.
            players.add(new Player(R.drawable.squad_rr, "Sanju Samson", "Wicketkeeper batsman", "Right-hand bat", "-", "Indian"));
            players.add(new Player(R.drawable.squad_rr, "Jos Buttler", "Wicketkeeper batsman", "Right-hand bat", "-", "English"));
            players.add(new Player(R.drawable.squad_rr, "Yashasvi Jaiswal", "Batsman", "Left-hand bat", "Legbreak", "Indian"));
            players.add(new Player(R.drawable.squad_rr, "Yuzvendra Chahal", "Bowler", "Right-hand bat", "Legbreak googly", "Indian"));
            players.add(new Player(R.drawable.squad_rr, "Trent Boult", "Bowler", "Right-hand bat", "Left-arm fast medium", "New Zealander"));
        }

        // Built after the branches, so the adapter starts with the chosen squad; an unknown code
        // gives an adapter with zero items.
        adapter = new SquadAdapter(SquardListActivity.this, players);
        // The layout manager gets the application context, while the rows are inflated with the
        // RecyclerView's own context in onCreateViewHolder.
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
     * One squad member. imageRes is a drawable resource id.
     */
    public static class Player {
        /**
         * Passed as it is to ImageView.setImageResource in onBindViewHolder.
         */
        public int imageRes;
        public String name;
        public String role;
        /**
         * battingStyle, bowlingStyle and nationality are kept on the Player but are not bound in
         * the row.
         */
        public String battingStyle;
        public String bowlingStyle;
        public String nationality;

        public Player(int imageRes, String name, String role, String battingStyle, String bowlingStyle, String nationality) {
            this.imageRes = imageRes;
            this.name = name;
            this.role = role;
            this.battingStyle = battingStyle;
            this.bowlingStyle = bowlingStyle;
            this.nationality = nationality;
        }
    }

    /**
     * Shows one row per Player; a tap goes through SquadPlayerClickListener.
     */
    public class SquadAdapter extends RecyclerView.Adapter<SquadAdapter.PlayerViewHolder> {

        /**
         * Nothing in this class reads it; it is a public field of the adapter that
         * SquadPlayerClickListener receives.
         */
        public Activity activity;
        /**
         * The same list object as the activity's players field.
         */
        public List<Player> players;

        public class PlayerViewHolder extends RecyclerView.ViewHolder {
            public TextView nameText, roleText;
            public ImageView imageView;

            /**
             * The three row views are looked up once; onBindViewHolder only sets their content.
             */
            public PlayerViewHolder(View view) {
                super(view);
                nameText = view.findViewById(R.id.txtPlayerName);
                roleText = view.findViewById(R.id.txtPlayerRole);
                imageView = view.findViewById(R.id.imgPlayer);
                // The listener reads this holder's adapter position when the row is tapped.
                view.setOnClickListener(new SquadPlayerClickListener(SquadAdapter.this, this));
            }
        }

        public SquadAdapter(Activity activity, List<Player> players) {
            this.activity = activity;
            this.players = players;
        }

        @Override
        public PlayerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflating with parent and attach set to false gives the row the RecyclerView's
            // layout params; RecyclerView adds the row itself.
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.squad_list_row, parent, false);
            return new PlayerViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(PlayerViewHolder holder, int position) {
            // A holder is reused for different positions, so every bound field is set again on
            // each bind.
            Player p = players.get(position);
            holder.nameText.setText(p.name);
            holder.roleText.setText(p.role);
            holder.imageView.setImageResource(p.imageRes);
        }

        @Override
        public int getItemCount() {
            // Zero when the team code matched nothing, which leaves the screen without rows.
            return players.size();
        }
    }
}
