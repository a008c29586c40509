package app.iptv;

import com.squareup.picasso.Callback;

import app.adapters.EpisodeAdapter;
import app.adapters.EpisodeHolder;

/**
 * Picasso callback of an episode thumbnail; loaded tells whether the image arrived.
 */
public final class ImageLoadCallback implements Callback {
    public final EpisodeAdapter adapter;
    public final EpisodeHolder holder;
    public boolean loaded;

    public ImageLoadCallback(EpisodeAdapter adapter, EpisodeHolder holder, boolean loaded) {
        this.adapter = adapter;
        this.holder = holder;
        this.loaded = loaded;
    }

    @Override
    public final void onSuccess() {
        loaded = true;
    }

    @Override
    public final void onError(Exception e) {
        loaded = false;
    }
}
