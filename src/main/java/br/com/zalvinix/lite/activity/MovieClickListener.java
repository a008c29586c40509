/*
 * Handles the movie list screen's toolbar taps by an action fixed at construction: 0 closes the
 * screen, 1 opens the category filter through the activity's result launcher, 2 shows the order
 * dialog, and any other value opens search with a page chosen from pageType.
 */
package br.com.zalvinix.lite.activity;

import android.content.Intent;
import android.view.View;

import app.dialog.DialogHelper;

/**
 * Click handlers for MovieActivity; the action selects which one runs.
 */
public final class MovieClickListener implements View.OnClickListener {

    public final int action;
    public final MovieActivity activity;

    public MovieClickListener(MovieActivity movieActivity, int action) {
        this.action = action;
        this.activity = movieActivity;
    }

    @Override
    public final void onClick(View view) {
        MovieActivity activity = this.activity;
        switch (action) {
            case 0:
                int i = MovieActivity.NONE;
                activity.finish();
                break;
            case 1:
                int filterFlag = MovieActivity.NONE;
                Intent intent = new Intent(activity, FilterCategoriesActivity.class);
                intent.putExtra("cat_type", "movie");
                // Launching through resultLauncher sends the filter screen's result back to the
                // callback MovieActivity registered.
                activity.resultLauncher.launch(intent);
                break;
            case 2:
                int dialogFlag = MovieActivity.NONE;
                // The dialog is given MovieActivityCallbacks bound to this activity to act on the
                // chosen order.
                DialogHelper.showOrderDialog(activity, 2, new MovieActivityCallbacks(activity));
                break;
            default:
                int searchFlag = MovieActivity.NONE;
                activity.getClass();
                Intent searchIntent = new Intent(activity, SearchActivity.class);
                // Only the exact value "playlist" sends search to MoviePlaylist; every other value
                // goes to Movie. pageType must be set before this tap.
                if (activity.pageType.equals("playlist")) {
                    searchIntent.putExtra("page", "MoviePlaylist");
                } else {
                    searchIntent.putExtra("page", "Movie");
                }
                activity.startActivity(searchIntent);
        }
    }
}
