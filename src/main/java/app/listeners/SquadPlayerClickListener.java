/*
 * Shows a player's details after a chance at an interstitial: a click asks the shared AdManager to
 * show or load an ad, and when it is skipped or dismissed a dialog is built from
 * iplplayer_details_dialog. It is filled with the image, name, role, batting and bowling styles
 * and nationality of the player at the clicked holder's current position. Both callbacks run the
 * same code, and the dialog's button only dismisses it.
 */
package app.listeners;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.cricketlivescore.activities.SquardListActivity;
import com.livescore.matchschedule.matchlive.R;

import app.ads.AdCallback;
import app.ads.AdManager;

public class SquadPlayerClickListener implements View.OnClickListener {
    /**
     * holder is the SquadAdapter; it supplies both the activity that owns the dialog and the
     * players list that is indexed.
     */
    public final SquardListActivity.SquadAdapter holder;
    /**
     * Kept as the row holder rather than a position, so the index is read from it again each time
     * the dialog is filled.
     */
    public final SquardListActivity.SquadAdapter.PlayerViewHolder player;
    public  SquadPlayerClickListener(SquardListActivity.SquadAdapter holder,SquardListActivity.SquadAdapter.PlayerViewHolder player) {
        this.holder=holder;
        this.player=player;
    }

    @Override
    public void onClick(View v) {
        AdManager.getInstance().loadOrShowInterstitial(holder.activity, false,new AdCallback() {
            @Override
            public void onAdSkipped() {
                // A new Dialog is created on each callback run, tied to the adapter's activity.
                Dialog dialog= new Dialog(holder.activity);
                dialog.setContentView(R.layout.iplplayer_details_dialog);
                // Replaces the window's default background with a transparent one so only the
                // inflated layout is drawn.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                ImageView imageView= dialog.findViewById(R.id.Dplayer_pic);

                // player.getAdapterPosition() is evaluated when the callback runs, not at click time. It is
                // called again for each field, and every call must give a valid index into players.
                imageView.setImageResource(holder.players.get(player.getAdapterPosition()).imageRes);
                TextView name= dialog.findViewById(R.id.Dplayer_name);
                name.setText(holder.players.get(player.getAdapterPosition()).name);
                TextView role= dialog.findViewById(R.id.DP_Role);
                role.setText(holder.players.get(player.getAdapterPosition()).role);
                TextView battingStyle= dialog.findViewById(R.id.DP_battingStyle);
                battingStyle.setText(holder.players.get(player.getAdapterPosition()).battingStyle);
                TextView bowlingStyle= dialog.findViewById(R.id.DP_bowlingStyle);
                bowlingStyle.setText(holder.players.get(player.getAdapterPosition()).bowlingStyle);
                TextView nationality= dialog.findViewById(R.id.DP_nationality);
                nationality.setText(holder.players.get(player.getAdapterPosition()).nationality);

                // The animation style is set on the window attributes before show().
                dialog.getWindow().getAttributes().windowAnimations=R.style.DialogAnimation;
                dialog.show();
                // The close button is wired right after show() in the same callback, before any
                // later click can be handled.
                final Button btdialog= dialog.findViewById(R.id.btnDialog);
                btdialog.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }
            @Override
            public void onAdDismissed() {
                // Same construction as onAdSkipped; a change to the dialog must be made in both
                // callbacks.
                Dialog dialog= new Dialog(holder.activity);
                dialog.setContentView(R.layout.iplplayer_details_dialog);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                ImageView imageView= dialog.findViewById(R.id.Dplayer_pic);

                // If the row was unbound while the ad was up, getAdapterPosition() returns
                // RecyclerView.NO_POSITION, which is -1, and players.get(-1) throws
                // IndexOutOfBoundsException.
                imageView.setImageResource(holder.players.get(player.getAdapterPosition()).imageRes);
                TextView name= dialog.findViewById(R.id.Dplayer_name);
                name.setText(holder.players.get(player.getAdapterPosition()).name);
                TextView role= dialog.findViewById(R.id.DP_Role);
                role.setText(holder.players.get(player.getAdapterPosition()).role);
                TextView battingStyle= dialog.findViewById(R.id.DP_battingStyle);
                battingStyle.setText(holder.players.get(player.getAdapterPosition()).battingStyle);
                TextView bowlingStyle= dialog.findViewById(R.id.DP_bowlingStyle);
                bowlingStyle.setText(holder.players.get(player.getAdapterPosition()).bowlingStyle);
                TextView nationality= dialog.findViewById(R.id.DP_nationality);
                nationality.setText(holder.players.get(player.getAdapterPosition()).nationality);

                dialog.getWindow().getAttributes().windowAnimations=R.style.DialogAnimation;
                dialog.show();
                final Button btdialog= dialog.findViewById(R.id.btnDialog);
                btdialog.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }
        });

    }
}
