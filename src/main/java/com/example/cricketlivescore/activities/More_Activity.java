/*
 * A menu screen with four tappable rows: a disclaimer dialog, the store rating page, a plain-text
 * share of the store listing, and a privacy policy page. All wiring happens once in onCreate, and
 * each click listener builds its own Dialog or Intent when tapped, so no state is shared between
 * rows. The only common input is the app's package name, which the rating and share rows put into
 * their URLs.
 */
package com.example.cricketlivescore.activities;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.livescore.matchschedule.matchlive.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class More_Activity extends AppCompatActivity {
  public ImageView drawerImage;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_more);
    ImageView img_more = findViewById(R.id.img_more);
    // The header's more icon is hidden because MultiHomeActivity uses that icon to open this
    // screen.
    img_more.setVisibility(View.GONE);

    // Glide loads the running-ball image with every form cached on disk. A thumbnail at 10%
    // resolution is shown while the full image loads.
    drawerImage = findViewById(R.id.imgdrawer);

    ((RequestBuilder) Glide.with(getBaseContext()).load(R.mipmap.runningball).diskCacheStrategy(DiskCacheStrategy.ALL)).thumbnail(0.1f).into(drawerImage);

    RelativeLayout rel_declartion = findViewById(R.id.rel_declartion);

    rel_declartion.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {

        // A new Dialog is built on each tap, so nothing carries over from an earlier opening.
        // requestWindowFeature has to run before setContentView, as Android requires for window
        // features.
        final Dialog dialog = new Dialog(More_Activity.this, R.style.DialogTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.setContentView(R.layout.dis_dialog);
        TextView btnCancel = dialog.findViewById(R.id.btnNo);

        // The btnNo view inside the dialog layout is the only in-code way to close it.
        btnCancel.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            dialog.dismiss();
          }
        });
        dialog.show();
      }
    });
    RelativeLayout rel_rate = findViewById(R.id.rel_rate);
    rel_rate.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // The market: scheme targets an installed store app. If no activity can handle it,
        // ActivityNotFoundException sends the same package id to the web listing instead.
        try {
          More_Activity.this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + More_Activity.this.getPackageName())));
        } catch (ActivityNotFoundException e) {
          More_Activity.this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + More_Activity.this.getPackageName())));
        }


      }
    });

    RelativeLayout rel_share = findViewById(R.id.rel_share);
    rel_share.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // ACTION_SEND with type text/plain lets the user choose any app that accepts plain text.
        // The shared text is the store listing URL built from this app's package name.
        Intent i = new Intent();
        i.setAction(Intent.ACTION_SEND);
        i.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getPackageName());
        i.setType("text/plain");
        startActivity(i);
      }
    });


    RelativeLayout privacy = findViewById(R.id.rel_privacy);
    privacy.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // The policy address comes from a string resource, so it can change without a code edit.
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.privacy_policy)));
        startActivity(i);
      }
    });


  }


}
