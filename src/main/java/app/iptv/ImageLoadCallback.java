/*
 * Picasso calls onSuccess or onError once for each thumbnail request; both hooks leave the episode
 * view exactly as Picasso left it.
 */
package app.iptv;

import com.squareup.picasso.Callback;

import app.adapters.EpisodeAdapter;
import app.adapters.EpisodeHolder;

/**
 * Picasso callback of an episode thumbnail.
 */
public final class ImageLoadCallback implements Callback {

    public ImageLoadCallback(EpisodeAdapter adapter, EpisodeHolder holder, boolean loaded) {
    }

    @Override
    public final void onSuccess() {
    }

    @Override
    public final void onError(Exception e) {
    }
}
