/*
 * Runs the app's landing screen. onCreate sets up static state on l3, loads a native ad into a
 * placeholder view, styles the window on newer devices and wires four image buttons. Start shows
 * or skips an interstitial and then opens MultiHomeActivity. The other three buttons open the
 * privacy policy, rate the app in the store and share a plain-text store link. Back shows a
 * full-screen exit confirmation dialog, and onDestroy tries to empty the app's cache directory
 * with the recursive helper below.
 */
package com.example.cricketlivescore.activities;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.livescore.matchschedule.matchlive.R;

import app.ads.AdCallback;
import app.ads.AdManager;
import app.listeners.DialogDismissClickListener;
import app.listeners.StartExitClickListener;
import d.h.l3;

import java.io.File;

public class StartActivity extends AppCompatActivity {
    public ImageView btnStart, ivShare, ivRate, ivPr;
    public static final int INITIAL_STATE = 0;

    @Override
    public void onBackPressed() {
        // A new dialog is built on every back press. The Yes and No listeners both receive this
        // activity and the dialog, so they decide how the dialog ends.
        final Dialog dialog = new Dialog(StartActivity.this, R.style.DialogTheme);
        // Window features must be requested before content is set, so this has to stay ahead of
        // setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.setContentView(R.layout.exit_confirm_addialog_layout);
        // Sizing to MATCH_PARENT after the content is set makes the confirmation cover the whole
        // screen, together with the fullscreen flag above.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        TextView btnYes = dialog.findViewById(R.id.btnYes);
        btnYes.setOnClickListener(new StartExitClickListener(StartActivity.this, dialog));
        TextView btnNo = dialog.findViewById(R.id.btnNo);
        btnNo.setOnClickListener(new DialogDismissClickListener(StartActivity.this, dialog));
        dialog.show();

    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);

        l3.g_4=7;
        l3.f=1;
        l3.z(StartActivity.this);
        l3.O("YOUR_ONESIGNAL_APP_ID");

        // The ad goes into nativeAdView, and txtLoading is passed as the loading placeholder.
        AdManager.getInstance().loadNativeAd(StartActivity.this, findViewById(R.id.nativeAdView), findViewById(R.id.txtLoading), false);

        // setStatusBarColor exists only from API 21, so older devices keep the default window
        // styling.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            Window window = this.getWindow();

            Drawable background = getResources().getDrawable(R.drawable.main_header_selector);

            // Without this flag the status bar colour set next is not drawn. The transparent bar
            // then lets the window background drawable show behind it.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(
                    getResources().getColor(android.R.color.transparent));
            window.setBackgroundDrawable(background);
        }

        btnStart = findViewById(R.id.btnStart);

        ivShare = findViewById(R.id.ivShare);
        ivRate = findViewById(R.id.ivRate);
        ivPr = findViewById(R.id.ivPr);
        btnStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both callbacks start MultiHomeActivity, so navigation happens whether the ad is
                // shown and dismissed or skipped. This activity is not finished, so Back returns
                // here.
                AdManager.getInstance().loadOrShowInterstitial(StartActivity.this, false, new AdCallback() {
                    @Override
                    public void onAdSkipped() {
                        startActivity(new Intent(StartActivity.this, MultiHomeActivity.class));
                    }

                    @Override
                    public void onAdDismissed() {
                        startActivity(new Intent(StartActivity.this, MultiHomeActivity.class));
                    }
                });
            }
        });

        ivPr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The privacy_policy string resource must hold a URI that some installed app can
                // view.
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.privacy_policy)));
                startActivity(browserIntent);
            }
        });

        ivRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The market: URI goes to a store app first. If no activity handles it,
                // ActivityNotFoundException switches to the web page for the same package id.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + StartActivity.this.getPackageName())));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + StartActivity.this.getPackageName())));
                }
            }
        });

        ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                // For a package named com.x, the text ends with details?id=com.x after the app
                // name.
                shareIntent.putExtra(Intent.EXTRA_TEXT, "Check out " + StartActivity.this.getResources().getString(R.string.app_name) + " App at: https://play.google.com/store/apps/details?id=" + StartActivity.this.getPackageName());
                shareIntent.setType("text/plain");
                // The intent is started directly rather than through a chooser, so the system
                // decides how the share targets are offered.
                startActivity(shareIntent);
            }
        });


    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Runs each time this activity is destroyed. Any exception, such as a NullPointerException
        // thrown inside deleteRecursive, is only printed.
        try {
            deleteRecursive(getCacheDir());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes depth-first: children go before their directory, because a non-empty directory
     * cannot be deleted. It stops at the first failure and returns false, leaving the remaining
     * entries. Null or a path that is neither a file nor a directory gives false. When called on
     * getCacheDir(), it tries to remove the cache directory itself too.
     */
    public static boolean deleteRecursive(File fileOrDirectory) {

        if (fileOrDirectory != null && fileOrDirectory.isDirectory()) {
            // If list() returns null, for example on an I/O error, this loop throws a
            // NullPointerException.
            for (String child : fileOrDirectory.list()) {
                if (!deleteRecursive(new File(fileOrDirectory, child))) {
                    return false;
                }
            }

            return fileOrDirectory.delete();
        } else if (fileOrDirectory != null && fileOrDirectory.isFile()) {
            return fileOrDirectory.delete();
        }

        return false;
    }
}
