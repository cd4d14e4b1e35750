/*
 * Gson model for one element of the LiveSeries array. seriesid is a primitive int, so it defaults
 * to 0 when absent. The start and end dates stay as unparsed strings exactly as sent.
 */
package app.cricket.model2;

import com.google.gson.annotations.SerializedName;

public class SeriesInfo {
    @SerializedName("enddate")
    private String endDate;

    @SerializedName("seriesid")
    private int seriesId;

    @SerializedName("seriesname")
    private String seriesName;

    @SerializedName("startdate")
    private String startDate;

    public String getEndDate() {
        return endDate;
    }

    public int getSeriesId() {
        return seriesId;
    }

    public String getSeriesName() {
        return seriesName;
    }

    public String getStartDate() {
        return startDate;
    }
}
