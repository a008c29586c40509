/*
 * Drives a landscape home screen with three content sections (live TV, movies and series), each
 * with a date label, an icon, a progress bar and extra views whose visibility follows the
 * section's state. onCreate binds those views, shows a progress dialog and queues a
 * DispatchRunnable on a single-thread executor to carry on startup off the main thread. Each load
 * or reload method first checks connectivity, then starts a DataSyncTask with a callback object
 * that holds this activity. updateDateLabel turns a section's stored-date state into its icon,
 * text and visibility. preferences is dereferenced directly by updateDateLabel and hasTvDates, so
 * it must be set before either runs.
 */
package br.com.zalvinix.lite.activity.ui;

import app.playback.DispatchRunnable;

import app.database.StreamDatabase;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;

import br.com.zalvinix.lite.R;
import br.com.zalvinix.lite.executor.DataSyncTask;
import br.com.zalvinix.lite.progress.ProgressDialog;
import br.com.zalvinix.lite.utils.AppUtils;
import br.com.zalvinix.lite.utils.AppUtils2;
import br.com.zalvinix.lite.utils.Toasty;

import base.BaseActivity;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import app.util.DateFlagReader;

import prefs.AppPreferences;

import app.ui.callbacks.ActivityCallback;
import app.ui.callbacks.HomeActionCallback;
import app.ui.callbacks.LoadCallback;

import app.dialog.DialogHelper;

import app.iptv.IptvStore;

import config.AppConfig;

public class BlackPantherActivity extends BaseActivity {

    // --- Main-thread handlers ---
    public final Handler tvHandler = new Handler(Looper.getMainLooper());
    public final Handler moviesHandler = new Handler(Looper.getMainLooper());
    public final Handler seriesHandler = new Handler(Looper.getMainLooper());

    public static final int INITIAL_STATE = 0;

    /**
     * All three counters start at INITIAL_STATE (0); no method in this class reads or changes
     * them.
     */
    public int tvCounter = INITIAL_STATE;
    public int moviesCounter = INITIAL_STATE;
    public int seriesCounter = INITIAL_STATE;

    // --- UI references for tab labels, icons, and date text ---
    public TextView tvDateLabel;
    public TextView moviesDateLabel;
    public TextView seriesDateLabel;
    public ImageView tvIcon;
    public ImageView moviesIcon;
    public ImageView seriesIcon;

    // --- Progress indicators ---
    public ProgressBar tvProgress;
    public ProgressBar moviesProgress;
    public ProgressBar seriesProgress;
    public ProgressDialog progressDialog;

    // --- Core services ---
    public StreamDatabase dataSource;
    public IptvStore requestClient;
    public AppPreferences preferences;

    /**
     * Updates the date label UI for a content tab (TV / Movies / Series).
     * When a date is stored for the section, shows it; otherwise the label is cleared.
     *
     * @param empty      true if no date is stored for the section
     * @param feature    which section: "date_tv", "date_movies", or "date_series"
     * @param hasAction  if true, the related views are shown or hidden as well
     */
    public final void updateDateLabel(Boolean empty, String feature, Boolean hasAction) {
        // The label text is built from a builder that already holds the app name string;
        // DateFlagReader.appendDate receives that builder, the preferences and the same feature
        // key, and its result becomes the label text.
        String appDate = getString(R.string.app_name);

        // feature must be non-null, because a switch on a null String throws NullPointerException;
        // any unmatched value changes nothing. empty and hasAction are tested with
        // Boolean.TRUE.equals, so null counts as false, and a null empty is drawn as if a date
        // were stored.
        switch (feature) {
            case "date_movies":
                // Example: empty = false, feature = "date_movies", hasAction = true gives the
                // refresh icon, the built date text and container_movies set to GONE. With empty =
                // true the result is the cart icon, an empty label and the container VISIBLE.
                moviesIcon.setImageResource(Boolean.TRUE.equals(empty)
                        ? R.drawable.shopping_cart_24x24_png
                        : R.drawable.refresh_thin_24x24_svg);
                moviesDateLabel.setText(Boolean.TRUE.equals(empty)
                        ? ""
                        : DateFlagReader.appendDate(preferences, feature, new StringBuilder().append(appDate)));

                if (Boolean.TRUE.equals(hasAction)) {
                    View container = findViewById(R.id.container_movies);
                    container.setVisibility(Boolean.TRUE.equals(empty) ? View.VISIBLE : View.GONE);
                }
                break;

            case "date_series":
                seriesIcon.setImageResource(Boolean.TRUE.equals(empty)
                        ? R.drawable.shopping_cart_24x24_png
                        : R.drawable.refresh_thin_24x24_svg);
                seriesDateLabel.setText(Boolean.TRUE.equals(empty)
                        ? ""
                        : DateFlagReader.appendDate(preferences, feature, new StringBuilder().append(appDate)));

                if (Boolean.TRUE.equals(hasAction)) {
                    View container = findViewById(R.id.container_series);
                    container.setVisibility(Boolean.TRUE.equals(empty) ? View.VISIBLE : View.GONE);
                }
                break;

            case "date_tv":
                tvIcon.setImageResource(Boolean.TRUE.equals(empty)
                        ? R.drawable.shopping_cart_24x24_png
                        : R.drawable.refresh_thin_24x24_svg);
                tvDateLabel.setText(Boolean.TRUE.equals(empty)
                        ? ""
                        : DateFlagReader.appendDate(preferences, feature, new StringBuilder().append(appDate)));

                if (Boolean.TRUE.equals(hasAction)) {
                    // The TV section computes one visibility and applies it to four views, so they
                    // always end up in the same state.
                    int visibility = Boolean.TRUE.equals(empty) ? View.VISIBLE : View.GONE;
                    findViewById(R.id.vs_movies_black_middle).setVisibility(visibility);
                    findViewById(R.id.vs_movies_black_top).setVisibility(visibility);
                    findViewById(R.id.container_tv).setVisibility(visibility);
                    findViewById(2131428610).setVisibility(visibility);
                }
                break;
        }
    }

    /**
     * Loads TV data when a connection is available;
     * otherwise hides the spinner and shows an error toast.
     */
    public final void loadTv() {
        // Offline, only the TV spinner is hidden and no task starts, so nothing that would follow
        // this load runs from this call.
        if (!AppUtils2.isInternetConnected(this)) {
            tvProgress.setVisibility(View.GONE);
            Toasty.makeText(this, true, getString(R.string.msg_error_internet_connection), Toast.LENGTH_SHORT);
            return;
        }
        // TV uses the two-argument DataSyncTask constructor, which takes the activity itself.
        // Movies and series use the four-argument form, which takes requestClient, preferences and
        // a section number.
        new DataSyncTask(this, new LoadCallback(this, 0)).execute();
    }

    /**
     * Downloads live TV, then movies, then series: each section's ticker starts the next load.
     */
    public final void syncData() {
        loadTv();
    }

    /**
     * Loads Movies data when a connection is available;
     * otherwise hides the spinner and shows an error toast.
     */
    public final void loadMovies() {
        if (!AppUtils2.isInternetConnected(this)) {
            moviesProgress.setVisibility(View.GONE);
            Toasty.makeText(this, true, getString(R.string.msg_error_internet_connection), Toast.LENGTH_SHORT);
            return;
        }
        // Movies pass section number 1 with ActivityCallback id 1. reloadMovies sends the same
        // request with id 3, so the two differ only in the callback they pass.
        new DataSyncTask(new ActivityCallback(this, 1), this.requestClient, this.preferences, 1).execute();
    }

    /**
     * Loads Series data when a connection is available;
     * otherwise hides the spinner and shows an error toast.
     */
    public final void loadSeries() {
        if (!AppUtils2.isInternetConnected(this)) {
            seriesProgress.setVisibility(View.GONE);
            Toasty.makeText(this, true, getString(R.string.msg_error_internet_connection), Toast.LENGTH_SHORT);
            return;
        }
        // Series pass section number 2 with LoadCallback id 1. reloadSeries sends the same request
        // with LoadCallback id 2.
        new DataSyncTask(new LoadCallback(this, 1), this.requestClient, this.preferences, 2).execute();
    }

    /**
     * Refreshes TV data.
     */
    public final void reloadTv() {
        if (!AppUtils2.isInternetConnected(this)) {
            tvProgress.setVisibility(View.GONE);
            Toasty.makeText(this, true, getString(R.string.msg_error_internet_connection), Toast.LENGTH_SHORT);
            return;
        }
        // This is the same task as loadTv, but with ActivityCallback id 0 instead of LoadCallback
        // id 0.
        new DataSyncTask(this, new ActivityCallback(this, 0)).execute();
    }

    /**
     * Refreshes Movies data.
     */
    public final void reloadMovies() {
        if (!AppUtils2.isInternetConnected(this)) {
            moviesProgress.setVisibility(View.GONE);
            Toasty.makeText(this, true, getString(R.string.msg_error_internet_connection), Toast.LENGTH_SHORT);
            return;
        }
        new DataSyncTask(new ActivityCallback(this, 3), this.requestClient, this.preferences, 1).execute();
    }

    /**
     * Refreshes Series data.
     */
    public final void reloadSeries() {
        if (!AppUtils2.isInternetConnected(this)) {
            seriesProgress.setVisibility(View.GONE);
            Toasty.makeText(this, true, getString(R.string.msg_error_internet_connection), Toast.LENGTH_SHORT);
            return;
        }
        new DataSyncTask(new LoadCallback(this, 2), this.requestClient, this.preferences, 2).execute();
    }

    /**
     * Checks whether a TV date is stored.
     *
     * @return true if a TV date exists
     */
    public final boolean hasTvDates() {
        // Any non-empty stored string counts as a date; its text is not parsed here.
        if (!this.preferences.getDate("date_tv").isEmpty()) {
            return true;
        }
        // No date stored → show the dialog
        DialogHelper.showPurchaseDialog(this, new HomeActionCallback(this, 0));
        // When this returns false, the purchase dialog has already been shown, so a caller only
        // needs to abandon its action.
        return false;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // setContentView must come before every findViewById below, or the lookups return null and
        // the later setters fail.
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        setContentView(R.layout.activity_panther);
        AppUtils2.applyRtlLayout(this);
        AppUtils2.blockScreenshots(this);
        AppUtils2.hideSystemUi(this);
        findViewById(R.id.container_animated_background).
                setBackgroundResource(AppUtils.getBackgroundResource(this));
        this.progressDialog = new ProgressDialog(this, true);
        this.tvDateLabel = (TextView) findViewById(R.id.tv_date_value);
        this.moviesDateLabel = (TextView) findViewById(R.id.movies_date_value);
        this.seriesDateLabel = (TextView) findViewById(R.id.series_date_value);
        this.tvIcon = (ImageView) findViewById(R.id.tv_date_icon);
        this.moviesIcon = (ImageView) findViewById(R.id.movies_date_icon);
        this.seriesIcon = (ImageView) findViewById(R.id.series_date_icon);
        this.tvProgress = (ProgressBar) findViewById(R.id.panther_tv_progress);
        this.moviesProgress = (ProgressBar) findViewById(R.id.panther_movies_progress);
        this.seriesProgress = (ProgressBar) findViewById(R.id.panther_series_progress);
        // Each onCreate creates a new single-thread executor to run the DispatchRunnable off the
        // main thread. The runnable is also given the executor itself and a main-looper Handler,
        // with 21 as its last argument.
        Executor backgroundExecutor = Executors.newSingleThreadExecutor();
        Handler mainHandler = new Handler(Looper.getMainLooper());
        // The dialog is shown before the background work is queued, so it is already visible when
        // that work begins.
        this.progressDialog.show();
        backgroundExecutor.execute(new DispatchRunnable(this, mainHandler, backgroundExecutor, 21));
    }

    @Override
    public final void onDestroy() {
        // Any exception from close is swallowed, including a NullPointerException when dataSource
        // was never assigned, so super.onDestroy still runs.
        try {
            this.dataSource.close();
        } catch (Exception e) {
        }
        super.onDestroy();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed here: it opens the register prompt and never reaches
        // super, so back does not close this screen.
        if (event.getAction() == KeyEvent.ACTION_DOWN
                && keyCode == KeyEvent.KEYCODE_BACK) {
            DialogHelper.showRegisterPrompt(this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onResume() {
        // The static flag is cleared before recreate(), so the new instance's onResume does not
        // recreate again. A null flag counts as false.
        if (Boolean.TRUE.equals(AppConfig.needsRecreate)) {
            AppConfig.needsRecreate = Boolean.FALSE;
            recreate();
        }
        super.onResume();
    }
}
