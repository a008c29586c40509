/*
 * Runnable for several movie-screen actions chosen by mode: focus the first movie once, reset
 * paging for the selected category, load movies, or start the category load.
 */
package br.com.zalvinix.lite.activity;

import br.com.zalvinix.lite.executor.CategoryLoadTask;
import br.com.zalvinix.lite.utils.AppUtils;

public final class MovieActivityTask implements Runnable {
    public final int mode;
    public final MovieActivity activity;

    public MovieActivityTask(MovieActivity movieActivity, int i) {
        this.mode = i;
        this.activity = movieActivity;
    }

    @Override
    public final void run() {
        MovieActivity movieActivity = this.activity;
        switch (this.mode) {
            case 0:
                androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolderForAdapterPosition = movieActivity.movieList.findViewHolderForAdapterPosition(0);
                // finished stays false while row 0 has no view holder, so a later run can still
                // take focus; once focus succeeds, further runs do nothing.
                if (viewHolderForAdapterPosition != null && !movieActivity.finished) {
                    movieActivity.movieList.scrollToPosition(0);
                    viewHolderForAdapterPosition.itemView.requestFocus();
                    movieActivity.finished = true;
                    return;
                }
                return;
            case 1:
                movieActivity.loading = Boolean.FALSE;
                movieActivity.page = 1;
                // A locked category opens the list picker with the activity's callbacks instead of
                // loading movies.
                if (AppUtils.isLocked(((model.CategoryItem) movieActivity.categories.get(movieActivity.selectedIndex)).name)) {
                    app.dialog.DialogHelper.showListPicker(movieActivity, movieActivity.selectedIndex, new MovieActivityCallbacks(movieActivity));
                    return;
                }
                // A zero delay still defers mode 2 to a later main-loop message, after the current
                // one finishes.
                new android.os.Handler(android.os.Looper.getMainLooper()).postDelayed(new MovieActivityTask(movieActivity, 2), 0);
                return;
            case 2:
                int i4 = MovieActivity.NONE;
                movieActivity.loadMovies();
                return;
            default:
                // Passes 5 for playlists and 2 otherwise; results reach MovieActivityCallback in
                // mode 0.
                new CategoryLoadTask(movieActivity, movieActivity.pageType.equals("playlist") ? 5 : 2, new MovieActivityCallback(movieActivity, 0)).execute();
                return;
        }
    }
}
