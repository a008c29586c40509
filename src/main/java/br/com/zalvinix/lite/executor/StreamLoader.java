/*
 * Runs as a BaseHelper task. onInit calls listener.onStart, and getLabel fills items for the
 * chosen type, returning "1", or "0" on any exception. onResult passes that code and items to
 * listener.onEnd.
 */
package br.com.zalvinix.lite.executor;

import android.content.Context;
import android.content.IntentFilter;

import app.database.StreamDatabase;
import app.iptv.IptvStore;
import br.com.zalvinix.lite.utils.BaseHelper;
import listeners.ResultListener;

import java.util.ArrayList;

/**
 * Loads the live channels of one category from the local store. The type follows the fixed
 * categories: 1 favourites, 2 recently watched, 3 the 50 newest channels, 4 all channels, 0 the
 * channels of categoryId.
 */
public final class StreamLoader extends BaseHelper {
    public final int type;
    public final ResultListener listener;
    public final String categoryId;
    public final IptvStore store;
    public final StreamDatabase database;
    public final ArrayList items = new ArrayList();

    public StreamLoader(int type, ResultListener listener, Context context, String categoryId) {
        super(0);
        this.type = type;
        this.listener = listener;
        this.categoryId = categoryId;
        this.store = new IptvStore(context, 5);
        this.database = new StreamDatabase(context);
    }

    @Override
    public final String getLabel() {
        try {
            switch (this.type) {
                case 1:
                    this.items.addAll(this.database.getLiveStreams("fav_live", false));
                    break;
                case 2:
                    this.items.addAll(this.database.getLiveStreams("recent_live", false));
                    break;
                case 3: {
                    ArrayList all = this.store.getLiveChannels();
                    java.util.Collections.sort(all, new sorting.SortComparator(1, null));
                    // Math.min keeps subList in range. With 30 channels all 30 are kept; with 200,
                    // the first 50 are kept after sorting with SortComparator kind 1.
                    this.items.addAll(all.subList(0, Math.min(50, all.size())));
                    break;
                }
                case 4:
                    this.items.addAll(this.store.getLiveChannels());
                    break;
                default:
                    this.items.addAll(this.store.loadStreams(this.categoryId));
                    break;
            }
            // Each case adds to items in a single addAll after its reading is done, so a failure
            // leaves items empty and onEnd gets "0" with an empty list.
            return "1";
        } catch (Exception e) {
            return "0";
        }
    }

    @Override
    public final void onInit() {
        this.listener.onStart();
    }

    @Override
    public final void onResult(Object result) {
        this.listener.onEnd((String) result, this.items);
    }

    @Override
    public final IntentFilter createIntentFilter() {
        // An empty filter with no actions, so it matches no broadcast.
        return new IntentFilter();
    }
}
