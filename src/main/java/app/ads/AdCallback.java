/*
 * Receives AdManager's report that its ad step was skipped or dismissed.
 */
package app.ads;

public interface AdCallback {
    public void onAdSkipped();
    public void onAdDismissed();
}
