/*
 * Reads the same "Matchst" key as MatchStatsResponse, but into MatchTeamInfo elements; Gson fills
 * only the keys each element class declares and skips the rest.
 */
package app.cricket.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Model class for match status API response
 */
public class MatchStatusResponse {
    @SerializedName("success")
    private Boolean success;
    
    @SerializedName("msg")
    private String message;
    
    @SerializedName("Matchst")
    private List<MatchTeamInfo> matchList;
    
    public List<MatchTeamInfo> getMatchList() {
        return matchList;
    }
    
    public Boolean getSuccess() {
        return success;
    }
}
