/*
 * Posts a Gson JsonObject to cricketlive.php with fixed JSON Accept and Content-Type headers, and
 * maps the reply to ApiResponse.
 */
package app.cricket.legacy;

import app.cricket.model.ApiResponse;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface CricketLiveApi {

    @Headers({
            "Accept: application/json",
            "Content-Type: application/json"
    })
    @POST("cricketlive.php")
    Call<ApiResponse> getCricketLive(@Body JsonObject body);

}
