/*
 * Gson model for one batting line in the Playerslist of PlayersResponse. Numeric fields use
 * Integer rather than int, so a missing or null key stays null instead of becoming 0. Callers that
 * unbox these values must check for null first. seqNo has no getter, so it is parsed but not
 * exposed.
 */
package app.cricket.model2;

import com.google.gson.annotations.SerializedName;

public class PlayerStats {
    @SerializedName("Balls")
    private Integer balls;

    /**
     * The keys four and six are lower-case and singular, unlike the capitalised Balls and Runs.
     */
    @SerializedName("four")
    private Integer fours;

    @SerializedName("inning")
    private Integer inning;

    /**
     * The not-out flag is stored as an Integer, not a Boolean, and holds whatever number the
     * server sends.
     */
    @SerializedName("isnotout")
    private Integer isNotOut;

    @SerializedName("outby")
    private String outBy;

    @SerializedName("PlayerImage")
    private String playerImage;

    @SerializedName("PlayerName")
    private String playerName;

    @SerializedName("Runs")
    private Integer runs;

    @SerializedName("six")
    private Integer sixes;

    @SerializedName("TeamName")
    private String teamName;

    /**
     * The team score is kept as text, unlike the per-player counts, which are Integers.
     */
    @SerializedName("TeamRuns")
    private String teamRuns;

    @SerializedName("TeamSide")
    private String teamSide;


    @SerializedName("seqno")
    private Integer seqNo;

    public Integer getBalls() {
        return balls;
    }

    public Integer getFours() {
        return fours;
    }

    public Integer getInning() {
        return inning;
    }

    public Integer getIsNotOut() {
        return isNotOut;
    }

    public String getOutBy() {
        return outBy;
    }

    public String getPlayerImage() {
        return playerImage;
    }

    public String getPlayerName() {
        return playerName;
    }

    public Integer getRuns() {
        return runs;
    }

    public Integer getSixes() {
        return sixes;
    }

    public String getTeamName() {
        return teamName;
    }

    public String getTeamRuns() {
        return teamRuns;
    }

    public String getTeamSide() {
        return teamSide;
    }
}
