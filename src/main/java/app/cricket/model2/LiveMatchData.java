/*
 * Gson model for elements of the getLiveMatch array that holds the jsondata and jsonruns strings.
 * Appversion is typed Object, so any JSON shape parses, and it has no getter.
 */
package app.cricket.model2;

import com.google.gson.annotations.SerializedName;

public class LiveMatchData {

    @SerializedName("Appversion")
    private Object appVersion;

    @SerializedName("jsondata")
    private String jsonData;

    @SerializedName("jsonruns")
    private String jsonRuns;

    public String getJsonData() {
        return jsonData;
    }

    public String getJsonRuns() {
        return jsonRuns;
    }
}
