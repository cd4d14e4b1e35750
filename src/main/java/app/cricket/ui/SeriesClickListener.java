/*
 * Handles taps on the series list. Each tap first goes through AdManager's interstitial flow, and
 * the same navigation runs whether the ad is skipped or shown and then dismissed. That navigation
 * opens a SeriesListFragment in main_container, with the tapped series' id and name as arguments.
 * The transaction is added to the back stack, so Back returns to the list. Long presses only log.
 */
package app.cricket.ui;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.livescore.matchschedule.matchlive.R;

import app.ads.AdCallback;
import app.ads.AdManager;
import app.ui.RecyclerItemClickListener;

public class SeriesClickListener implements RecyclerItemClickListener.OnItemClickListener {

    public final SeriesMatchFragment fragment;

    public SeriesClickListener(SeriesMatchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, final int position) {
        // position is final because the anonymous callback reads it later, when the ad flow ends.
        AdManager.getInstance().loadOrShowInterstitial(fragment.getActivity(), false, new AdCallback() {
            @Override
            public void onAdSkipped() {
                try {
                    Fragment detailFragment = new SeriesListFragment();
                    Bundle bundle = new Bundle();
                    // The entry is read from seriesList when the callback runs; if position is
                    // then out of range, get throws and the catch below skips the navigation.
                    bundle.putString("SeriesId", "" + fragment.seriesList.get(position).getSeriesId());
                    bundle.putString("SeriesTitle", "" + fragment.seriesList.get(position).getSeriesName());
                    detailFragment.setArguments(bundle);
                    // If the fragment has been detached by the time the callback runs,
                    // getActivity() returns null and the exception is caught, so nothing opens.
                    FragmentManager manager = fragment.getActivity().getSupportFragmentManager();
                    FragmentTransaction trans = manager.beginTransaction();
                    trans.addToBackStack(null);
                    // replace removes whatever fragment is in main_container, and the tag
                    // "SeriesDetail" lets the new one be found with findFragmentByTag.
                    trans.replace(R.id.main_container, detailFragment, "SeriesDetail");
                    trans.commit();
                } catch (Exception e) {
                    Log.e("sfdsf", "");
                }
            }

            @Override
            public void onAdDismissed() {
                try {
                    // These steps match onAdSkipped, so a change to the navigation has to be made
                    // in both callbacks.
                    Fragment detailFragment = new SeriesListFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("SeriesId", "" + fragment.seriesList.get(position).getSeriesId());
                    bundle.putString("SeriesTitle", "" + fragment.seriesList.get(position).getSeriesName());
                    detailFragment.setArguments(bundle);
                    FragmentManager manager = fragment.getActivity().getSupportFragmentManager();
                    FragmentTransaction trans = manager.beginTransaction();
                    trans.addToBackStack(null);
                    trans.replace(R.id.main_container, detailFragment, "SeriesDetail");
                    trans.commit();
                } catch (Exception e) {
                    Log.e("sfdsf", "");
                }
            }
        });
    }

    @Override
    public void onItemLongClick(View view, int position) {
        Log.e("sfdsf", "");
    }
}
