/*
 * Run, session, rate and favourite figures from the "jsonruns" object, kept as Strings so that
 * Gson copies numbers as their text. Every getter returns the raw value, null when the key is
 * absent.
 */
package app.cricket.model;

import com.google.gson.annotations.SerializedName;

/**
 * Model class for JSON runs data
 */
public class RunsInfo {
    @SerializedName("summary")
    private String summary;

    /**
     * Field names runsA and runsB map to the keys "runxa" and "runxb"; renaming a field is
     * harmless, but changing the annotation text stops it from being filled.
     */
    @SerializedName("runxa")
    private String runsA;

    @SerializedName("sessionOver")
    private String sessionOver;

    @SerializedName("sessionA")
    private String sessionA;

    @SerializedName("sessionB")
    private String sessionB;

    @SerializedName("rateA")
    private String rateA;

    @SerializedName("rateB")
    private String rateB;

    /**
     * The Java name favourite is bound to the short key "fav".
     */
    @SerializedName("fav")
    private String favourite;

    @SerializedName("runxb")
    private String runsB;


    
    public String getRunsA() {
        return runsA;
    }
    
    public String getSummary() {
        return summary;
    }
    
    public String getSessionOver() {
        return sessionOver;
    }
    
    public String getSessionA() {
        return sessionA;
    }
    
    public String getSessionB() {
        return sessionB;
    }
    
    public String getRateA() {
        return rateA;
    }
    
    public String getRateB() {
        return rateB;
    }
    
    public String getFavourite() {
        return favourite;
    }
    
    public String getRunsB() {
        return runsB;
    }
}
