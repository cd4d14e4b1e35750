/*
 * Gson model for one element of the array returned by CricketApi.getLiveLine. Each field is filled
 * from the JSON key in its SerializedName, so renaming a Java field is harmless but changing a key
 * breaks the mapping. Only some fields have getters and none have setters, so instances are
 * read-only once parsed.
 */
package app.cricket.model2;

import com.google.gson.annotations.SerializedName;

public class LiveLineMatch {

    @SerializedName("MatchId")
    private int matchId;

    @SerializedName("MatchDate")
    private String matchDate;

    /**
     * The key is spelled Matchtime with a lower-case t to match the server's JSON; changing the
     * case would leave the field null.
     */
    @SerializedName("Matchtime")
    private String matchTime;

    @SerializedName("MatchType")
    private String matchType;

    @SerializedName("Result")
    private String result;

    @SerializedName("TeamA")
    private String teamA;

    @SerializedName("TeamAImage")
    private String teamAImage;

    @SerializedName("TeamB")
    private String teamB;

    @SerializedName("TeamBImage")
    private String teamBImage;

    @SerializedName("Title")
    private String title;

    @SerializedName("venue")
    private String venue;

    /**
     * Primitive int, so a JSON key that is absent leaves it at 0.
     */
    @SerializedName("isfinished")
    private int isFinished;

    /**
     * The key is ImgeURL, spelled exactly as the server sends it.
     */
    @SerializedName("ImgeURL")
    private String imageUrl;

    @SerializedName("jsonruns")
    private String jsonRuns;

    @SerializedName("ispriority")
    private int isPriority;

    /**
     * jsondata and jsonruns are held as raw strings, so Gson does not parse any structure inside
     * them.
     */
    @SerializedName("jsondata")
    private String jsonData;

    public String getJsonData() {
        return jsonData;
    }

    public String getJsonRuns() {
        return jsonRuns;
    }

    public String getMatchDate() {
        return matchDate;
    }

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
}
