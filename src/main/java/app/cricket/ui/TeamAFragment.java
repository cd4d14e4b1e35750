/*
 * Inflates the shared team layout and prepares its recyclerTeamA list with a vertical linear
 * layout manager and default item animations. No adapter is set here, so the list shows nothing
 * until one is assigned through the public recyclerView field.
 */
package app.cricket.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.livescore.matchschedule.matchlive.R;

public class TeamAFragment extends BaseFragment {

    public RecyclerView recyclerView;

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_team,container,false);

        recyclerView = v.findViewById(R.id.recyclerTeamA);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        return v;
    }
}
