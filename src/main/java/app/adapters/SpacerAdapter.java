/*
 * Inflates item_spacer for an ExpandablePlaceHolderView on every getView call. It holds no data,
 * only the Context used to get the inflater.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.livescore.matchschedule.matchlive.R;
import com.mindorks.placeholderview.ExpandablePlaceHolderView;

/**
 * A thin divider between a scorecard header and its rows.
 */
public class SpacerAdapter implements ExpandablePlaceHolderView.Item {

    public Context context;

    public SpacerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public View getView(ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.item_spacer, parent, false);
    }
}
