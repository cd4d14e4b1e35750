/*
 * Gson model for one row of a points table. The counts are boxed Integers that stay null when a
 * key is missing. Net run rate is kept as a string, so its text arrives exactly as sent. Tied,
 * SeriesId, Url and TeamImage are parsed but have no getters.
 */
package app.cricket.model2;

import com.google.gson.annotations.SerializedName;

public class TeamStanding {

    @SerializedName("Lost")
    private Integer lost;

    @SerializedName("Matches")
    private Integer matches;

    @SerializedName("NR")
    private Integer noResult;

    @SerializedName("NRR")
    private String netRunRate;

    @SerializedName("Pts")
    private Integer points;

    @SerializedName("TeamImage")
    private String teamImage;

    @SerializedName("TeamName")
    private String teamName;

    @SerializedName("Tied")
    private Integer tied;

    @SerializedName("Won")
    private Integer won;

    @SerializedName("SeriesId")
    private Integer seriesId;

    @SerializedName("Url")
    private String url;

    public Integer getLost() {
        return lost;
    }

    public Integer getMatches() {
        return matches;
    }

    public Integer getNoResult() {
        return noResult;
    }

    public String getNetRunRate() {
        return netRunRate;
    }

    public Integer getPoints() {
        return points;
    }

    public String getTeamName() {
        return teamName;
    }

    public Integer getWon() {
        return won;
    }
}
