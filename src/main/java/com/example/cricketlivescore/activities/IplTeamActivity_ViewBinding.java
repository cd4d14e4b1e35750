package com.example.cricketlivescore.activities;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import c.b.a_2;

import com.livescore.matchschedule.matchlive.R;

/**
 * Each ImageView field of IplTeamActivity is filled from view using the matching R.id. The fields
 * are public so this class can assign them directly, and the quoted names must match the field
 * names.
 */
public class IplTeamActivity_ViewBinding implements Unbinder {
    public IplTeamActivity_ViewBinding(IplTeamActivity iplTeamActivity, View view) {
        iplTeamActivity.ivBack = a_2.a(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
        iplTeamActivity.ivCsk = a_2.a(view, R.id.ivCsk, "field 'ivCsk'", ImageView.class);
        iplTeamActivity.ivDelhi = a_2.a(view, R.id.ivDelhi, "field 'ivDelhi'", ImageView.class);
        iplTeamActivity.ivKolkata = a_2.a(view, R.id.ivKolkata, "field 'ivKolkata'", ImageView.class);
        iplTeamActivity.ivMumbai = a_2.a(view, R.id.ivMumbai, "field 'ivMumbai'", ImageView.class);
        iplTeamActivity.ivPanjab = a_2.a(view, R.id.ivPanjab, "field 'ivPanjab'", ImageView.class);
        iplTeamActivity.ivRajasthan = a_2.a(view, R.id.ivRajasthan, "field 'ivRajasthan'", ImageView.class);
        iplTeamActivity.ivRcb = a_2.a(view, R.id.ivRcb, "field 'ivRcb'", ImageView.class);
        iplTeamActivity.ivSrh = a_2.a(view, R.id.ivSrh, "field 'ivSrh'", ImageView.class);
    }
}
