package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.example.cricketlivescore.activities.StartActivity;

public class StartExitClickListener implements View.OnClickListener {
    public final StartActivity activity;
    public final Dialog dialog;
    public StartExitClickListener(StartActivity activity,Dialog dialog) {
        this.activity=activity;
        this.dialog=dialog;
    }
    @Override
    public void onClick(View v) {
        // The dialog is dismissed first, and only then is the activity's back press dispatched.
        dialog.dismiss();
        activity.getOnBackPressedDispatcher().onBackPressed();
    }
}
