package com.example.cricketlivescore.activities;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import c.b.a_2;

import com.livescore.matchschedule.matchlive.R;

public class RecordCornerActivity_ViewBinding implements Unbinder {
  public RecordCornerActivity_ViewBinding(RecordCornerActivity target, View source) {
    target.ivBack = a_2.a(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.rvList = a_2.a(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
  }
}
