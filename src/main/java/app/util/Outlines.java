/*
 * Two static helpers: one builds a RecordItem from three strings and appends it to the caller's
 * list; the other inflates a layout with the parent's context.
 */
package app.util;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.cricket.model.RecordItem;

import java.util.ArrayList;

/**
 * Small helpers for the record screens.
 */
public class Outlines {

    /**
     * Appends one RecordItem to list.
     */
    public static void addRecord(String position, String name, String score, ArrayList<RecordItem> list) {
        list.add(new RecordItem(position, name, score));
    }

    /**
     * Inflates layout with parent's context.
     */
    public static View inflate(ViewGroup parent, int layout, ViewGroup root, boolean attach) {
        // root and attach go straight to LayoutInflater, so parent only supplies the context.
        return LayoutInflater.from(parent.getContext()).inflate(layout, root, attach);
    }
}
