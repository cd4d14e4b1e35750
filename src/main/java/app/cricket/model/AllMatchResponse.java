/*
 * Gson target for the match-list reply: the "AllMatch" array becomes MatchItem objects, and
 * getAllMatches returns null when that key is absent.
 */
package app.cricket.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

// Root response for AllMatch API
public class AllMatchResponse {
    @SerializedName("success")
    private Boolean success;

    @SerializedName("msg")
    private String message;

    @SerializedName("AllMatch")
    private List<MatchItem> allMatches;

    
    public List<MatchItem> getAllMatches() {
        return allMatches;
    }
}
