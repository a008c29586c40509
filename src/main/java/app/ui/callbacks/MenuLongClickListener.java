/*
 * Handles long presses on three OneUIActivity menu entries. A reload dialog is offered only when
 * settingsStore already holds a date for the chosen section. With no date the press does nothing.
 * It always returns false, so Android treats the long click as not consumed.
 */
package app.ui.callbacks;

import android.view.View;

import br.com.zalvinix.lite.activity.ui.OneUIActivity;

import app.dialog.DialogHelper;

/**
 * Long-click listener for the TV (0), movies (1) and series (otherwise) menu
 * entries: if the section has a saved date, a reload prompt is shown.
 */
public final class MenuLongClickListener implements View.OnLongClickListener {

    public MenuLongClickListener(OneUIActivity host, int index) {
        this.index = index;
        this.host = host;
    }

    @Override
    public boolean onLongClick(View view) {
        final OneUIActivity activity = host;
        switch (index) {
            case 0:
                // Kinds 3, 6 and 5 make ActionCallback reload sections one, two and three; all
                // three dialogs receive the "date_tv" key whichever date was checked.
                if (!activity.settingsStore.getDate("date_tv").isEmpty()) {
                    DialogHelper.showMessageDialog(activity, "date_tv",
                            new ActionCallback(activity, 3));
                }
                break;
            case 1:
                if (!activity.settingsStore.getDate("date_movies").isEmpty()) {
                    DialogHelper.showMessageDialog(activity, "date_tv",
                            new ActionCallback(activity, 6));
                }
                break;
            default:
                if (!activity.settingsStore.getDate("date_series").isEmpty()) {
                    DialogHelper.showMessageDialog(activity, "date_tv",
                            new ActionCallback(activity, 5));
                }
                break;
        }
        return false;
    }

    public final int index;

    public final OneUIActivity host;
}
