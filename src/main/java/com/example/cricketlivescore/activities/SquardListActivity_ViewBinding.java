/*
 * Binds SquardListActivity's ivBack and rvList fields from the source view. findRequiredViewAsType
 * throws if either id is missing or has the wrong type. unbind does nothing, so both fields stay
 * set.
 */
package com.example.cricketlivescore.activities;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.livescore.matchschedule.matchlive.R;

public class SquardListActivity_ViewBinding implements Unbinder {
    public SquardListActivity_ViewBinding(SquardListActivity target, View source) {
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
