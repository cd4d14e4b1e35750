/*
 * Binds IplWinnerActivity's back image and RecyclerView list from the root view, failing with the
 * field name if either id is missing or of another type; unbind has no state to clear.
 */
package com.example.cricketlivescore.activities;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.livescore.matchschedule.matchlive.R;

public class IplWinnerActivity_ViewBinding implements Unbinder {
    public IplWinnerActivity_ViewBinding(IplWinnerActivity iplWinnerActivity, View view) {
        iplWinnerActivity.ivBack = Utils.findRequiredViewAsType(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
        iplWinnerActivity.rvList = Utils.findRequiredViewAsType(view, R.id.rvList, "field 'rvList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
