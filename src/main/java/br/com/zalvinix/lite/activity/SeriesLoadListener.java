/*
 * Receives the series category load result for SeriesActivity, builds its category list and
 * adapter, and starts a count request whose per-category counts are later applied to that adapter.
 * One instance handles the load callbacks, and a second one, created in onEnd, receives the
 * counts.
 */
package br.com.zalvinix.lite.activity;

import android.widget.EditText;
import android.widget.TextView;

import app.adapters.ChannelListAdapter;
import app.callbacks.CallbackListener;
import model.CategoryItem;
import br.com.zalvinix.lite.R;
import br.com.zalvinix.lite.executor.CountCallback;
import br.com.zalvinix.lite.executor.StreamCountTask;

import java.util.ArrayList;
import java.util.Map;

public final class SeriesLoadListener implements CallbackListener, CountCallback {

    public final SeriesActivity $activity;

    public SeriesLoadListener(SeriesActivity activity) {
        $activity = activity;
    }

    @Override
    public void onStart() {
        $activity.progressDialog.show();
    }

    @Override
    public void onEnd(String result, ArrayList items) {
        SeriesActivity activity = $activity;
        // Once the activity is finishing, its views and dialog are left untouched.
        if (activity.isFinishing()) return;
        activity.progressDialog.dismiss();
        // Success needs the result "1" and at least one server category; anything else goes to
        // onLoadFailed.
        if (result.equals("1") && !items.isEmpty()) {
            // Clearing first keeps a repeated load from duplicating entries.
            if (!activity.categories.isEmpty()) activity.categories.clear();
            activity.categories.add(new CategoryItem("01", activity.getString(R.string.favourite)));
            activity.categories.add(new CategoryItem("02", activity.getString(R.string.watch_history)));
            activity.categories.add(new CategoryItem("03", activity.getString(R.string.recently_added)));
            activity.categories.add(new CategoryItem("04", activity.getString(R.string.all)));
            // With 5 server categories the list holds 9 entries: the four fixed ones at indexes
            // 0–3, then the server ones from index 4.
            activity.categories.addAll(items);
            // listKey takes the id of the first server category, not of a fixed entry.
            activity.listKey = ((CategoryItem) items.get(0)).id;
            activity.categoryAdapter = new ChannelListAdapter(activity, activity.categories, new SeriesCallbacks(activity), "serie");
            // categoryAdapter is assigned just above, so onCountsReady on the new listener finds
            // it already set.
            new StreamCountTask(activity, new SeriesLoadListener(activity), "get_series").execute(new Void[0]);
            activity.listRecycler.setAdapter(activity.categoryAdapter);
            // Index 3 is the "all" entry.
            activity.categoryAdapter.setSelected(3);
            activity.selectedPosition = 3;
            activity.loadCategory(3);
            TextView searchBox = (EditText) activity.findViewById(R.id.input_search);
            searchBox.setOnEditorActionListener(new EditorActionListener(activity, 8));
            searchBox.addTextChangedListener(new CallbackClickListener(activity, 7));
            return;
        }
        SeriesActivity.onLoadFailed(activity);
    }

    @Override
    public void onCountsReady(Map counts) {
        // A null map leaves the adapter unchanged.
        if (counts != null) $activity.categoryAdapter.applyCounts(counts);
    }
}
