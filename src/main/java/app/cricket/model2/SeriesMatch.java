/*
 * Gson model for one element of the SeriesMatches array. It carries the same keys as LiveLineMatch
 * plus seriesid, but has getters only for the display fields. The date, series id, flags, image
 * URL and the jsondata and jsonruns strings are parsed but cannot be read from outside. Primitive
 * int fields default to 0 when a key is missing.
 */
package app.cricket.model2;

import com.google.gson.annotations.SerializedName;

public class SeriesMatch {

    @SerializedName("MatchId")
    private int matchId;

    @SerializedName("MatchType")
    private String matchType;

    @SerializedName("Matchtime")
    private String matchTime;

    @SerializedName("Result")
    private String result;

    @SerializedName("TeamA")
    private String teamA;

    @SerializedName("TeamAImage")
    private String teamAImage;

    @SerializedName("TeamB")
    private String teamB;

    @SerializedName("MatchDate")
    private String matchDate;

    @SerializedName("seriesid")
    private int seriesId;

    @SerializedName("TeamBImage")
    private String teamBImage;

    @SerializedName("Title")
    private String title;

    /**
     * Lower-case venue key, unlike the Venue key in MatchSummary.
     */
    @SerializedName("venue")
    private String venue;

    @SerializedName("ispriority")
    private int isPriority;

    @SerializedName("jsondata")
    private String jsonData;

    @SerializedName("isfinished")
    private int isFinished;

    /**
     * ImgeURL is the exact server spelling; correcting it would leave this null.
     */
    @SerializedName("ImgeURL")
    private String imageUrl;

    @SerializedName("jsonruns")
    private String jsonRuns;

    public int getMatchId() {
        return matchId;
    }

    public String getMatchTime() {
        return matchTime;
    }

    public String getMatchType() {
        return matchType;
    }

    public String getResult() {
        return result;
    }

    public String getTeamA() {
        return teamA;
    }

    public String getTeamAImage() {
        return teamAImage;
    }

    public String getTeamB() {
        return teamB;
    }

    public String getTeamBImage() {
        return teamBImage;
    }

    public String getTitle() {
        return title;
    }

    public String getVenue() {
        return venue;
    }
}
