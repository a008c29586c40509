package app.live;

import java.util.ArrayList;

import listeners.ResultListener;

/**
 * Receives the channels of the selected category: kind 1 from StreamLoader, kind 2 one playlist
 * page from CategoryLoadTask (the page counter then moves on).
 */
public final class ChannelCallbacks implements ResultListener {
    public final LiveStreamFragment fragment;
    public final int kind;

    public ChannelCallbacks(LiveStreamFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onStart() {
        this.fragment.loadingBar.setVisibility(0);
    }

    @Override
    public void onEnd(String status, ArrayList items) {
        LiveStreamFragment f = this.fragment;
        if (f.getActivity() == null || f.getActivity().isFinishing()) {
            return;
        }
        f.loadingBar.setVisibility(8);
        if (status.equals("1") && !items.isEmpty()) {
            f.items.addAll(items);
            if (this.kind == 2) {
                f.playlistPage++;
            }
        }
        f.setupStreamList();
        LiveStreamFragment.toggleEmptyView(f);
    }
}
