package com.example.cricketlivescore.activities;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import c.b.a_2;

import com.livescore.matchschedule.matchlive.R;

public class IplWinnerActivity_ViewBinding implements Unbinder {
    /**
     * Fills ivBack and rvList on IplWinnerActivity from view by their ids. Those fields must be
     * assignable from this package.
     */
    public IplWinnerActivity_ViewBinding(IplWinnerActivity iplWinnerActivity, View view) {
        iplWinnerActivity.ivBack = a_2.a(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
        iplWinnerActivity.rvList = a_2.a(view, R.id.rvList, "field 'rvList'", RecyclerView.class);
    }
}
