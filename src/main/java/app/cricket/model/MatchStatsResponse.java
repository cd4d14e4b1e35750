/*
 * Envelope whose "Matchst" array is read as MatchStats entries; success is a boxed Boolean, so
 * getSuccess returns null when that key is absent.
 */
package app.cricket.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MatchStatsResponse {

    @SerializedName("success")
    private Boolean success;

    @SerializedName("msg")
    private String message;

    @SerializedName("Matchst")
    private ArrayList<MatchStats> matchStats;

    public ArrayList<MatchStats> getMatchStats() { return matchStats; }
    public Boolean getSuccess() { return success; }
}
