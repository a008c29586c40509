/*
 * Counts, off the main thread, how many cached streams fall in each category. doInBackground maps
 * the action to a stored JSON key, reads that string from the store, parses it with Gson into
 * StreamItem objects and tallies them by category id. onPostExecute then hands the resulting map,
 * or null when there was no data or parsing failed, to the callback on the main thread.
 */
package br.com.zalvinix.lite.executor;

import app.model.StreamItem;

import android.content.Context;
import android.os.AsyncTask;

import app.delegate.CompositeDelegate;
import app.iptv.IptvStore;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class StreamCountTask extends AsyncTask<Void, Void, Map<String, Integer>> {

    public final CountCallback callback;
    public final IptvStore store;
    public final String action;

    public StreamCountTask(Context context, CountCallback callback, String action) {
        this.callback = callback;
        this.action = action;
        new CompositeDelegate(context);
        context.getSharedPreferences("androidx.multidex_sp_helper", 0).edit();
        this.store = new IptvStore(context, 5);
    }

    @Override
    public final Map<String, Integer> doInBackground(Void... voids) {
        try {
            String key;
            // Only these three actions map to a stored key; for example "get_vod_streams" reads
            // "json_movie".
            switch (action) {
                case "get_live_streams":
                    key = "json_live";
                    break;
                case "get_vod_streams":
                    key = "json_movie";
                    break;
                case "get_series":
                    key = "json_series";
                    break;
                default:
                    key = null;
            }

            // Unknown actions parse an empty string
            String json = key != null ? store.getStringPref(key, null) : "";
            List<StreamItem> items =
                    (List<StreamItem>) new Gson().fromJson(json, new StreamListType().type);

            // Gson gives null for an empty or null string, so an unknown action or a missing
            // preference ends here with a null result.
            if (items == null) return null;

            Map<String, Integer> counts = new HashMap<>();
            for (StreamItem item : items) {
                String categoryId = item.getCategoryId();
                // Items without a category id are skipped, so the counts can add up to fewer than
                // the number of items.
                if (categoryId != null) {
                    // The first item with an id stores 1 and each later one adds 1, so three items
                    // in category "12" give {"12"=3}.
                    counts.put(categoryId, counts.getOrDefault(categoryId, 0) + 1);
                }
            }
            return counts;

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public final void onPostExecute(Map<String, Integer> counts) {
        if (callback != null) {
            callback.onCountsReady(counts);
        }
    }
}
