/*
 * Runs deferred work for the playlist filter screen. Mode 0 starts a category load whose result
 * returns through MultiDelegate mode 26, and any other mode reapplies the screen's search text.
 * searchQuery is read when the task runs, not when it is posted, so edits made in between are
 * included.
 */
package br.com.zalvinix.lite.activity;

import br.com.zalvinix.lite.executor.CategoryLoadTask;
import app.ui.helpers.MultiDelegate;

public final class FilterPlaylistTask implements Runnable {
    public final int mode;
    public final FilterPlaylistActivity activity;

    public FilterPlaylistTask(FilterPlaylistActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        FilterPlaylistActivity filterPlaylistActivity = this.activity;
        switch (mode) {
            case 0:
                int i = FilterPlaylistActivity.DEFAULT_FLAG;
                CategoryLoadTask categoryLoadTask = new CategoryLoadTask(filterPlaylistActivity, 4, new MultiDelegate(26, filterPlaylistActivity));
                categoryLoadTask.execute();
                break;
            default:
                String queryText = filterPlaylistActivity.searchQuery;
                filterPlaylistActivity.applySearch(queryText);
                break;
        }
    }
}
