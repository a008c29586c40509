/*
 * Drives one section's reload on the Ramadan screen. onStart shows the progress dialog, reveals
 * the section's views and bar, zeros that bar's counter on the activity and posts a
 * ProgressIncrementer 20 ms later. onResult then saves or clears the section's stored date,
 * refreshes its date display and, on success, hands the bar to a RamadanProgressRunnable. The kind
 * picks the section: 0 uses date_tv, the first bar, loadState and mainHandler; 1 uses date_movies,
 * the second bar, loadAttempts and delayHandler; any other value uses date_series, the third bar,
 * loadErrors and retryHandler. onLoadFinished separately loads a poster image.
 */
package app.ui.callbacks;

import android.widget.ImageView;
import android.widget.Toast;

import callbacks.PosterListCallbacks;
import app.login.LoginStartListener;
import models.MediaItem;
import app.util.DateFlagReader;
import br.com.zalvinix.lite.activity.ui.RamadanActivity;
import br.com.zalvinix.lite.utils.AppUtils;
import br.com.zalvinix.lite.utils.Toasty;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;

public final class RamadanLoadCallback implements LoginStartListener, PosterListCallbacks {
  /**
   * Selects the section in every callback. Kind 2 shows nothing in onStart, yet its onResult runs
   * the series branch, as does any value other than 0 or 1.
   */
  public final int kind;

  public final RamadanActivity activity;

  public RamadanLoadCallback(RamadanActivity activity, int kind) {
    this.kind = kind;
    this.activity = activity;
  }

  private final void noOp() {}

  @Override
  public final void onStart() {
    // Visibility 0 is View.VISIBLE. The counter is zeroed because the RamadanProgressRunnable
    // posted on success reads and advances this same activity field.
    switch (kind) {
      case 0:
        activity.progressDialog.show();
        activity.findViewById(2131428606).setVisibility(0);
        activity.findViewById(2131428605).setVisibility(0);
        activity.findViewById(2131428598).setVisibility(0);
        activity.findViewById(2131428610).setVisibility(0);
        activity.firstProgressBar.setVisibility(0);
        activity.loadState = 0;
        activity.firstProgressBar.setProgress(0);
        activity.mainHandler.postDelayed(new ProgressIncrementer(this, 23), 20L);
        return;
      case 1:
        activity.progressDialog.show();
        activity.findViewById(2131428607).setVisibility(0);
        activity.secondProgressBar.setVisibility(0);
        activity.loadAttempts = 0;
        activity.secondProgressBar.setProgress(0);
        activity.delayHandler.postDelayed(new ProgressIncrementer(this, 25), 20L);
        return;
      case 2:
        return;
      default:
        activity.progressDialog.show();
        activity.findViewById(2131428616).setVisibility(0);
        activity.thirdProgressBar.setVisibility(0);
        activity.loadErrors = 0;
        activity.thirdProgressBar.setProgress(0);
        activity.retryHandler.postDelayed(new ProgressIncrementer(this, 27), 20L);
        return;
    }
  }

  @Override
  public void onResult(String status, String message) {
    // Status "1" saves the date, refreshes the display with isError FALSE, animates the bar to
    // completion and toasts a fixed success string. Any other status clears the date, flags the
    // display as an error and hides the bar (8 is View.GONE). For "3" the server's message is
    // shown through Toasty; any other status shows a fixed string. status must not be null,
    // because equals is called on it.
    switch (kind) {
      case 0:
        // The activity may be closing by the time the result arrives, and then its dialog and
        // views are left untouched.
        if (!activity.isFinishing()) {
          activity.progressDialog.dismiss();
          if (status.equals("1")) {
            // The bar is synced to loadState before runnable kind 1 is posted, so the bar resumes
            // from the counter's current value. From 40, for example, it needs 60 more 10 ms ticks
            // to reach 100.
            activity.firstProgressBar.setProgress(activity.loadState);
            activity.mainHandler.postDelayed(new RamadanProgressRunnable(activity, 1), 10L);
            activity.settingsStore.saveDate("date_tv");
            activity.updateDateSection(DateFlagReader.read(activity.settingsStore, "date_tv"), "date_tv", Boolean.FALSE);
            Toast.makeText(activity, activity.getString(2131951654), 0).show();
          } else {
            activity.settingsStore.clearDate("date_tv");
            Boolean dateStatus = DateFlagReader.read(activity.settingsStore, "date_tv");
            Boolean isError = Boolean.TRUE;
            activity.updateDateSection(dateStatus, "date_tv", isError);
            activity.firstProgressBar.setVisibility(8);
            if (status.equals("3")) {
              Toasty.makeText(activity, isError, message, 0);
            } else {
              Toast.makeText(activity, activity.getString(2131951782), 0).show();
            }
          }
        }
        return;
      case 1:
        // Unlike the TV and series branches, this one leaves the progress dialog showing. On
        // failure afterMovieUpdate is called directly; on success it is reached through runnable
        // kind 3 when the bar hits 99.
        if (!activity.isFinishing()) {
          if (status.equals("1")) {
            activity.delayHandler.postDelayed(new RamadanProgressRunnable(activity, 3), 10L);
            activity.settingsStore.saveDate("date_movies");
            activity.updateDateSection(DateFlagReader.read(activity.settingsStore, "date_movies"), "date_movies", Boolean.FALSE);
            Toast.makeText(activity, activity.getString(2131951654), 0).show();
          } else {
            activity.settingsStore.clearDate("date_movies");
            Boolean dateStatus = DateFlagReader.read(activity.settingsStore, "date_movies");
            Boolean isError = Boolean.TRUE;
            activity.updateDateSection(dateStatus, "date_movies", isError);
            activity.secondProgressBar.setVisibility(8);
            if (status.equals("3")) {
              Toasty.makeText(activity, isError, message, 0);
            } else {
              Toast.makeText(activity, activity.getString(2131951782), 0).show();
            }
            activity.afterMovieUpdate();
          }
        }
        return;
      default:
        if (!activity.isFinishing()) {
          activity.progressDialog.dismiss();
          if (status.equals("1")) {
            activity.retryHandler.postDelayed(new RamadanProgressRunnable(activity, 8), 10L);
            activity.settingsStore.saveDate("date_series");
            activity.updateDateSection(DateFlagReader.read(activity.settingsStore, "date_series"), "date_series", Boolean.FALSE);
            Toast.makeText(activity, activity.getString(2131951654), 0).show();
          } else {
            activity.settingsStore.clearDate("date_series");
            Boolean dateStatus = DateFlagReader.read(activity.settingsStore, "date_series");
            Boolean isError = Boolean.TRUE;
            activity.updateDateSection(dateStatus, "date_series", isError);
            activity.thirdProgressBar.setVisibility(8);
            if (status.equals("3")) {
              Toasty.makeText(activity, isError, message, 0);
            } else {
              Toast.makeText(activity, activity.getString(2131951782), 0).show();
            }
          }
        }
        return;
    }
  }

  @Override
  public void onLoadFinished(String status, ArrayList mediaItems) {
    // Nothing happens unless status is "1" and at least one item arrived. Only the first item's
    // imageUrl is loaded, and the one resource from AppUtils.getPlaceholder serves both while
    // loading and on error.
    if (!activity.isFinishing() && status.equals("1") && !mediaItems.isEmpty()) {
      ImageView imageView = (ImageView) activity.findViewById(2131427879);
      int width = AppUtils.getPlaceholder(activity);
      RequestCreator requestBuilder = Picasso.get().load(((MediaItem) mediaItems.get(0)).imageUrl);
      requestBuilder.placeholder(width);
      requestBuilder.error(width);
      requestBuilder.into(imageView, null);
    }
  }
}
