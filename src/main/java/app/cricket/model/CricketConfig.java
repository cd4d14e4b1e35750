/*
 * Holds one flat configuration-and-scoreboard record that Gson fills field by field from the JSON
 * keys named in each @SerializedName, matched case-sensitively and independent of the Java field
 * names. Every field is a String, so a JSON number or boolean arrives as its text and any
 * arithmetic or comparison needs parsing first. A key absent from the JSON leaves its field null,
 * and each getter returns that value unchanged, null included. There are no setters or other
 * logic: the object is read only after deserialization, through its getters.
 */
package app.cricket.model;

import com.google.gson.annotations.SerializedName;

public class CricketConfig {
    /**
     * This key is snake_case while most others are camelCase; only the annotation has to match the
     * JSON, so the Java name can be changed freely.
     */
    @SerializedName("cric_full_page")
    private String cricFullPage;
    /**
     * The cricketExpert* keys differ only by lowercase suffixes such as "footer", "footerurl" and
     * "redirecturl", so each must be spelled exactly as the JSON sends it or the field stays null.
     */
    @SerializedName("cricketExpert")
    private String cricketExpert;

    @SerializedName("cricketExpertfooter")
    private String cricketExpertFooter;

    @SerializedName("cricketExpertfooterredirect")
    private String cricketExpertFooterRedirect;

    @SerializedName("cricketExpertfooterurl")
    private String cricketExpertFooterUrl;

    @SerializedName("cricketExpertredirecturl")
    private String cricketExpertRedirectUrl;

    @SerializedName("cricketExperttimer")
    private String cricketExpertTimer;

    @SerializedName("cricketExperturl")
    private String cricketExpertUrl;

    @SerializedName("cricketexpertAdcontent")
    private String cricketExpertAdContent;

    /**
     * This key begins with an uppercase letter and contains a digit; Gson binds it only because
     * the annotation names it, not because of the field name.
     */
    @SerializedName("Last6Balls")
    private String last6Balls;

    @SerializedName("matchtype")
    private String matchType;

    @SerializedName("ns4")
    private String ns4;

    @SerializedName("ns6")
    private String ns6;

    @SerializedName("oversA")
    private String oversA;

    @SerializedName("oversB")
    private String oversB;

    @SerializedName("s4")
    private String s4;

    @SerializedName("s6")
    private String s6;

    @SerializedName("score")
    private String score;
    @SerializedName("showfullpageadd")
    private String showFullPageAd;

    @SerializedName("showbanner")
    private String showBanner;
    /**
     * The getter sits between fields rather than with the others; placement has no effect, because
     * Gson binds by field and Java allows members in any order.
     */
    @SerializedName("appversion")
    private String appVersion;

    public String getAppVersion() {
        return appVersion;
    }

    @SerializedName("sessionA")
    private String sessionA;

    @SerializedName("sessionOver")
    private String sessionOver;

    @SerializedName("sessionB")
    private String sessionB;

    @SerializedName("teamA")
    private String teamA;

    @SerializedName("teamB")
    private String teamB;

    /**
     * These keys are capitalised ("TeamABanner") while the team-name keys are lowercase ("teamA"),
     * so both casings have to appear in the JSON exactly as written.
     */
    @SerializedName("TeamABanner")
    private String teamABanner;

    @SerializedName("TeamBBanner")
    private String teamBBanner;

    @SerializedName("totalballs")
    private String totalBalls;

    @SerializedName("title")
    private String title;

    @SerializedName("wicketA")
    private String wicketA;

    /**
     * getBatsman and getBowler read fields declared just below them; a method body may refer to a
     * field declared later in the class.
     */
    public String getBatsman() {
        return batsman;
    }

    public String getBowler() {
        return bowler;
    }

    @SerializedName("batsman")
    private String batsman;

    @SerializedName("bowler")
    private String bowler;

    @SerializedName("wicketB")
    private String wicketB;
    @SerializedName("cric_banner")
    private String cricBanner;

    @SerializedName("rateA")
    private String rateA;

    public String getTeamA() {
        return teamA;
    }

    public String getTeamB() {
        return teamB;
    }

    public String getTitle() {
        return title;
    }


    public String getCricketExpert() { return cricketExpert; }

    public String getCricketExpertFooter() { return cricketExpertFooter; }

    public String getCricketExpertFooterRedirect() { return cricketExpertFooterRedirect; }

    public String getCricketExpertFooterUrl() { return cricketExpertFooterUrl; }

    public String getCricketExpertRedirectUrl() { return cricketExpertRedirectUrl; }

    public String getCricketExpertTimer() { return cricketExpertTimer; }

    public String getCricketExpertUrl() { return cricketExpertUrl; }

    public String getCricketExpertAdContent() { return cricketExpertAdContent; }

    public String getLast6Balls() { return last6Balls; }

    public String getMatchType() { return matchType; }

    public String getNs4() { return ns4; }

    public String getNs6() { return ns6; }

    public String getOversA() { return oversA; }

    public String getOversB() { return oversB; }

    public String getS4() { return s4; }

    public String getS6() { return s6; }

    public String getScore() { return score; }

    public String getTeamABanner() { return teamABanner; }

    public String getTeamBBanner() { return teamBBanner; }

    /**
     * Returns testTeamA, which is declared further down under the "TestTeamA" key; like the others
     * it is null if the reply omits that key.
     */
    public String getTestTeamA() { return testTeamA; }

    public String getTotalBalls() {
        return totalBalls;
    }
    public String getWicketA() {
        return wicketA;
    }

    public String getWicketB() {
        return wicketB;
    }

    /**
     * The TestTeamA, TestTeamB and Testdraw keys each have Rate1 and Rate2 companions, all
     * capitalised, and every one of them is a separate String field read through its own getter.
     */
    @SerializedName("TestTeamA")
    private String testTeamA;

    @SerializedName("TestTeamARate1")
    private String testTeamARate1;

    public String getTestTeamARate1() {
        return testTeamARate1;
    }

    public String getTestTeamARate2() {
        return testTeamARate2;
    }

    public String getTestTeamB() {
        return testTeamB;
    }

    public String getTestTeamBRate1() {
        return testTeamBRate1;
    }

    public String getTestTeamBRate2() {
        return testTeamBRate2;
    }

    public String getTestdrawRate1() {
        return testdrawRate1;
    }

    public String getTestdrawRate2() {
        return testdrawRate2;
    }

    @SerializedName("TestTeamARate2")
    private String testTeamARate2;

    @SerializedName("TestTeamB")
    private String testTeamB;

    @SerializedName("TestTeamBRate1")
    private String testTeamBRate1;

    @SerializedName("TestTeamBRate2")
    private String testTeamBRate2;

    @SerializedName("Testdraw")
    private String testdraw;

    @SerializedName("TestdrawRate1")
    private String testdrawRate1;
    @SerializedName("TestdrawRate2")
    private String testdrawRate2;
    // ---------- ADS ----------
    @SerializedName("UpdateAdmob")
    private String updateAdmob;

    @SerializedName("starAPP_ID ")
    private String starAppId;

    @SerializedName("starBANNER_ID ")
    private String starBannerId;

    @SerializedName("starINTER_1 ")
    private String starInter1;

    @SerializedName("starINTER_2 ")
    private String starInter2;

    @SerializedName("starINTER_3 ")
    private String starInter3;

    @SerializedName("starINTER_4 ")
    private String starInter4;

    @SerializedName("starREWARD_ID ")
    private String starRewardId;

    @SerializedName("ad1")
    private String ad1;

    @SerializedName("ad1timer ")
    private String ad1Timer;

    @SerializedName("ad1url ")
    private String ad1Url;

    @SerializedName("ad2 ")
    private String ad2;

    @SerializedName("ad2timer ")
    private String ad2Timer;

    @SerializedName("ad2url ")
    private String ad2Url;

    @SerializedName("ad3 ")
    private String ad3;

    @SerializedName("ad3timer ")
    private String ad3Timer;

    @SerializedName("ad3url ")
    private String ad3Url;

}
