/*
 * Opens a match. onCreate stores the MatchId extra in the static matchId, shows the title and
 * format extras, wires both back controls, and puts a MatchTabsFragment that carries the MatchType
 * extra into match_container. showFooter then fills the footer from shared preferences and sends
 * footer taps to openFooterLink, which opens the saved link in a browser. Because matchId is
 * static, it holds the match opened most recently, and that is the id the match pages read for
 * their requests.
 */
package com.example.cricketlivescore.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.cricketlivescore.utility.CricketExpertApplication;
import com.livescore.matchschedule.matchlive.R;

import app.cricket.ui.MatchTabsFragment;
import app.listeners.HomeFinishClickListener;
import app.listeners.HomeFooterClickListener;
import app.ui.BaseActivity;

/**
 * The match screen. The extras MatchId, Match (title), MatchT (format) and MatchType (Live or
 * Result) come from the tapped match; the pages are shown by MatchTabsFragment.
 */
public class HomeActivity extends BaseActivity {

    /**
     * The id of the open match, read by every match page for its requests.
     */
    public static String matchId;
    public TextView titleView, formatView, backText, footerText;
    public ImageView backImage, footerImage;
    public LinearLayout footerLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        // Set before the fragment transaction, so the pages read this match's id. A missing extra
        // leaves it null, and pages that join it to "" then send the text "null".
        matchId = getIntent().getStringExtra("MatchId");

        titleView = findViewById(R.id.txtMatchTitle);
        formatView = findViewById(R.id.txtMatchFormat);
        // A missing extra passes null here, which the TextView shows as empty text.
        titleView.setText(getIntent().getStringExtra("Match"));
        formatView.setText(getIntent().getStringExtra("MatchT"));

        // The arrow and the "Back" word beside it both close the screen.
        backImage = findViewById(R.id.imgBack);
        backText = findViewById(R.id.txtBack);
        HomeFinishClickListener backListener = new HomeFinishClickListener(this);
        backImage.setOnClickListener(backListener);
        backText.setOnClickListener(backListener);

        // MatchTabsFragment picks its first page from the type: "Result" opens the scorecard,
        // anything else the live line.
        MatchTabsFragment fragment = new MatchTabsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("MatchType", getIntent().getStringExtra("MatchType"));
        fragment.setArguments(bundle);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace removes any fragment already in match_container before adding this one.
        transaction.replace(R.id.match_container, fragment, fragment.toString());
        // commit is asynchronous, so the pages do not exist yet when onCreate returns.
        transaction.commit();

        // Must run after setContentView, because it looks up the footer views in this layout.
        showFooter();
    }

    /**
     * Shows the footer text and image that the live polls saved. A tap on the footer goes to
     * openFooterLink.
     */
    public void showFooter() {
        SharedPreferences preferences = CricketExpertApplication.getInstance().sharedPreferences;

        footerLayout = findViewById(R.id.footerLayout);
        footerText = findViewById(R.id.txtFooter);
        footerImage = findViewById(R.id.imgFooter);

        // A missing key gives an empty string, so the footer shows no text.
        footerText.setText(preferences.getString("starMainfooter", ""));
        // The image shows noti_icon while it loads and again if the load fails.
        Glide.with(this).load(preferences.getString("starMainfooterurl", "")).apply(new RequestOptions().placeholder(R.drawable.noti_icon).error(R.drawable.noti_icon)).into(footerImage);

        footerLayout.setOnClickListener(new HomeFooterClickListener(this));
    }

    /**
     * Opens the saved footer link in a browser. Nothing happens when no link is saved.
     */
    public void openFooterLink(View view) {
        // The view argument is not read; the link comes only from shared preferences.
        String url = CricketExpertApplication.getInstance().sharedPreferences.getString("starMainfooterredirect", "");
        // TextUtils.isEmpty treats null and an empty string alike, so in both cases no browser is
        // opened.
        if (!TextUtils.isEmpty(url)) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
    }
}
