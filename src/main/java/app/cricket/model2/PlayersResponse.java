/*
 * Wrapper for the GetAllPlayers reply: a success flag, a message with no getter, and the
 * Playerslist array of PlayerStats, which stays null if the key is absent.
 */
package app.cricket.model2;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PlayersResponse {

    @SerializedName("msg")
    private String message;

    @SerializedName("Playerslist")
    private List<PlayerStats> players = null;

    @SerializedName("success")
    private Boolean success;

    public List<PlayerStats> getPlayers() {
        return players;
    }

    public Boolean getSuccess() {
        return success;
    }
}
