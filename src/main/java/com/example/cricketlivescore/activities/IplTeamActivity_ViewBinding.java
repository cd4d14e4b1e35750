/*
 * Binds IplTeamActivity's nine image fields by looking up each id under the given root view and
 * casting it to ImageView; a missing id or a wrong view type makes the lookup fail with the quoted
 * field name in its message.
 */
package com.example.cricketlivescore.activities;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.livescore.matchschedule.matchlive.R;

public class IplTeamActivity_ViewBinding implements Unbinder {
    /**
     * The view is the root to search; the activity's fields are set as a side effect, and the
     * binding object keeps no references.
     */
    public IplTeamActivity_ViewBinding(IplTeamActivity iplTeamActivity, View view) {
        iplTeamActivity.ivBack = Utils.findRequiredViewAsType(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
        iplTeamActivity.ivCsk = Utils.findRequiredViewAsType(view, R.id.ivCsk, "field 'ivCsk'", ImageView.class);
        iplTeamActivity.ivDelhi = Utils.findRequiredViewAsType(view, R.id.ivDelhi, "field 'ivDelhi'", ImageView.class);
        iplTeamActivity.ivKolkata = Utils.findRequiredViewAsType(view, R.id.ivKolkata, "field 'ivKolkata'", ImageView.class);
        iplTeamActivity.ivMumbai = Utils.findRequiredViewAsType(view, R.id.ivMumbai, "field 'ivMumbai'", ImageView.class);
        iplTeamActivity.ivPanjab = Utils.findRequiredViewAsType(view, R.id.ivPanjab, "field 'ivPanjab'", ImageView.class);
        iplTeamActivity.ivRajasthan = Utils.findRequiredViewAsType(view, R.id.ivRajasthan, "field 'ivRajasthan'", ImageView.class);
        iplTeamActivity.ivRcb = Utils.findRequiredViewAsType(view, R.id.ivRcb, "field 'ivRcb'", ImageView.class);
        iplTeamActivity.ivSrh = Utils.findRequiredViewAsType(view, R.id.ivSrh, "field 'ivSrh'", ImageView.class);
    }

    /**
     * Holds nothing, so there is nothing to clear; the activity's fields stay set after unbind.
     */
    @Override
    public void unbind() {
    }
}
