package app.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.livescore.matchschedule.matchlive.R;

import java.util.ArrayList;

import app.cricket.model.MatchItem;

/**
 * Rows come from a list typed as Object, but every element must be a MatchItem, or the cast in d()
 * throws ClassCastException.
 */
public class ResultsAdapter extends RecyclerView.e_2<RecyclerView.a0> {

    /**
     * The caller's list is held by reference, so changes to it show at the next bind.
     */
    public ArrayList<Object> items;
    public Activity activity;
    public ResultsAdapter(Activity activity, ArrayList<Object> items) {
        this.items = items;
        this.activity=activity;
    }

    @Override
    public int a() {
        return items.size();
    }

    @Override
    public void d(RecyclerView.a0 viewHolder, int position) {
        // This cast holds because e() only ever creates ResultsViewHolder.
        ResultsViewHolder holder = (ResultsViewHolder) viewHolder;
        MatchItem _tem = (MatchItem) items.get(position);
        holder.title.setText(_tem.getTitle());
        holder.venue.setText(_tem.getVenue());
        holder.matchTime.setText(_tem.getMatchTime());
        holder.leftTeam.setText(_tem.getLeftTeam());
        holder.rightTeam.setText(_tem.getRightTeam());
        holder.result.setText(_tem.getResult());

        // A load starts only when an image name is present. A null name starts no load for that
        // side.
        if (_tem.getLeftTeamImage() != null) {
            // Base URL and name are joined with no separator, so the base must end with one. For
            // example, "img/" + "a.png" gives "img/a.png".
            d.c.a.b_2.e(activity).m(_tem.getImageBaseUrl() + _tem.getLeftTeamImage()).a(new d.c.a.q.f_2().k(R.drawable.noti_icon).c().g(R.drawable.noti_icon)).C(holder.leftTeamImage);
        }
        if (_tem.getRightTeamImage() != null) {
            d.c.a.b_2.e(activity).m(_tem.getImageBaseUrl() + _tem.getRightTeamImage()).a(new d.c.a.q.f_2().k(R.drawable.noti_icon).c().g(R.drawable.noti_icon)).C(holder.rightTeamImage);
        }


    }

    @Override
    public RecyclerView.a0 e(ViewGroup parent, int viewType) {
        return new ResultsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_matches_result, parent, false));
    }

    /**
     * Each view is looked up once when the row is inflated, so binding does no lookups.
     */
    public static class ResultsViewHolder extends RecyclerView.a0 {

        public ImageView leftTeamImage, rightTeamImage;
        public TextView result, venue, matchTime, title, leftTeam, rightTeam;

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
