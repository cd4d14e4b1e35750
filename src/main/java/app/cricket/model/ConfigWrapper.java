package app.cricket.model;

import com.google.gson.annotations.SerializedName;

/**
 * Wrapper class for API response data
 */
public class ConfigWrapper {
    /**
     * Null when the response has no jsondata, so check getJsonData() before dereferencing it.
     */
    @SerializedName("jsondata")
    private CricketConfig jsonData;
    
    public CricketConfig getJsonData() {
        return jsonData;
    }
}
