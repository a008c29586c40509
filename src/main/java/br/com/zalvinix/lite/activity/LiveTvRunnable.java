package br.com.zalvinix.lite.activity;

import br.com.zalvinix.lite.executor.CategoryLoadTask;

/**
 * Runnable keyed by mode: 0 loads the channels of the current category, 1 loads the categories,
 * and any other value resets paging before the lock check of the selected category.
 */
public final class LiveTvRunnable implements Runnable {
    public final LiveTvActivity activity;
    public final int mode;

    public LiveTvRunnable(LiveTvActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void run() {
        LiveTvActivity liveTvActivity = this.activity;
        switch (mode) {
            case 0:
                liveTvActivity.loadData();
                return;
            case 1:
                // Playlist pages read the playlist groups (tab 4); other pages the live categories.
                new CategoryLoadTask(liveTvActivity, liveTvActivity.pageType.equals("playlist") ? 4 : 1, new LiveTvCallback(liveTvActivity, 0)).execute();
                return;
            default:
                liveTvActivity.loading = Boolean.FALSE;
                liveTvActivity.page = 1;
                liveTvActivity.checkAndPlay();
                return;
        }
    }
}
