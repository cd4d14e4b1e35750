/*
 * Click listener that hands its url to the fragment's openUrl; showAdPopup puts it on the popup
 * image.
 */
package app.cricket.ui;

import android.view.View;

public class OpenUrlClickListener implements View.OnClickListener {
    public final String url;
    public final BaseFragment fragment;

    public OpenUrlClickListener(BaseFragment fragment, String url) {
        this.fragment = fragment;
        this.url = url;
    }

    @Override
    public final void onClick(View it) {
        fragment.openUrl(url);
    }
}
