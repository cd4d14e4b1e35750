/*
 * Builds a new Retrofit instance with a Gson converter on every getApi call and returns a
 * CricketLiveApi proxy from it. The base URL is read through the application singleton, so the
 * call needs that instance to exist.
 */
package app.cricket.legacy;

import com.example.cricketlivescore.utility.CricketExpertApplication;
import com.livescore.matchschedule.matchlive.R;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Client of the legacy API. Its base URL is the string resource legacy_api_url.
 */
public class LegacyApiClient {

    public static CricketLiveApi getApi() {
        // Retrofit rejects a base URL that does not end in "/", so the resource value must keep
        // its trailing slash.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(CricketExpertApplication.getInstance().getString(R.string.legacy_api_url))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return retrofit.create(CricketLiveApi.class);
    }
}
