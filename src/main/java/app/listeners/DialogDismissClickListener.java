/*
 * Dismisses the one dialog it was built with on every click, leaving the activity open.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.example.cricketlivescore.activities.StartActivity;

public class DialogDismissClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public DialogDismissClickListener(StartActivity activity,Dialog dialog) {
        this.dialog=dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
