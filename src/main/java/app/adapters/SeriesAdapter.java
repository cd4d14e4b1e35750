/*
 * Lists series in a RecyclerView. onCreateViewHolder inflates adapter_series into a
 * SeriesViewHolder holding two text views. onBindViewHolder writes the series name, then a date
 * range joined from the start and end getters. The count follows the list given at construction.
 */
package app.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.livescore.matchschedule.matchlive.R;

import java.util.ArrayList;

import app.cricket.model2.SeriesInfo;

/**
 * One row per series: its name and "start - end" dates, shown as the server sends them.
 */
public class SeriesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public ArrayList<SeriesInfo> seriesList;
    public Activity activity;

    public SeriesAdapter(Activity activity, ArrayList<SeriesInfo> seriesList) {
        this.activity = activity;
        this.seriesList = seriesList;
    }

    @Override
    public int getItemCount() {
        return seriesList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only creates SeriesViewHolder.
        SeriesViewHolder holder = (SeriesViewHolder) viewHolder;
        SeriesInfo series = seriesList.get(position);
        holder.seriesName.setText(series.getSeriesName());
        // The range is built by string concatenation, so a missing date prints as the word null,
        // for example "null - null" when both are absent.
        holder.seriesDate.setText(series.getStartDate() + " - " + series.getEndDate());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SeriesViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_series, parent, false));
    }

    public static class SeriesViewHolder extends RecyclerView.ViewHolder {

        public TextView seriesName, seriesDate;

        public SeriesViewHolder(View view) {
            super(view);
            this.seriesName = view.findViewById(R.id.txtSeriesName);
            this.seriesDate = view.findViewById(R.id.txtSeriesDate);
        }
    }
}
