/*
 * Serves four LiveTvActivity buttons, chosen by action. 0 opens the sort order dialog and passes
 * its choice to LiveTvCallbacks mode 4. 1 opens SearchActivity. 2 opens the category filter
 * through the activity's resultLauncher, so its result goes back to the activity. Any other value
 * closes the activity.
 */
package br.com.zalvinix.lite.activity;

import android.content.Intent;
import android.view.View;

import app.dialog.DialogHelper;

public final class LiveTvClickListener implements android.view.View.OnClickListener {

    public final int action;
    public final LiveTvActivity activity;

    public LiveTvClickListener(LiveTvActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        LiveTvActivity liveTvActivity = this.activity;
        switch (this.action) {
            case 0:
                int obj = LiveTvActivity.NONE;
                DialogHelper.showOrderDialog(liveTvActivity, 1, new LiveTvCallbacks(liveTvActivity, 4));
                break;
            case 1:
                int obj2 = LiveTvActivity.NONE;
                Intent intent = new Intent(liveTvActivity, SearchActivity.class);
                // SearchActivity is told the source through the page extra: "LivePlaylist" for
                // playlist pages and "Live" otherwise.
                if (liveTvActivity.pageType.equals("playlist")) {
                    intent.putExtra("page", "LivePlaylist");
                } else {
                    intent.putExtra("page", "Live");
                }
                liveTvActivity.startActivity(intent);
                break;
            case 2:
                int obj3 = LiveTvActivity.NONE;
                Intent newIntent = new Intent(liveTvActivity, FilterCategoriesActivity.class);
                newIntent.putExtra("cat_type", "live");
                liveTvActivity.resultLauncher.launch(newIntent);
                break;
            default:
                int obj4 = LiveTvActivity.NONE;
                liveTvActivity.finish();
                break;
        }
    }
}
