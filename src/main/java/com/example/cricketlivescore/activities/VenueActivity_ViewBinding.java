/*
 * Fills VenueActivity's ivBack and rvList from source, requiring views of the given types. The
 * string names the field for errors. unbind does nothing, so the references stay set.
 */
package com.example.cricketlivescore.activities;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.livescore.matchschedule.matchlive.R;

public class VenueActivity_ViewBinding implements Unbinder {
  public VenueActivity_ViewBinding(VenueActivity target, View source) {
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}
