/*
 * Serves two buttons on the search screen with one listener, chosen by kind at construction: kind
 * 0 finishes the activity, and any other kind starts a search through the activity.
 */
package br.com.zalvinix.lite.activity;

import android.view.View;

public final class SearchClickListener implements View.OnClickListener {

    public final int kind;

    public final SearchActivity activity;

    public SearchClickListener(SearchActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                int flag = SearchActivity.DEFAULT_FLAG;
                activity.finish();
                break;
            }
            default: {
                int flag = SearchActivity.DEFAULT_FLAG;
                activity.search();
                break;
            }
        }
    }
}
