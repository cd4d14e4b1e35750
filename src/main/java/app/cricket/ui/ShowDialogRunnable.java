/*
 * Runnable that shows the dialog it was built with; showAdPopup posts it with a one-second delay.
 */
package app.cricket.ui;

import android.app.Dialog;

public class ShowDialogRunnable implements Runnable {
    public final Dialog dialog;

    public ShowDialogRunnable(BaseFragment fragment, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        dialog.show();
    }
}
