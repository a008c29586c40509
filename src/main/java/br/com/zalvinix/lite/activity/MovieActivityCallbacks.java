package br.com.zalvinix.lite.activity;

import android.util.Log;

import app.adapters.PositionCallback;
import androidx.lifecycle.I_2;
import app.dialog.DataListener;
import dialogs.DialogActionListener;
import listeners.CategoryClickListener;

/**
 * Routes MovieActivity events (category taps, paging, reload, item taps, activity results and
 * loaded data) back to the activity.
 */
public final class MovieActivityCallbacks
        implements DialogActionListener,
        PositionCallback,
        DataListener,
        I_2,
        f.b_2,
        CategoryClickListener {

    public final MovieActivity activity;

    public MovieActivityCallbacks(
            MovieActivity activity
    ) {
        this.activity = activity;
    }

    @Override
    public void onPosition(int position) {

        int NONE =
                MovieActivity.NONE;

        // Logs the category name; a position outside activity.categories throws before anything is
        // selected.
        Log.e(
                "logData",
                "" + ((models.CategoryItem) activity.categories.get(position)).name
        );

        // Tapping the category already selected does nothing; a new one first resets finished,
        // then is selected.
        if (activity.selectedIndex != position) {

            activity.finished = false;

            activity.selectCategory(position);
        }
    }

    @Override
    public void onLoadMore() {

        int NONE =
                MovieActivity.NONE;

        activity.loadMovies();
    }

    @Override
    public void onReload() {
        // Selects the current category again, reloading it without resetting finished.
        activity.selectCategory(activity.selectedIndex);
    }

    @Override
    public void onItemSelected(int position) {

        int NONE =
                MovieActivity.NONE;

        activity.openItem(position);
    }

    @Override
    public void i(Object activityResult) {

        f.a_2 result =
                (f.a_2) activityResult;

        int NONE =
                MovieActivity.NONE;

        MovieActivity activity2 =
                activity;

        activity2.getClass();

        int resultCode =
                result.C;

        // Recreate only for an OK result (-1) that carries data.
        if (resultCode == -1 && result.D != null) {

            activity2.recreate();
        }
    }

    @Override
    public void r(
            Object responseData
    ) {

        G1.t0_2 response =
                (G1.t0_2) responseData;

        MovieActivity activity =
                this.activity;

        // Only the first response is given to the grid adapter; later ones are ignored while
        // selectionPending stays true.
        if (activity.selectionPending) {
            return;
        }

        activity.gridAdapter.k(
                activity.C,
                response
        );

        activity.selectionPending = true;
    }
}
