/*
 * Receives search start and end events for SearchActivity and updates its progress bar, loading
 * container and result list. Mode 0 binds results with CardAdapter and any other mode with
 * MultiTypeAdapter; apart from that both branches behave the same. Status "1" means success: an
 * empty result calls showLoading(TRUE) with a no-data toast, and a non-empty one attaches the
 * adapter and calls showLoading(FALSE). Any other status shows the search-error toast.
 */
package br.com.zalvinix.lite.activity;

import android.view.View;
import android.widget.Toast;

import app.adapters.CardAdapter;
import app.adapters.MultiTypeAdapter;
import br.com.zalvinix.lite.R;
import br.com.zalvinix.lite.utils.Toasty;
import listeners.ResultListener;

import java.util.ArrayList;

public final class SearchResultCallback implements ResultListener {
    public final int mode;
    public final SearchActivity activity;

    public SearchResultCallback(SearchActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onStart() {
        // Both modes act alike: the progress bar is shown, and the loading container and list are
        // hidden while the search runs.
        switch (mode) {
            case 0:
                SearchActivity activity = this.activity;
                activity.progressBar.setVisibility(View.VISIBLE);
                activity.loadingContainer.setVisibility(View.GONE);
                activity.resultList.setVisibility(View.GONE);
                return;
            default:
                activity = this.activity;
                activity.progressBar.setVisibility(View.VISIBLE);
                activity.loadingContainer.setVisibility(View.GONE);
                activity.resultList.setVisibility(View.GONE);
                return;
        }
    }

    @Override
    public final void onEnd(String status, ArrayList results) {
        Boolean shouldShowLoading;
        switch (mode) {
            case 0:
                SearchActivity activity = this.activity;
                // Returning early when the activity is finishing keeps the callback from touching
                // the views of a closing screen.
                if (activity.isFinishing()) {
                    return;
                }
                activity.progressBar.setVisibility(View.GONE);
                // This is an exact string comparison, so "01" or " 1" counts as failure. A null
                // status would throw here.
                if (status.equals("1")) {
                    if (results.isEmpty()) {
                        shouldShowLoading = Boolean.TRUE;
                        activity.showLoading(shouldShowLoading);
                        Toasty.makeText(activity, shouldShowLoading, activity.getString(R.string.noDataFound), Toast.LENGTH_SHORT);
                        return;
                    }
                    // The click listener gets the same results list, so a clicked position indexes
                    // straight into it.
                    CardAdapter cardAdapter = new CardAdapter(activity, results, new SearchResultClickListener(activity, results));
                    activity.resultList.setAdapter(cardAdapter);
                    activity.showLoading(Boolean.FALSE);
                    return;
                }
                // Any status other than "1" is treated as an error, whatever the results hold.
                shouldShowLoading = Boolean.TRUE;
                Toasty.makeText(activity, shouldShowLoading, activity.getString(R.string.search_error), Toast.LENGTH_SHORT);
                activity.showLoading(shouldShowLoading);
                return;
            // The same flow as case 0, except that results are bound with MultiTypeAdapter.
            default:
                activity = this.activity;
                if (activity.isFinishing()) {
                    return;
                }
                activity.progressBar.setVisibility(View.GONE);
                if (status.equals("1")) {
                    if (results.isEmpty()) {
                        shouldShowLoading = Boolean.TRUE;
                        activity.showLoading(shouldShowLoading);
                        Toasty.makeText(activity, shouldShowLoading, activity.getString(R.string.noDataFound), Toast.LENGTH_SHORT);
                        return;
                    }
                    MultiTypeAdapter adapter = new MultiTypeAdapter(activity, results, new SearchResultClickListener(activity, results));
                    activity.resultList.setAdapter(adapter);
                    activity.showLoading(Boolean.FALSE);
                    return;
                }
                shouldShowLoading = Boolean.TRUE;
                Toasty.makeText(activity, shouldShowLoading, activity.getString(R.string.search_error), Toast.LENGTH_SHORT);
                activity.showLoading(shouldShowLoading);
                return;
        }
    }
}
