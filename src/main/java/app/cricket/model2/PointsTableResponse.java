/*
 * Wrapper for the Pointstable reply. Only the pointsst list of TeamStanding is exposed, and it is
 * null when the key is missing.
 */
package app.cricket.model2;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PointsTableResponse {

    @SerializedName("msg")
    private String message;

    @SerializedName("pointsst")
    private List<TeamStanding> pointsTable = null;

    @SerializedName("success")
    private Boolean success;

    public List<TeamStanding> getPointsTable() {
        return pointsTable;
    }

}
