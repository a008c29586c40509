/*
 * Handles long presses on the Ramadan screen's three sections. When the section has a stored date,
 * it opens the message dialog for that date key with a DateCheckCallback; kind 0 is TV, 1 is
 * movies and any other value is series.
 */
package app.ui.callbacks;

import android.view.View;

import app.dialog.DialogHelper;
import br.com.zalvinix.lite.activity.ui.RamadanActivity;

public final class RamadanLongClickListener implements View.OnLongClickListener {
  public final int kind;

  public final RamadanActivity activity;

  public RamadanLongClickListener(RamadanActivity activity, int kind) {
    this.kind = kind;
    this.activity = activity;
  }

  @Override
  public final boolean onLongClick(View view) {
    // Returning false leaves the long press unconsumed. With no stored date, no dialog appears.
    switch (kind) {
      case 0:
        if (!activity.settingsStore.getDate("date_tv").isEmpty()) {
          DialogHelper.showMessageDialog(activity, "date_tv", new DateCheckCallback(activity, 4));
        }
        return false;
      case 1:
        if (!activity.settingsStore.getDate("date_movies").isEmpty()) {
          DialogHelper.showMessageDialog(activity, "date_movies", new DateCheckCallback(activity, 3));
        }
        return false;
      default:
        if (!activity.settingsStore.getDate("date_series").isEmpty()) {
          DialogHelper.showMessageDialog(activity, "date_series", new DateCheckCallback(activity, 8));
        }
        return false;
    }
  }
}
