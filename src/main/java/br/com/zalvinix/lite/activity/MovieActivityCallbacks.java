/*
 * Collects the MovieActivity's callbacks in one object: category selection, continue, order
 * change, item click, activity result and paging data each forward to the activity. The callbacks
 * share state on the activity, namely selectedIndex, finished and selectionPending.
 */
package br.com.zalvinix.lite.activity;

import android.util.Log;

import app.adapters.PositionCallback;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.Observer;
import androidx.paging.PagingData;
import app.dialog.DataListener;
import dialog.OrderCallback;
import listeners.CategoryClickListener;

public final class MovieActivityCallbacks
        implements OrderCallback,
        PositionCallback,
        DataListener,
        Observer,
        ActivityResultCallback,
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

        // categories.get runs before the index check, so a position outside the list throws here
        // even when it equals selectedIndex.
        Log.e(
                "logData",
                "" + ((model.CategoryItem) activity.categories.get(position)).name
        );

        // Picking the category that is already selected does nothing; any other pick clears
        // finished before selectCategory runs.
        if (activity.selectedIndex != position) {

            activity.finished = false;

            activity.selectCategory(position);
        }
    }

    @Override
    public void onContinue() {

        int NONE =
                MovieActivity.NONE;

        activity.loadMovies();
    }

    @Override
    public void onOrderChanged() {
        // Unlike onPosition, this reselects the current category even though the index did not
        // change.
        activity.selectCategory(activity.selectedIndex);
    }

    @Override
    public void onItemClick(int position) {

        int NONE =
                MovieActivity.NONE;

        activity.openItem(position);
    }

    @Override
    public void onActivityResult(Object activityResult) {

        ActivityResult result =
                (ActivityResult) activityResult;

        int NONE =
                MovieActivity.NONE;

        MovieActivity activity2 =
                activity;

        activity2.getClass();

        int resultCode =
                result.getResultCode();

        // Recreate only for an OK result (-1) that carries data.
        if (resultCode == -1 && result.getData() != null) {

            activity2.recreate();
        }
    }

    @Override
    public void onChanged(
            Object responseData
    ) {

        PagingData response =
                (PagingData) responseData;

        MovieActivity activity =
                this.activity;

        // Only the first emission is submitted; once selectionPending is true, later PagingData is
        // dropped until the flag is set false again.
        if (activity.selectionPending) {
            return;
        }

        activity.gridAdapter.submitData(
                activity.getLifecycle(),
                response
        );

        activity.selectionPending = true;
    }
}
