/*
 * Handles the Ramadan screen's reload flow, with kinds ordered differently from
 * RamadanLoadCallback: 0 is movies, 1 is TV, and 2 or more is series in onResult. onStart shows
 * the progress dialog, reveals the section's views, zeros its counter and posts a
 * ProgressIncrementer after 20 ms. onResult saves or clears the section's date, refreshes its
 * display and, on success, hands the bar to RamadanProgressRunnable kind 0, 2 or 4. onLogin,
 * whatever the kind, stores credentials and a logged-in flag after a successful login.
 */
package app.ui.callbacks;

import android.content.SharedPreferences;
import android.widget.Toast;

import app.login.LoginListener;
import app.login.LoginStartListener;
import app.model.Account;
import app.model.Credentials;
import app.util.DateFlagReader;
import br.com.zalvinix.lite.activity.ui.RamadanActivity;
import br.com.zalvinix.lite.utils.Toasty;

public final class RamadanResultCallback implements LoginStartListener, LoginListener {
  public final int kind;

  public final RamadanActivity activity;

  public RamadanResultCallback(RamadanActivity activity, int kind) {
    this.kind = kind;
    this.activity = activity;
  }

  private final void noOp() {}

  @Override
  public final void onStart() {
    // Kinds 3 and above start nothing here, yet still reach the series branch of onResult.
    // Visibility 0 is View.VISIBLE, and the counter reset matters because the follow-up runnable
    // reads and advances the same activity field.
    switch (kind) {
      case 0:
        activity.progressDialog.show();
        activity.findViewById(2131428607).setVisibility(0);
        activity.secondProgressBar.setVisibility(0);
        activity.loadAttempts = 0;
        activity.secondProgressBar.setProgress(0);
        activity.delayHandler.postDelayed(new ProgressIncrementer(this, 22), 20L);
        return;
      case 1:
        activity.progressDialog.show();
        activity.findViewById(2131428606).setVisibility(0);
        activity.findViewById(2131428605).setVisibility(0);
        activity.findViewById(2131428598).setVisibility(0);
        activity.findViewById(2131428610).setVisibility(0);
        activity.firstProgressBar.setVisibility(0);
        activity.loadState = 0;
        activity.firstProgressBar.setProgress(0);
        activity.mainHandler.postDelayed(new ProgressIncrementer(this, 24), 20L);
        return;
      case 2:
        activity.progressDialog.show();
        activity.findViewById(2131428616).setVisibility(0);
        activity.thirdProgressBar.setVisibility(0);
        activity.loadErrors = 0;
        activity.thirdProgressBar.setProgress(0);
        activity.retryHandler.postDelayed(new ProgressIncrementer(this, 26), 20L);
        return;
      default:
        return;
    }
  }

  @Override
  public void onResult(String status, String message) {
    // Status "1" saves the date, refreshes the display without the error flag and toasts a fixed
    // success string. Any other status clears the date, flags the display as an error and hides
    // the bar with 8 (View.GONE). It shows the server's message through Toasty for "3" and a fixed
    // string otherwise. A null status throws on equals.
    switch (kind) {
      case 0:
        if (!activity.isFinishing()) {
          activity.progressDialog.dismiss();
          if (status.equals("1")) {
            activity.delayHandler.postDelayed(new RamadanProgressRunnable(activity, 0), 10L);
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
          }
        }
        return;
      case 1:
        // This TV branch keeps the progress dialog open. afterTvUpdate runs directly on failure,
        // and on success through runnable kind 2 when the bar reaches 99.
        if (!activity.isFinishing()) {
          if (status.equals("1")) {
            // The bar is first set to loadState so the runnable's animation starts from the
            // counter's current value rather than from where the bar was last drawn.
            activity.firstProgressBar.setProgress(activity.loadState);
            activity.mainHandler.postDelayed(new RamadanProgressRunnable(activity, 2), 10L);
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
            activity.afterTvUpdate();
          }
        }
        return;
      default:
        if (!activity.isFinishing()) {
          activity.progressDialog.dismiss();
          if (status.equals("1")) {
            activity.retryHandler.postDelayed(new RamadanProgressRunnable(activity, 4), 10L);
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
  public void onLogin(String status, Credentials credentials, Account account, String message) {
    // Nothing is stored for a failed login or a closing activity. Credentials are written before
    // the flag. apply() updates the preferences in memory at once and writes to disk in the
    // background.
    if (!activity.isFinishing() && status.equals("1")) {
      activity.settingsStore.saveCredentials(credentials, account);
      SharedPreferences.Editor editor = (SharedPreferences.Editor) activity.settingsStore.editor;
      editor.putBoolean("islogged", true);
      editor.apply();
    }
  }
}
