/*
 * Runnable posted by MovieUiActivity. Action 0 steps the shared AppConfig.rotationIndex through
 * rotationItems and shows the current item. Any other action shows the poster dialog unless the
 * activity is finishing.
 */
package app.ui.callbacks;

import android.os.Handler;

import config.AppConfig;
import app.dialog.DialogHelper;
import br.com.zalvinix.lite.activity.ui.MovieUiActivity;

import java.util.ArrayList;

public final class MovieUiRotationTask implements Runnable {
    public final int action;
    public final MovieUiActivity activity;

    public MovieUiRotationTask(MovieUiActivity movieUiActivity, int action) {
        this.action = action;
        this.activity = movieUiActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int action = this.action;
        MovieUiActivity movieUiActivity = this.activity;
        switch (action) {
            case 0:
                int rotationInitial = MovieUiActivity.initialValue;
                ArrayList arrayList = AppConfig.rotationItems;
                boolean isEmpty = arrayList.isEmpty();
                Handler handler = movieUiActivity.uiHandler;
                if (!isEmpty) {
                    int index = AppConfig.rotationIndex;
                    // The index advances before showRotationItem reads it and wraps at the end:
                    // with 3 items it goes 0, 1, 2, then back to 0, because 2 is not less than 3 -
                    // 1.
                    if (index < arrayList.size() - 1) {
                        AppConfig.rotationIndex++;
                    } else {
                        AppConfig.rotationIndex = 0;
                    }
                    movieUiActivity.showRotationItem();
                    // Each pass reposts autoHideRunnable on uiHandler after 20 seconds; an empty
                    // list instead removes any pending autoHideRunnable posts.
                    handler.postDelayed(movieUiActivity.autoHideRunnable, 20000L);
                    return;
                }
                handler.removeCallbacks(movieUiActivity.autoHideRunnable);
                return;
            default:
                int posterInitial = MovieUiActivity.initialValue;
                if (!movieUiActivity.isFinishing()) {
                    DialogHelper.showPosterDialog(movieUiActivity);
                    return;
                }
                return;
        }
    }
}
