/*
 * Adapter observer that runs one deferred step on ExoPlayerLiveActivity the first time its adapter
 * reports a change: in mode 0 it watches the channel list, in any other mode the category list.
 */
package br.com.zalvinix.lite.activity;

import androidx.recyclerview.widget.RecyclerView;

public final class LiveRefreshTask extends RecyclerView.AdapterDataObserver {
    public final int mode;
    public final ExoPlayerLiveActivity activity;

    public LiveRefreshTask(ExoPlayerLiveActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onChanged() {
        switch (this.mode) {
            case 0:

                ExoPlayerLiveActivity exoPlayerLiveActivity = this.activity;
                // The flag is set before posting, so later onChanged calls within this class's
                // code do nothing. post() runs DeferredTask after the current layout pass of the
                // recycler.
                if (!exoPlayerLiveActivity.playbackFlag) {
                    exoPlayerLiveActivity.playbackFlag = true;

                    exoPlayerLiveActivity.channelRecycler.post(new DeferredTask(4, this));
                }
                break;
            default:

                ExoPlayerLiveActivity exoPlayerLiveActivity2 = this.activity;
                // Same one-time guard for the category list, with its own flag and task kind 5.
                if (!exoPlayerLiveActivity2.retryFlag) {
                    exoPlayerLiveActivity2.retryFlag = true;

                    exoPlayerLiveActivity2.categoryRecycler.post(new DeferredTask(5, this));
                }
                break;
        }
    }
}
