/*
 * Gson target for one entry of the "Matchst" array: a match name plus exactly three
 * name/description pairs. All keys are lowercase; a fourth pair in the JSON would be skipped,
 * because Gson ignores keys with no matching field.
 */
package app.cricket.model;

import com.google.gson.annotations.SerializedName;

public class MatchStats {

    @SerializedName("matchname")
    private String matchName;

    @SerializedName("stat1name")
    private String stat1Name;

    @SerializedName("stat1descr")
    private String stat1Descr;

    @SerializedName("stat2name")
    private String stat2Name;

    @SerializedName("stat2descr")
    private String stat2Descr;

    @SerializedName("stat3name")
    private String stat3Name;

    @SerializedName("stat3descr")
    private String stat3Descr;
    public String getMatchName() { return matchName; }

    public String getStat1Name() { return stat1Name; }
    public String getStat1Descr() { return stat1Descr; }

    public String getStat2Name() { return stat2Name; }
    public String getStat2Descr() { return stat2Descr; }

    public String getStat3Name() { return stat3Name; }
    public String getStat3Descr() { return stat3Descr; }
}
