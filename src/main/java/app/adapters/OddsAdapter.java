/*
 * Shows one row per MatchTeamInfo, copying its sessions, batting team, two rates, overs and score
 * straight into text views and cutting a time out of its getSubdate() text; every row uses
 * adapter_match_odds.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.livescore.matchschedule.matchlive.R;

import java.util.ArrayList;

import app.cricket.model.MatchTeamInfo;

public class OddsAdapter extends RecyclerView.Adapter {
    /**
     * Held by reference and read on every count and bind.
     */
    public ArrayList<MatchTeamInfo> items;

    public OddsAdapter(Context context, ArrayList<MatchTeamInfo> items) {
        this.items = items;
    }

    public static class OddsViewHolder extends RecyclerView.ViewHolder {
        public TextView sessionA, sessionB;
        public TextView battingTeam;
        public TextView mRateA,mRateB;
        public TextView overs,score, time;

        /**
         * Caches each row's views by id so binding does not look them up again.
         */
        public OddsViewHolder(View view) {
            super(view);
            this.sessionA = view.findViewById(R.id.SessionA);
            this.sessionB = view.findViewById(R.id.SessionB);
            this.battingTeam = view.findViewById(R.id.Battingteam);
            this.mRateA = view.findViewById(R.id.MrateA);
            this.mRateB = view.findViewById(R.id.MrateB);
            this.overs = view.findViewById(R.id.oversions);
            this.score = view.findViewById(R.id.Score);
            this.time =  view.findViewById(R.id.time);
        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OddsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_match_odds, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // This cast holds because onCreateViewHolder() only ever creates OddsViewHolder.
        OddsViewHolder holder = (OddsViewHolder) viewHolder;
        MatchTeamInfo _temp = this.items.get(position);
        holder.sessionA.setText(_temp.getSessionA());
        holder.sessionB.setText(_temp.getSessionB());
        holder.battingTeam.setText(_temp.getBattingTeam());
        holder.mRateA.setText(_temp.getMrateA());
        holder.mRateB.setText(_temp.getMrateB());
        holder.overs.setText(_temp.getOvers());
        holder.score.setText(_temp.getScore());
        // A time is taken only when the text has a space with a colon after it, from the first
        // space inclusive to the last colon exclusive: x 14:30:45 gives 14:30 with a leading
        // space. Otherwise the view keeps its previous text, which on a reused row is another
        // item's time.
        if(_temp.getSubdate().contains(" ") && _temp.getSubdate().lastIndexOf(":") > _temp.getSubdate().indexOf(" ")){
            holder.time.setText(_temp.getSubdate().substring(_temp.getSubdate().indexOf(" "), _temp.getSubdate().lastIndexOf(":")));
        }

    }
}
