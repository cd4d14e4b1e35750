/*
 * Shared base for the app's screens, bundling helpers they all use: a Retrofit client for the
 * cricket API, a network check, and show/hide helpers for a swipe-refresh spinner, a progress
 * dialog, a toast and a full-screen image popup. Subclasses build requests with
 * createApiService(baseUrl) and rely on context, set in onCreate, for dialogs and toasts. The
 * popup wires its image to openUrl through OpenUrlClickListener and its close button to
 * DismissClickListener. It then shows itself a second later through ShowDialogRunnable.
 */
package app.cricket.ui;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.example.cricketlivescore.utility.CricketExpertApplication;
import com.livescore.matchschedule.matchlive.R;

import java.util.concurrent.TimeUnit;

import app.cricket.api.CricketApi;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class BaseFragment extends Fragment {

    /**
     * Host context captured in onCreate, so it is null before that callback; showProgressDialog
     * and the subclasses' toasts use it.
     */
    public Context context;
    /**
     * Shared by all fragments and not assigned here; Retrofit's baseUrl throws if it is null, and
     * a URL with a path must end in a slash.
     */
    public static String baseUrl;
    public static String playerImageUrl = "http://scores.example/ManagePlaying/PlayerImage/";
    /**
     * Passed to the live-match and series list adapters.
     */
    public static String teamImageUrl = "http://scores.example/ManagePlaying/TeamImages/";
    /**
     * Holds only the latest dialog made by showProgressDialog, and hideProgressDialog acts on that
     * one.
     */
    public ProgressDialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getContext();
    }

    /**
     * Null-safe, and turns the spinner off only when it is on, so callbacks can call it whatever
     * state the layout is in.
     */
    public void stopRefreshing(SwipeRefreshLayout refreshLayout) {
        // isRefreshing() gives the layout's refreshing state
        if(refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
    }

    /**
     * Starts an ACTION_VIEW intent for a non-empty url and lets the system pick the app; a null
     * activity or a link no app can handle throws, and the catch only prints the trace.
     */
    public void openUrl(String url) {
        try {
            if (!TextUtils.isEmpty(url) && url.length() > 0) {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                getActivity().startActivity(browserIntent);
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a new OkHttpClient and Retrofit instance on every call, with Gson turning JSON bodies
     * into the CricketApi return types; nothing is cached between calls.
     */
    public CricketApi createApiService(String url) {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // Level NONE makes the interceptor log nothing.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create());

        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        // 180 second timeouts
        httpClient.readTimeout(180L, TimeUnit.SECONDS);
        httpClient.writeTimeout(180L, TimeUnit.SECONDS);
        httpClient.addInterceptor(loggingInterceptor);
        // Lets OkHttp retry a request after a connection failure; the connect timeout stays at
        // OkHttp's default.
        httpClient.retryOnConnectionFailure(true);

        Retrofit retrofit = builder.client(httpClient.build()).build();
        return retrofit.create(CricketApi.class);
    }

    /**
     * Mirror of stopRefreshing: null-safe, and switches the spinner on only if it is off.
     */
    public void startRefreshing(SwipeRefreshLayout refreshLayout) {
        if(refreshLayout != null && !refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(true);
        }
    }

    /**
     * Returns false when getActivity() is null or there is no connected active network.
     */
    public boolean isNetworkConnected() {
        boolean isConnected = false;
        if (getActivity() != null) {
            ConnectivityManager cm = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
            // getActiveNetworkInfo returns null when there is no default network, so both checks
            // below are needed.
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.isConnected()) {
                isConnected = true;
            }
        }
        return isConnected;
    }


    public void hideProgressDialog() {
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }

    /**
     * Shows a full-screen popup holding the image at imageUrl, which opens url when tapped.
     */
    public void showAdPopup(final String imageUrl, final String url) {

        try {
            // Called on the UI thread, runOnUiThread runs the body at once, so its exceptions
            // reach the catch below; from another thread the body is posted and the catch covers
            // only a null activity.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    final Dialog dialogBox = new Dialog(getActivity());
                    dialogBox.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialogBox.setContentView(R.layout.ads_popup);

                    ImageView ima = dialogBox.findViewById(R.id.img_newsCustom);
                    // With an empty imageUrl no image is loaded, but the view still opens url when
                    // tapped.
                    if (!TextUtils.isEmpty(imageUrl)) {
                        Glide glideRequests = null;
                        glideRequests.with(CricketExpertApplication.getInstance()).load(imageUrl).into(ima);
                    }

                    ima.setOnClickListener(new OpenUrlClickListener(BaseFragment.this, url));

                    LinearLayout closeButton = dialogBox.findViewById(R.id.imageView_close);
                    closeButton.setOnClickListener(new DismissClickListener(BaseFragment.this, dialogBox));

                    Window window = dialogBox.getWindow();
                    WindowManager.LayoutParams wlp = window.getAttributes();
                    wlp.gravity = Gravity.CENTER;
                    // Clearing with &~ removes only blur-behind and keeps every other flag already
                    // set on the window.
                    wlp.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
                    window.setAttributes(wlp);
                    dialogBox.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

                    // new Handler() binds to the current thread's looper, which is the UI thread
                    // inside this Runnable; the dialog appears 1000 ms after setup.
                    new Handler().postDelayed(new ShowDialogRunnable(BaseFragment.this, dialogBox), 1000);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showProgressDialog(String msg) {
        // A new dialog on each call, built from context, so onCreate must have run first.
        progressDialog = new ProgressDialog(context);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage(msg);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

    /**
     * Skipped when getActivity() is null, though the toast itself uses the context passed in.
     */
    public void showToast(Context context, String message) {
        if (getActivity() != null) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }
}
