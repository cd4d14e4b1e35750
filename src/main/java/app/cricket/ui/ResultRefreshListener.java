package app.cricket.ui;

import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;

/**
 * Passed to the results swipe layout. Keeps the fragment it was created for.
 */
public class ResultRefreshListener implements SwipyRefreshLayout.g_2 {
    public final ResultFragment fragment;

    public ResultRefreshListener(ResultFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Called on a swipe up at the list's end: loads the next page.
     */
    @Override
    public void a() {
        fragment.loadNextPage();
    }
}
