/*
 * Opens HomeActivity for a tapped row of the live match list, after first going through
 * AdManager's interstitial step. Both AdCallback outcomes run the same code: it reads the
 * LiveLineMatch at the clicked position from the fragment's matches list, puts its id, type and a
 * display title into the Intent, and starts HomeActivity. A row whose JSON data parses to a config
 * is opened as "Live" with a title trimmed from that config. A row with empty JSON data, or JSON
 * that parses to null, is opened as "Result" with the match's own title.
 */
package app.cricket.ui;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.example.cricketlivescore.activities.HomeActivity;
import com.google.gson.Gson;

import app.ads.AdCallback;
import app.ads.AdManager;
import app.cricket.model.ConfigWrapper;
import app.cricket.model.CricketConfig;
import app.cricket.model2.LiveLineMatch;
import app.ui.RecyclerItemClickListener;

public class MatchClickListener implements RecyclerItemClickListener.OnItemClickListener {
    /**
     * Supplies the activity, the matches list and startActivity for every click.
     */
    public final LiveMatchFragment fragment;

    public MatchClickListener(LiveMatchFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Long presses only write an empty log line.
     */
    @Override
    public void onItemLongClick(View view, int position) {
        Log.e("","");
    }

    @Override
    public void onItemClick(View view, int position) {
        // Passing false selects the click counter and its gap in AdManager. onAdSkipped may run
        // during this call or later, while onAdDismissed runs later from the ad listener.
        AdManager.getInstance().loadOrShowInterstitial(fragment.getActivity(), false, new AdCallback() {
            @Override
            public void onAdSkipped() {
                // The two callback bodies are copies of each other, so any change to how the
                // Intent is built has to be made in both.
                try {
                    Intent intent = new Intent(fragment.getActivity(), HomeActivity.class);
                    // position is read when the callback runs, so it must still index the same row
                    // in fragment.matches; a bad index or cast goes to the catch.
                    LiveLineMatch match = (LiveLineMatch) fragment.matches.get(position);
                    intent.putExtra("MatchId", "" + match.getMatchId());
                    // Empty JSON data means there is no config to read, so the row opens as a
                    // result under the match's own title.
                    if (match.getJsonData().length() > 0) {
                        ConfigWrapper cricketWrapper = (new Gson().fromJson(match.getJsonData(), ConfigWrapper.class));
                        if (cricketWrapper != null) {
                            CricketConfig cricketConfig = cricketWrapper.getJsonData();
                            if (cricketConfig != null) {
                                String match_title = "";
                                // A title that contains "Match" is cut just before its first
                                // occurrence and keeps any trailing space: "IND vs AUS Match 3"
                                // gives "IND vs AUS ".
                                if(cricketConfig.getTitle().contains("Match")) {
                                    match_title = cricketConfig.getTitle().substring(0, cricketConfig.getTitle().indexOf("Match"));
                                }else{
                                    // Otherwise the text before "|", or the whole title without
                                    // one, is used. If that text holds "C.RR", only the part
                                    // before it is kept, minus its last character:
                                    // "IND 120/3 C.RR 6.5 | x" gives "IND 120/3".
                                    if(cricketConfig.getTitle().split("\\|", -1)[0].contains("C.RR")) {
                                        String [] title = cricketConfig.getTitle().split("\\|", -1)[0].split("C.RR");
                                        if(title[0] != null)
                                            match_title = match_title + title[0].substring(0,title[0].length()-1);
                                    }else
                                        match_title = match_title + cricketConfig.getTitle().split("\\|", -1)[0];
                                }
                                intent.putExtra("Match", match_title);
                                intent.putExtra("MatchType", "Live");
                            }
                        } else {
                            intent.putExtra("MatchType", "Result");
                            intent.putExtra("Match", match.getTitle());
                        }
                    } else {
                        intent.putExtra("MatchType", "Result");
                        intent.putExtra("Match", match.getTitle());
                    }
                    // MatchT is added on every path that gets this far, as the match type turned
                    // into a string.
                    intent.putExtra("MatchT", "" + match.getMatchType());
                    // If the fragment has been detached by the time the callback runs, this throws
                    // and the catch below drops the click.
                    fragment.startActivity(intent);
                }catch (Exception ex)
                {
                    // Any exception lands here, for example from a title that starts with "C.RR".
                    // The click then opens nothing.
                    Log.d("", "");
                }
            }
            @Override
            public void onAdDismissed() {
                try {
                    Intent intent = new Intent(fragment.getActivity(), HomeActivity.class);
                    LiveLineMatch match = (LiveLineMatch) fragment.matches.get(position);

                    intent.putExtra("MatchId", "" + match.getMatchId());

                    if (match.getJsonData().length() > 0) {
                        ConfigWrapper cricketWrapper = (new Gson().fromJson(match.getJsonData(), ConfigWrapper.class));
                        if (cricketWrapper != null) {
                            CricketConfig cricketConfig = cricketWrapper.getJsonData();
                            if (cricketConfig != null) {
                                String match_title = "";
                                if(cricketConfig.getTitle().contains("Match")) {
                                    match_title = cricketConfig.getTitle().substring(0, cricketConfig.getTitle().indexOf("Match"));
                                }else{
                                    if(cricketConfig.getTitle().split("\\|", -1)[0].contains("C.RR")) {
                                        String [] title = cricketConfig.getTitle().split("\\|", -1)[0].split("C.RR");
                                        if(title[0] != null)
                                            match_title = match_title + title[0].substring(0,title[0].length()-1);
                                    }else
                                        match_title = match_title + cricketConfig.getTitle().split("\\|", -1)[0];
                                }
                                intent.putExtra("Match", match_title);
                                intent.putExtra("MatchType", "Live");
                            }
                        } else
                        {
                            intent.putExtra("MatchType", "Result");
                            intent.putExtra("Match", match.getTitle());
                        }
                    } else {
                        intent.putExtra("MatchType", "Result");
                        intent.putExtra("Match", match.getTitle());
                    }
                    intent.putExtra("MatchT", "" + match.getMatchType());
                    fragment.startActivity(intent);
                }catch (Exception ex)
                {
                    Log.d("", "");
                }
            }
        });

    }
}
