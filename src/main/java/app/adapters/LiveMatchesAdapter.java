/*
 * Turns a list of cricket matches into RecyclerView rows, choosing one of three displays for each.
 * A match with a non-blank result shows that text and hides scores, overs and rates. Any other
 * match is labelled Today or Upcoming by comparing its date with a day string fixed when the
 * adapter was built. If it also carries config JSON, that config and a separate runs JSON fill in
 * scores, overs, rates, team names and banners, and a bowler value other than 0 switches the label
 * to Live; without config JSON the match's own fields fill the row.
 */
package app.adapters;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.livescore.matchschedule.matchlive.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import app.cricket.model.ConfigWrapper;
import app.cricket.model.CricketConfig;
import app.cricket.model.RunsInfo;
import app.cricket.model.RunsWrapper;
import app.cricket.model2.LiveLineMatch;

/**
 * There is a single view type, so every holder reaching onBindViewHolder comes from
 * onCreateViewHolder and is a LiveMatchViewHolder; each element of matches must be a
 * LiveLineMatch.
 */
public class LiveMatchesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Computed once, at construction, with two-digit day and month; Today appears only when a
     * trimmed match date equals this text exactly, so a date without leading zeros or with other
     * separators counts as Upcoming.
     */
    public String currentDate = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(new Date());
    public static final String TAG = "d";
    public ArrayList<Object> matches;
    /**
     * Joined directly to image and banner names with no separator, so it must already end where
     * the name begins.
     */
    public String imageBaseUrl;
    public Context context;

    public LiveMatchesAdapter(Context context, ArrayList<Object> matches, String imageBaseUrl) {
        this.matches = matches;
        this.context = context;
        this.imageBaseUrl = imageBaseUrl;
    }

    @Override
    public int getItemCount() {
        return matches.size();
    }

    @Override
    public long getItemId(int index) {
        // The id is just the position, so it follows the row's place in the list rather than the
        // match it shows.
        return (long) index;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        try {
            LiveMatchViewHolder holder = (LiveMatchViewHolder) viewHolder;
            LiveLineMatch matchItem = (LiveLineMatch) matches.get(position);

            ConfigWrapper configWrapper = null;

            // Config is parsed only for non-empty JSON; with an empty string configWrapper stays
            // null and the unfinished-match path uses the match's own title, teams and images.
            if (matchItem.getJsonData().length() > 0) {
                configWrapper = new Gson().fromJson(matchItem.getJsonData(), ConfigWrapper.class);

            }
            if (matchItem.getResult().trim().length() > 0) {
                holder.liveLabel.setVisibility(View.VISIBLE);
                holder.liveLabel.setText("Result");
                holder.liveLabel.setTextColor(Color.parseColor("#F1AA33"));

                holder.rateLayout.setVisibility(View.GONE);
                holder.oversA.setVisibility(View.GONE);
                holder.oversB.setVisibility(View.GONE);

                holder.result.setVisibility(View.VISIBLE);
                holder.result.setText(matchItem.getResult() + "");

                holder.scoreA.setVisibility(View.GONE);
                holder.scoreB.setVisibility(View.GONE);

                holder.title.setText(matchItem.getTitle() + "");
                holder.time.setText(matchItem.getMatchTime() + "");

                holder.leftTeam.setText(matchItem.getTeamA() + "");
                holder.rightTeam.setText(matchItem.getTeamB() + "");

                // Each side loads its own image name from imageBaseUrl, or the bundled icon when
                // the name is null, so a reused row does not keep the previous match's logo.
                if (matchItem.getTeamAImage() != null) {
                    Glide.with(context).load(imageBaseUrl + matchItem.getTeamAImage()).apply(new RequestOptions().placeholder(R.drawable.icon).centerCrop().error(R.drawable.icon)).into(holder.leftTeamImage);
                } else {
                    Glide.with(context).load(R.drawable.icon).into(holder.leftTeamImage);
                }
                if (matchItem.getTeamBImage() != null) {
                    Glide.with(context).load(imageBaseUrl + matchItem.getTeamBImage()).apply(new RequestOptions().placeholder(R.drawable.icon).centerCrop().error(R.drawable.icon)).into(holder.rightTeamImage);

                } else {
                    Glide.with(context).load(R.drawable.icon).into(holder.rightTeamImage);
                }
            } else {

                // Both texts are trimmed before an exact comparison; whichever label wins, scores
                // and the rate block start hidden and appear only if the Live check below passes.
                if (currentDate.trim().equals(matchItem.getMatchDate().trim())) {
                    holder.liveLabel.setText("Today");

                    holder.scoreA.setVisibility(View.GONE);
                    holder.scoreB.setVisibility(View.GONE);
                    holder.rateLayout.setVisibility(View.GONE);
                } else {
                    holder.liveLabel.setText("Upcoming");
                    holder.scoreA.setVisibility(View.GONE);
                    holder.scoreB.setVisibility(View.GONE);
                    holder.rateLayout.setVisibility(View.GONE);
                }
                holder.oversA.setVisibility(View.GONE);
                holder.result.setVisibility(View.GONE);
                holder.oversB.setVisibility(View.VISIBLE);

                holder.liveLabel.setTextColor(Color.parseColor("#6CD790"));

                // With config present, score, overs and rate texts are filled even for a match
                // that is not live; scores and rates then stay hidden, but oversB still shows the
                // config value.
                if (configWrapper != null) {
                    CricketConfig cricketConfig = configWrapper.getJsonData();

                    // The runs JSON is parsed on every bind; if parsing fails or yields no runs
                    // object, a later call throws and the outer catch ends the bind after the
                    // label and visibilities above are applied.
                    RunsInfo runsInfo = new Gson().fromJson(matchItem.getJsonRuns(), RunsWrapper.class).getJsonRuns();
                    // A bowler value of 0 keeps the Today or Upcoming label; any other value shows
                    // Live with both scores, first-team overs and the rate block.
                    if (!cricketConfig.getBowler().equalsIgnoreCase("0")) {
                        holder.liveLabel.setText("Live");

                        holder.rateLayout.setVisibility(View.VISIBLE);
                        holder.scoreA.setVisibility(View.VISIBLE);
                        holder.scoreB.setVisibility(View.VISIBLE);
                        holder.oversA.setVisibility(View.VISIBLE);
                        holder.liveLabel.setTextColor(Color.parseColor("#E02F2F"));

                    }


                    holder.scoreA.setText(cricketConfig.getWicketA() + "");
                    TextView textView = holder.scoreB;
                    // Only the all-lowercase dls and all-uppercase DLS spellings select the split
                    // display; mixed case such as Dls goes to the plain branch.
                    if (cricketConfig.getWicketB().contains("dls") || cricketConfig.getWicketB().contains("DLS")) {

                        // Show the first two bracketed parts of a DLS score on separate lines
                        try {
                            // Example: DLS (110/3) (target 150) splits on ( into DLS , 110/3) ,
                            // target 150); the first part keeps its ) and trailing space and the
                            // second is cut at its ), so the view shows 110/3) above target 150.
                            String string = cricketConfig.getWicketB().split("\\(")[1];
                            String string2 = cricketConfig.getWicketB().split("\\(")[2].split("\\)")[0];
                            textView.setText(string + "\n" + string2);
                        } catch (Exception ex) {

                            // With fewer than two ( characters the indexing throws; scoreB keeps
                            // its earlier text and, because this catch is local, the rest of the
                            // row is still filled.
                            ex.printStackTrace();

                        }


                        holder.oversA.setText(cricketConfig.getOversA().trim());
                        holder.oversB.setText(cricketConfig.getOversB() + "");
                        holder.rateA.setText(runsInfo.getRateA() + "");
                        holder.rateB.setText(runsInfo.getRateB() + "");

                        holder.title.setText(matchItem.getTitle() + "");
                        holder.time.setText(matchItem.getMatchTime() + "");

                        holder.leftTeam.setText(cricketConfig.getTeamA() + "");
                        holder.rightTeam.setText(cricketConfig.getTeamB() + "");

                        // Banners come from the config but are guarded by the match's own image
                        // names; when a name is null no load starts and the ImageView keeps its
                        // earlier picture.
                        if (matchItem.getTeamAImage() != null) {
                            Glide.with(context).load(imageBaseUrl + cricketConfig.getTeamABanner()).apply(new RequestOptions().placeholder(R.drawable.icon).centerCrop().error(R.drawable.icon)).into(holder.leftTeamImage);
                        }
                        if (matchItem.getTeamBImage() != null) {
                            Glide.with(context).load(imageBaseUrl + cricketConfig.getTeamBBanner()).apply(new RequestOptions().placeholder(R.drawable.icon).centerCrop().error(R.drawable.icon)).into(holder.rightTeamImage);
                        }
                    } else {
                        textView.setText(cricketConfig.getWicketB());
                        holder.oversA.setText(cricketConfig.getOversA().trim());
                        holder.oversB.setText(cricketConfig.getOversB() + "");
                        holder.rateA.setText(runsInfo.getRateA() + "");
                        holder.rateB.setText(runsInfo.getRateB() + "");

                        holder.title.setText(matchItem.getTitle() + "");
                        holder.time.setText(matchItem.getMatchTime() + "");

                        holder.leftTeam.setText(cricketConfig.getTeamA() + "");
                        holder.rightTeam.setText(cricketConfig.getTeamB() + "");


                        if (matchItem.getTeamAImage() != null) {
                            Glide.with(context).load(imageBaseUrl + cricketConfig.getTeamABanner()).apply(new RequestOptions().placeholder(R.drawable.icon).centerCrop().error(R.drawable.icon)).into(holder.leftTeamImage);

                        }
                        // Logs under TAG the base URL, the second banner and the match's second
                        // image name, the values that decide the right-hand image load.
                        Log.d(TAG, "onBindViewHolder: imageUrl: " + imageBaseUrl);
                        Log.d(TAG, "onBindViewHolder: getTeamBBanner: " + cricketConfig.getTeamBBanner());
                        Log.d(TAG, "onBindViewHolder: getTeambimage: " + matchItem.getTeamBImage());
                        if (matchItem.getTeamBImage() != null) {
                            Glide.with(context).load(imageBaseUrl + cricketConfig.getTeamBBanner()).apply(new RequestOptions().placeholder(R.drawable.icon).centerCrop().error(R.drawable.icon)).into(holder.rightTeamImage);
                        }
                    }
                } else {
                    // Without a config the match's own title, time, teams and images are shown.
                    holder.title.setText(matchItem.getTitle() + "");
                    holder.time.setText(matchItem.getMatchTime() + "");
                    holder.leftTeam.setText(matchItem.getTeamA() + "");
                    holder.rightTeam.setText(matchItem.getTeamB() + "");
                    // Both loads start whatever the image names hold; string concatenation turns a
                    // null name into the text null, and placeholder and error both use the bundled
                    // icon.
                    Glide.with(context).load(imageBaseUrl + matchItem.getTeamAImage()).apply(new RequestOptions().placeholder(R.drawable.icon).centerCrop().error(R.drawable.icon)).into(holder.leftTeamImage);
                    Glide.with(context).load(imageBaseUrl + matchItem.getTeamBImage()).apply(new RequestOptions().placeholder(R.drawable.icon).centerCrop().error(R.drawable.icon)).into(holder.rightTeamImage);
                }
            }

        } catch (Exception e) {
            // Ends any failure from the bind with an empty log entry, so one bad match leaves its
            // row partly bound instead of stopping the list.
            Log.d("", "");
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LiveMatchViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_live_matches, parent, false));
    }

    public static class LiveMatchViewHolder extends RecyclerView.ViewHolder {

        public TextView time, result, liveLabel, title, scoreA, scoreB, rateA, rateB, oversA, oversB,
                leftTeam, rightTeam;

        public LinearLayout rateLayout;

        public ImageView leftTeamImage, rightTeamImage;

        /**
         * Looks up every view once; an id missing from the layout leaves its field null, and a
         * bind that uses it ends in the catch.
         */
        public LiveMatchViewHolder(View view) {
            super(view);
            this.time = view.findViewById(R.id.txtTime);
            this.result = view.findViewById(R.id.txtResult);
            this.rateLayout = view.findViewById(R.id.rateLL);
            this.liveLabel = view.findViewById(R.id.liveTxt);
            this.title = view.findViewById(R.id.txtTitle);
            this.scoreA = view.findViewById(R.id.scorea);
            this.scoreB = view.findViewById(R.id.scoreb);
            this.rateA = view.findViewById(R.id.rate);
            this.rateB = view.findViewById(R.id.rate2);
            this.oversA = view.findViewById(R.id.overs);
            this.oversB = view.findViewById(R.id.oversb);
            this.leftTeam = view.findViewById(R.id.txtLeftSideTeam);
            this.rightTeam = view.findViewById(R.id.txtRightSideTeam);
            this.leftTeamImage = view.findViewById(R.id.leftSideTeamImg);
            this.rightTeamImage = view.findViewById(R.id.rightSideTeamImg);
        }
    }

}
