/*
 * Gives the Robolectric tests one path: screen builds a resumed Activity, show makes an adapter's
 * RecyclerView its content view and lays it out, and view, text and color then read a bound row by
 * adapter position. After an adapter's list changes, redraw must run again before reading, since a
 * RecyclerView binds its rows only during layout.
 */
package com.zenvetec.rashimatka;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Hosts an adapter in a RecyclerView on a screen, as the app's screens do, and reads its rows.
 */
final class AdapterHost {

    /**
     * setup() drives the Activity through create, start, resume and visible, so the screen can
     * take a content view at once.
     */
    static Activity screen() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    static RecyclerView show(Activity activity, RecyclerView.Adapter<?> adapter) {
        RecyclerView recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
        activity.setContentView(recyclerView);
        return redraw(recyclerView);
    }

    /**
     * Measures and lays out at a fixed 1080 by 20000 pixels, tall enough that every row these
     * tests use is laid out and bound; a row beyond that height would have no holder.
     */
    static RecyclerView redraw(RecyclerView recyclerView) {
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 1080, 20000);
        return recyclerView;
    }

    static <T extends View> T view(RecyclerView recyclerView, int position, int id) {
        // findViewHolderForAdapterPosition returns null for a row that isn't laid out, so asking
        // for such a position fails with a NullPointerException instead of returning null.
        return recyclerView.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    static String text(RecyclerView recyclerView, int position, int id) {
        return ((TextView) view(recyclerView, position, id)).getText().toString();
    }

    static int color(RecyclerView recyclerView, int position, int id) {
        return ((TextView) view(recyclerView, position, id)).getCurrentTextColor();
    }

    /** The app's data arrive as JSON; single quotes keep the test data readable. */
    static <T> List<T> fromJson(String json, Class<T[]> type) {
        // Every single quote becomes a double quote, so a value can't hold an apostrophe; the
        // array is copied into an ArrayList because Arrays.asList alone is fixed-size.
        return new ArrayList<>(Arrays.asList(new Gson().fromJson(json.replace('\'', '"'), type)));
    }
}
