/*
 * Wrapper for the upcomingMatches GET reply. AllMatch becomes a list of MatchSummary, which is
 * null when the key is absent. Playerslist is typed Object, so any shape parses, but it has no
 * getter.
 */
package app.cricket.model2;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UpcomingMatchesResponse {

    @SerializedName("msg")
    private String message;

    @SerializedName("AllMatch")
    private List<MatchSummary> allMatches = null;

    @SerializedName("Playerslist")
    private Object players;

    @SerializedName("success")
    private Boolean success;

    public List<MatchSummary> getAllMatches() {
        return allMatches;
    }

    public Boolean getSuccess() {
        return success;
    }
}
