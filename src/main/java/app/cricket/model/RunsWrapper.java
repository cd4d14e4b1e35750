package app.cricket.model;

import com.google.gson.annotations.SerializedName;

/**
 * Wrapper class for runs API response
 */
public class RunsWrapper {
    /**
     * Null when the response has no jsonruns, so check getJsonRuns() before dereferencing it.
     */
    @SerializedName("jsonruns")
    private RunsInfo jsonRuns;
    
    public RunsInfo getJsonRuns() {
        return jsonRuns;
    }
}
