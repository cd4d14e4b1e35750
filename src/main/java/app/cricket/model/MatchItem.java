/*
 * Gson target for one entry of the "AllMatch" array: an id, both team names and images, time,
 * type, venue, result and title. Keys here start uppercase ("TeamA", "Matchtime"), unlike the
 * lowercase "teamA" in CricketConfig, and Gson matches them case-sensitively. All fields are
 * private and read only through the getters.
 */
package app.cricket.model;

import com.google.gson.annotations.SerializedName;

public class MatchItem {
    /**
     * Boxed Integer, so an entry without "MatchId" yields null; unboxing that null into an int
     * throws NullPointerException.
     */
    @SerializedName("MatchId")
    private Integer matchId;

    @SerializedName("TeamA")
    private String teamA;

    @SerializedName("TeamB")
    private String teamB;

    @SerializedName("Matchtime")
    private String matchTime;

    @SerializedName("Matchtype")
    private String matchType;

    @SerializedName("ImageUrl")
    private String imageUrl;

    @SerializedName("TeamAImage")
    private String teamAImage;

    @SerializedName("TeamBImage")
    private String teamBImage;

    @SerializedName("Venue")
    private String venue;

    @SerializedName("Result")
    private String result;

    @SerializedName("Title")
    private String title;

    public Integer getMatchId() { return matchId; }
    public String getTeamA() { return teamA; }
    public String getTeamB() { return teamB; }
    public String getMatchTime() { return matchTime; }
    public String getMatchType() { return matchType; }
    public String getImageUrl() { return imageUrl; }
    public String getTeamAImage() { return teamAImage; }
    public String getTeamBImage() { return teamBImage; }
    public String getVenue() { return venue; }
    public String getResult() { return result; }
    public String getTitle() { return title; }
}
