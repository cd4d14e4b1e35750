/*
 * Gson model for one entry of the AllMatch list in UpcomingMatchesResponse. Unlike the other match
 * models, it has a setter for every field, so code can build or edit instances as well as receive
 * them from Gson. Its keys differ in case from the sibling models: it uses Venue and ImageUrl,
 * where LiveLineMatch and SeriesMatch use venue and ImgeURL. Gson matches keys case-sensitively,
 * so the classes cannot read each other's JSON.
 */
package app.cricket.model2;

import com.google.gson.annotations.SerializedName;

public class MatchSummary {

    /**
     * Maps the key ImageUrl, so a response that uses ImgeURL leaves this null.
     */
    @SerializedName("ImageUrl")
    private String imageUrl;

    /**
     * The key Matchtime is case-sensitive as written.
     */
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

    @SerializedName("TeamBImage")
    private String teamBImage;

    @SerializedName("Title")
    private String title;

    /**
     * Capital V here, unlike the lower-case venue key in SeriesMatch and LiveLineMatch.
     */
    @SerializedName("Venue")
    private String venue;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getMatchTime() {
        return matchTime;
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

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setMatchTime(String matchTime) {
        this.matchTime = matchTime;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setTeamA(String teamA) {
        this.teamA = teamA;
    }

    public void setTeamAImage(String teamAImage) {
        this.teamAImage = teamAImage;
    }

    public void setTeamB(String teamB) {
        this.teamB = teamB;
    }

    public void setTeamBImage(String teamBImage) {
        this.teamBImage = teamBImage;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVenue(String venue) {
        this.venue = venue;
    }
}
