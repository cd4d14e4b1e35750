/*
 * Displays an HTML string taken from the fragment arguments inside a WebView. No request is made
 * here; it shows only the content the caller supplied.
 */
package app.cricket.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.livescore.matchschedule.matchlive.R;

/**
 * One stat page: shows the HTML given in the "webViewData" argument.
 */
public class WebViewFragment extends BaseFragment {

    public WebView webView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_web_view, container, false);
        webView = rootView.findViewById(R.id.webViewStat);

        // getArguments() is dereferenced directly, so the fragment must be given an arguments
        // Bundle before its view is created, or this line throws a NullPointerException.
        String html = getArguments().getString("webViewData");
        webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);

        return rootView;
    }
}
