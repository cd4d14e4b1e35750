/*
 * Opens the match detail screen for a tapped live-match card. A tap first goes through the
 * interstitial ad manager; whether the ad is dismissed or skipped, the callback builds an intent
 * for HomeActivity from the LiveLineMatch at the tapped position in the fragment's matchItems.
 * When that match carries embedded JSON, Gson parses it to derive a short match name from its
 * title and to mark the match as live. Otherwise the plain title is sent and the match is marked
 * as a result. Any exception along the way is logged and no screen opens.
 */
package app.cricket.ui;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import app.ads.AdCallback;
import app.ads.AdManager;
import app.cricket.model.ConfigWrapper;
import app.cricket.model.CricketConfig;
import app.cricket.model2.LiveLineMatch;
import app.ui.RecyclerItemClickListener;

import com.example.cricketlivescore.activities.HomeActivity;
import com.google.gson.Gson;

public class MatchItemClickListener implements RecyclerItemClickListener.OnItemClickListener {
    public final HomeFragment fragment;

    public MatchItemClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        AdManager.getInstance().loadOrShowInterstitial(
                fragment.getActivity(),
                false,
                new AdCallback() {
                    @Override
                    public void onAdDismissed() {
                        try {
                            Intent intent = new Intent(fragment.getActivity(), HomeActivity.class);
                            // The list is read when the ad callback fires, not at tap time, so
                            // this takes whatever entry sits at the index then; a
                            // non-LiveLineMatch entry or an index past the end throws and is
                            // caught below.
                            LiveLineMatch matchData = (LiveLineMatch) fragment.matchItems.get(position);
                            // String concatenation sends the id as a String extra rather than a
                            // number.
                            intent.putExtra("MatchId", matchData.getMatchId() + "");
                            // Only non-empty JSON is parsed; otherwise the Result branch below
                            // uses the list title.
                            if (matchData.getJsonData().length() > 0) {
                                Gson gson = new Gson();
                                ConfigWrapper config = gson.fromJson(matchData.getJsonData(), ConfigWrapper.class);
                                if (config != null) {
                                    CricketConfig cricketConfig = config.getJsonData();
                                    if (cricketConfig != null) {
                                        String matchname = "";
                                        if (cricketConfig.getTitle().contains("Match")) {
                                            // A title containing "Match" keeps everything before
                                            // its first occurrence, e.g. "A vs B, 2nd Match | Day
                                            // 1" gives "A vs B, 2nd " with the trailing space.
                                            matchname += cricketConfig.getTitle().substring(0, cricketConfig.getTitle().indexOf("Match"));
                                        } else if (cricketConfig.getTitle().split("\\|", -1)[0].contains("C.RR")) {
                                            // Otherwise only the text before the first '|' counts.
                                            // split takes a regex, so the dot in "C.RR" matches
                                            // any character; e.g. "A 120/3 C.RR 6.5|x" splits into
                                            // "A 120/3 " and " 6.5", and dropping the last
                                            // character gives "A 120/3".
                                            String[] str = cricketConfig.getTitle().split("\\|", -1)[0].split("C.RR");
                                            if (str[0] != null) {
                                                matchname += str[0].substring(0, str[0].length() - 1);
                                            }
                                        } else {
                                            // Neither marker: the first '|'-separated segment, or
                                            // the whole title when it has no '|'.
                                            matchname += cricketConfig.getTitle().split("\\|", -1)[0];
                                        }
                                        // Match and MatchType are added here only when
                                        // CricketConfig is non-null; a parsed wrapper with a null
                                        // config sets neither.
                                        intent.putExtra("Match", matchname);
                                        intent.putExtra("MatchType", "Live");
                                    }
                                } else {
                                    // Gson returned no wrapper, so the list title is sent and the
                                    // match is treated as a result.
                                    intent.putExtra("MatchType", "Result");
                                    intent.putExtra("Match", matchData.getTitle());
                                }
                            } else {
                                intent.putExtra("MatchType", "Result");
                                intent.putExtra("Match", matchData.getTitle());
                            }
                            // Added on every path that reaches this point, including both Result
                            // fallbacks.
                            intent.putExtra("MatchT", matchData.getMatchType() + "");
                            fragment.startActivity(intent);
                        } catch (Exception e) {
                            Log.d("", "");
                        }
                    }

                    @Override
                    public void onAdSkipped() {
                        try {
                            // Same steps as onAdDismissed; keep both bodies in step so the extras
                            // match on either ad outcome.
                            Intent intent = new Intent(fragment.getActivity(), HomeActivity.class);
                            LiveLineMatch matchData = (LiveLineMatch) fragment.matchItems.get(position);
                            intent.putExtra("MatchId", matchData.getMatchId() + "");
                            if (matchData.getJsonData().length() > 0) {
                                Gson gson = new Gson();
                                ConfigWrapper config = gson.fromJson(matchData.getJsonData(), ConfigWrapper.class);
                                if (config != null) {
                                    CricketConfig cricketConfig = config.getJsonData();
                                    if (cricketConfig != null) {
                                        String matchname = "";
                                        if (cricketConfig.getTitle().contains("Match")) {
                                            matchname += cricketConfig.getTitle().substring(0, cricketConfig.getTitle().indexOf("Match"));

                                        } else if (cricketConfig.getTitle().split("\\|", -1)[0].contains("C.RR")) {
                                            String[] str = cricketConfig.getTitle().split("\\|", -1)[0].split("C.RR");
                                            if (str[0] != null) {
                                                matchname += str[0].substring(0, str[0].length() - 1);
                                            }
                                        } else {
                                            matchname += cricketConfig.getTitle().split("\\|", -1)[0];
                                        }

                                        intent.putExtra("Match", matchname);
                                        intent.putExtra("MatchType", "Live");
                                    }
                                } else {
                                    intent.putExtra("MatchType", "Result");
                                    intent.putExtra("Match", matchData.getTitle());
                                }

                            } else {
                                intent.putExtra("MatchType", "Result");
                                intent.putExtra("Match", matchData.getTitle());
                            }
                            intent.putExtra("MatchT", matchData.getMatchType() + "");
                            fragment.startActivity(intent);
                        } catch (Exception e) {
                            Log.d("", "");
                        }
                    }
                }
        );
    }

    @Override
    public void onItemLongClick(View view, int position) {
        // A long press only writes a log entry and opens nothing.
        Log.e("sds", "");
    }
}
