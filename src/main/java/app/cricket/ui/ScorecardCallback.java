/*
 * Turns the players reply for the scorecard into rows of the fragment's expandable view.
 * onResponse first replaces the fragment's five lists and its side-inning map. It then sorts each
 * player by team side and inning into one of four lists. Last, it walks the map in insertion order
 * and adds the matching rows through playingXiView.G0.h. The fragment's fields are shared state
 * that this callback overwrites. An unsuccessful reply or any exception ends in a toast instead of
 * rows, and onFailure shows the connection message.
 */
package app.cricket.ui;

import android.util.Log;

import com.livescore.matchschedule.matchlive.R;

import app.adapters.BattingAdapter;
import app.adapters.InningHeaderAdapter;
import app.adapters.SpacerAdapter;
import app.cricket.model2.PlayerStats;
import app.cricket.model2.PlayersResponse;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sorts players into four groups by team side and inning. For each side-inning key it passes a
 * header, a spacer and one row per grouped player to playingXiView.G0.h.
 */
public class ScorecardCallback implements Callback<PlayersResponse> {

    /**
     * The callback reads this fragment only when the reply arrives, so onCreateView must already
     * have set playingXiView and activityContext.
     */
    public final ScorecardFragment fragment;

    public ScorecardCallback(ScorecardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<PlayersResponse> call, Response<PlayersResponse> response) {
        try {
            // Retrofit gives a null body for a non-2xx HTTP status, so that case goes to the catch
            // below and not to the else branch.
            if(response.body().getSuccess()) {
                // All lists and the map are replaced on every successful response, so a repeated
                // response does not double the players held in them.
                fragment.homePlayers = new ArrayList<>();
                // A LinkedHashMap keeps keys in the order they were first inserted. Putting an
                // existing key again replaces its value but keeps its place.
                fragment.playersByTeam = new LinkedHashMap<>();
                fragment.awayPlayers = new ArrayList<>();
                fragment.substitutes = new ArrayList<>();
                fragment.benchPlayers = new ArrayList<>();
                fragment.reservePlayers = new ArrayList<>();
                // An empty players list leaves every group empty, so no rows are added and no
                // error is shown.
                if (response.body().getPlayers().size() > 0) {
                    for (int i = 0; i < response.body().getPlayers().size(); i++) {
                        // homePlayers receives every player, including those whose side is neither
                        // "Team A" nor "Team B".
                        fragment.homePlayers.add(response.body().getPlayers().get(i));
                        // getTeamSide() is dereferenced directly, so a player with a null side
                        // sends the whole reply to the catch.
                        if (response.body().getPlayers().get(i).getTeamSide().equalsIgnoreCase("Team A")) {
                            // getInning() is unboxed here, so a null inning throws, and the catch
                            // drops the rest of the response and shows the api_error message.
                            // Inning 1 goes to the first list; any other inning goes to the second.
                            if (response.body().getPlayers().get(i).getInning().intValue() == 1) {
                                // Team A inning 1 players are read back from awayPlayers in the
                                // rendering loop below, so the sorting and the rendering must use
                                // the same lists.
                                fragment.awayPlayers.add(response.body().getPlayers().get(i));
                            } else {
                                fragment.substitutes.add(response.body().getPlayers().get(i));
                            }
                        } else if (response.body().getPlayers().get(i).getTeamSide().equalsIgnoreCase("Team B")) {
                            // Team B uses benchPlayers for inning 1 and reservePlayers for every
                            // other inning.
                            if (response.body().getPlayers().get(i).getInning().intValue() == 1)
                                fragment.benchPlayers.add(response.body().getPlayers().get(i));
                            else
                                fragment.reservePlayers.add(response.body().getPlayers().get(i));
                        }
                        // The key is side, then "-", then inning, e.g. "Team A-1". Each key holds
                        // only the last player put under it, and that player is used for the
                        // header.
                        fragment.playersByTeam.put(response.body().getPlayers().get(i).getTeamSide()+
                                "-"+response.body().getPlayers().get(i).getInning(),
                                response.body().getPlayers().get(i));
                    }
                }
                // The groups appear in the order of their first player in the response.
                for (Map.Entry<String, PlayerStats> entry : fragment.playersByTeam.entrySet()) {
                    // Each h call appends in order, so every group shows its header first, then a
                    // spacer, then its rows. A player whose side is neither Team A nor Team B
                    // still gets a key, so that key gets a header and a spacer but no rows.
                    fragment.playingXiView.G0.h(new InningHeaderAdapter(fragment.getContext(), entry.getValue()));
                    fragment.playingXiView.G0.h(new SpacerAdapter(fragment.getActivity()));
                    // "Team A-2" splits into ["Team A", "2"]. A side containing "-" shifts the
                    // parts, so the header is shown but matches no branch.
                    String arr[] = entry.getKey().split("-");
                    // The side is compared ignoring case, as in the grouping above. A key such as
                    // "Team A-3" gets a header and spacer but no player rows.
                    if(arr[1].equals("1") && arr[0].equalsIgnoreCase("Team A")) {
                        // A side written in another case, such as "team a-1" next to "Team A-1",
                        // makes a second key, and both keys show the full awayPlayers list.
                        for (PlayerStats playerStats : fragment.awayPlayers) {
                            fragment.playingXiView.G0.h(new BattingAdapter(fragment.getContext(), playerStats));
                        }
                    } else if(arr[1].equals("1") && arr[0].equalsIgnoreCase("Team B")) {
                        for (PlayerStats playerStats : fragment.benchPlayers) {
                            fragment.playingXiView.G0.h(new BattingAdapter(fragment.getContext(), playerStats));
                        }
                    } else if(arr[1].equals("2") && arr[0].equalsIgnoreCase("Team A")) {
                        // substitutes holds Team A players of every inning other than 1. A Team A
                        // player with inning 3 is therefore shown under the "Team A-2" header, if
                        // that key exists.
                        for (PlayerStats playerStats : fragment.substitutes) {
                            fragment.playingXiView.G0.h(new BattingAdapter(fragment.getContext(), playerStats));
                        }
                    } else if(arr[1].equals("2") && arr[0].equalsIgnoreCase("Team B")) {
                        for (PlayerStats playerStats : fragment.reservePlayers) {
                            fragment.playingXiView.G0.h(new BattingAdapter(fragment.getContext(), playerStats));
                        }
                    }
                }
            } else {
                // When the response reports no success, the api_error message is shown and nothing
                // is added.
                fragment.showToast(fragment.activityContext, fragment.getString(R.string.api_error));
            }
        } catch (Exception e) {
            // Any exception, including a null body, shows the api_error message.
            Log.d("", "");
            // Here the message string is read from activityContext, which onCreateView set before
            // the request was sent.
            fragment.showToast(fragment.activityContext, fragment.activityContext.getString(R.string.api_error));
        }
    }

    /**
     * Retrofit also calls this when the reply cannot be converted, so a malformed reply shows the
     * weak-connection message too.
     */
    @Override
    public void onFailure(Call<PlayersResponse> call, Throwable t) {
        // A transport failure shows the weak-connection message instead.
        fragment.showToast(fragment.activityContext, fragment.activityContext.getString(R.string.inter_conn_weak));
    }
}
