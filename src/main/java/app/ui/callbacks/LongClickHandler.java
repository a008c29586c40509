/*
 * Long-click handler for a VUIActivity. When the chosen section already has a saved date, it opens
 * a message dialog whose ActionCallback2 reloads that section. Kind 0 covers TV, 1 movies and any
 * other value series.
 */
package app.ui.callbacks;

import android.view.View;

import app.dialog.DialogHelper;
import br.com.zalvinix.lite.activity.ui.VUIActivity;

public final class LongClickHandler implements View.OnLongClickListener {
    private final int kind;
    private final VUIActivity activity;

    public LongClickHandler(VUIActivity vUIActivity, int i) {
        this.kind = i;
        this.activity = vUIActivity;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (kind) {
            case 0:
                VUIActivity vUIActivity = this.activity;
                // An empty date opens nothing. The dialog callback kinds 4, 3 and 5 map to
                // loadTvPage, loadMoviePage and loadSeriesPage in ActionCallback2.onRetry.
                if (!vUIActivity.contentStore.getDate("date_tv").isEmpty()) {
                    DialogHelper.showMessageDialog(vUIActivity, "date_tv", new ActionCallback2(vUIActivity, 4));
                }
                // Returning false reports the long click as not consumed.
                return false;
            case 1:
                VUIActivity vUIActivity2 = this.activity;
                if (!vUIActivity2.contentStore.getDate("date_movies").isEmpty()) {
                    DialogHelper.showMessageDialog(vUIActivity2, "date_movies", new ActionCallback2(vUIActivity2, 3));
                }
                return false;
            default:
                VUIActivity vUIActivity3 = this.activity;
                if (!vUIActivity3.contentStore.getDate("date_series").isEmpty()) {
                    DialogHelper.showMessageDialog(vUIActivity3, "date_series", new ActionCallback2(vUIActivity3, 5));
                }
                return false;
        }
    }
}
