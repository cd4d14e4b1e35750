/*
 * One element of a "Matchst" array as read by MatchStatusResponse: overs, score, wickets, two
 * rates, two sessions, a date, an id, batting side and an innings flag. Every value except the id
 * is a String, so JSON numbers keep their text and must be parsed before any arithmetic. Keys mix
 * casing ("Score", "MrateA", "Battingteam" beside "overs" and "subdate"), and each has to match
 * exactly.
 */
package app.cricket.model;

import com.google.gson.annotations.SerializedName;

/**
 * Model class for match team information
 */
public class MatchTeamInfo {
    @SerializedName("overs")
    private String overs;
    
    @SerializedName("Score")
    private String score;
    
    @SerializedName("wickets")
    private String wickets;
    
    @SerializedName("MrateA")
    private String mrateA;
    
    @SerializedName("MrateB")
    private String mrateB;
    
    @SerializedName("SessionA")
    private String sessionA;
    
    @SerializedName("SessionB")
    private String sessionB;
    
    @SerializedName("subdate")
    private String subdate;
    
    /**
     * Boxed Integer bound to lowercase "id", so it is null when the key is missing.
     */
    @SerializedName("id")
    private Integer itemId;
    
    @SerializedName("favourite")
    private String favourite;
    
    @SerializedName("Battingteam")
    private String battingTeam;
    
    /**
     * Held as text rather than Boolean, so any check compares strings; a JSON true arrives here as
     * "true".
     */
    @SerializedName("isfirstinning")
    private String isFirstInning;
    
    
    public String getOvers() {
        return overs;
    }
    
    public String getScore() {
        return score;
    }
    
    public String getSubdate() {
        return subdate;
    }
    
    public String getBattingTeam() {
        return battingTeam;
    }
    
    public String getMrateA() {
        return mrateA;
    }
    
    public String getMrateB() {
        return mrateB;
    }
    
    public String getSessionA() {
        return sessionA;
    }
    
    public String getSessionB() {
        return sessionB;
    }
    
    public String getIsFirstInning() {
        return isFirstInning;
    }
}
