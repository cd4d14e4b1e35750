/*
 * Declares a Retrofit service of ten endpoints, each returning an unexecuted Call that the caller
 * must run with execute or enqueue. Most endpoints POST a string map, which the configured
 * converter serializes as the request body. The two GET methods take no arguments, and
 * getLiveSeries POSTs with no body. Relative paths resolve against the base URL the Retrofit
 * instance was built with.
 */
package app.cricket.api;

import app.cricket.model.AllMatchResponse;
import app.cricket.model.MatchStatusResponse;
import app.cricket.model.MatchStatsResponse;
import app.cricket.model2.SeriesInfo;
import app.cricket.model2.PlayersResponse;
import app.cricket.model2.LiveMatchData;
import app.cricket.model2.UpcomingMatchesResponse;
import app.cricket.model2.LiveLineMatch;
import app.cricket.model2.PointsTableResponse;
import app.cricket.model2.SeriesMatch;

import java.util.ArrayList;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface CricketApi {

    @POST("MatchOdds")
    Call<MatchStatusResponse> getMatchOdds(@Body Map<String, String> params);

    @POST("GetAllPlayers")
    Call<PlayersResponse> getAllPlayers(@Body Map<String, String> params);

    /**
     * Returns a list rather than a wrapper object, so the response body must be a top-level JSON
     * array.
     */
    @POST("LiveLine_Match")
    Call<ArrayList<LiveMatchData>> getLiveMatch(@Body Map<String, String> params);

    @POST("SeriesMatches")
    Call<ArrayList<SeriesMatch>> getSeriesMatches(@Body Map<String, String> params);

    @GET("upcomingMatches")
    Call<UpcomingMatchesResponse> getUpcomingMatches();

    @POST("LiveSeries")
    Call<ArrayList<SeriesInfo>> getLiveSeries();

    @POST("Pointstable")
    Call<PointsTableResponse> getPointsTable(@Body Map<String, String> params);

    @GET("LiveLine")
    Call<ArrayList<LiveLineMatch>> getLiveLine();

    @POST("MatchStats")
    Call<MatchStatsResponse> getMatchStats(@Body Map<String, String> params);

    @POST("MatchResults")
    Call<AllMatchResponse> getMatchResults(@Body Map<String, String> params);
}
