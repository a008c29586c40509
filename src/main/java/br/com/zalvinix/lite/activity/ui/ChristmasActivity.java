/*
 * Drives a landscape holiday-themed home screen with three content sections (live TV, movies and
 * series), each with a date label, an icon, a progress bar, a shimmer and a subtitle, plus a
 * snowfall view. onCreate binds the views, shows a progress dialog and queues a DispatchRunnable
 * on a single-thread executor. The load and reload methods check connectivity, then start a
 * DataSyncTask with callback objects that hold this activity. updateDateLabel turns a section's
 * stored-date state into its icon, text, shimmer and visibility, then always starts a
 * StatsLoadTask. onResume reads two static AppConfig flags: refreshDates redraws all three
 * sections and the snowfall, and needsRecreate restarts the activity.
 */
package br.com.zalvinix.lite.activity.ui;

import app.playback.DispatchRunnable;

import app.database.StreamDatabase;

import android.content.SharedPreferences;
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

import com.facebook.shimmer.ShimmerFrameLayout;
import com.jetradarmobile.snowfall.SnowfallView;

import base.BaseActivity;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import app.util.DateFlagReader;

import prefs.AppPreferences;

import app.ui.callbacks.ChristmasActionHandler;
import app.ui.callbacks.ChristmasLoadHandler;
import app.ui.callbacks.ChristmasTaskCallback;
import app.ui.callbacks.StatsLoadTask;

import com.jetradarmobile.snowfall.Snowflake;

import app.dialog.DialogHelper;

import app.iptv.IptvStore;

import config.AppConfig;

public class ChristmasActivity extends BaseActivity {
    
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

    // --- Shimmer views ---
    public ShimmerFrameLayout moviesShimmer;
    public ShimmerFrameLayout tvShimmer;
    public ShimmerFrameLayout seriesShimmer;

    // --- Subtitle text views ---
    public TextView tvSubtitle;
    /**
     * The subtitle views are bound in onCreate, but no method in this class writes to them.
     */
    public TextView moviesSubtitle;
    public TextView seriesSubtitle;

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
     * Also shows or hides the section's shimmer.
     *
     * @param empty      true if no date is stored for the section
     * @param feature    which section: "date_tv", "date_movies", or "date_series"
     * @param hasAction  if true, the related views are shown or hidden as well
     */
    public final void updateDateLabel(Boolean empty, String feature, Boolean hasAction) {
        // The label text is built from a builder that already holds the app name;
        // DateFlagReader.appendDate receives it with the preferences and the feature key, and its
        // result becomes the label. preferences must be non-null here, because both this branch
        // and the shimmer check dereference it.
        String appDate = getString(R.string.app_name);

        // feature must be non-null, because a switch on a null String throws NullPointerException.
        // An unmatched value skips every case, but the StatsLoadTask at the end still starts. A
        // null empty or hasAction counts as false.
        switch (feature) {
            case "date_movies":
                // Example: empty = false, feature = "date_movies", hasAction = true, shimmer
                // enabled gives the refresh icon, the date text, container_movies GONE and the
                // shimmer VISIBLE. With empty = true the result is the cart icon, an empty label,
                // the container VISIBLE and the shimmer GONE.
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
                // Show the shimmer only when a date exists and the flag is not switched off
                if (Boolean.TRUE.equals(empty) || Boolean.FALSE.equals(preferences.isShimmerEnabled())) {
                    moviesShimmer.setVisibility(View.GONE);
                } else {
                    moviesShimmer.setVisibility(View.VISIBLE);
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
                // The empty check comes first, so a section with no date never shimmers. Otherwise
                // only an explicit false from isShimmerEnabled hides the shimmer.
                if (Boolean.TRUE.equals(empty) || Boolean.FALSE.equals(preferences.isShimmerEnabled())) {
                    seriesShimmer.setVisibility(View.GONE);
                } else {
                    seriesShimmer.setVisibility(View.VISIBLE);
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
                    // One computed visibility goes to all four TV views, so they always match each
                    // other.
                    int visibility = Boolean.TRUE.equals(empty) ? View.VISIBLE : View.GONE;
                    findViewById(R.id.vs_movies_black_middle).setVisibility(visibility);
                    findViewById(R.id.vs_movies_black_top).setVisibility(visibility);
                    findViewById(R.id.container_tv).setVisibility(visibility);
                    findViewById(2131428610).setVisibility(visibility);
                }
                if (Boolean.TRUE.equals(empty) || Boolean.FALSE.equals(preferences.isShimmerEnabled())) {
                    tvShimmer.setVisibility(View.GONE);
                } else {
                    tvShimmer.setVisibility(View.VISIBLE);
                }
                break;
        }
        // This runs after every call, even when no case matched. Each of onResume's three calls
        // therefore starts its own StatsLoadTask with id 0.
        new StatsLoadTask(this, 0).execute();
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
        // TV uses the two-argument DataSyncTask constructor with the activity itself. Movies and
        // series pass requestClient, preferences and a section number instead.
        new DataSyncTask(this, new ChristmasTaskCallback(this, 0)).execute();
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
        // Movies pass section number 1 with ChristmasLoadHandler id 1. reloadMovies sends the same
        // request with id 3, so only the callback differs.
        new DataSyncTask(new ChristmasLoadHandler(this, 1), this.requestClient, this.preferences, 1).execute();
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
        // Series pass section number 2 with ChristmasTaskCallback id 1. reloadSeries sends the
        // same request with id 2.
        new DataSyncTask(new ChristmasTaskCallback(this, 1), this.requestClient, this.preferences, 2).execute();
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
        // This is the same task as loadTv, but with ChristmasLoadHandler id 0 instead of
        // ChristmasTaskCallback id 0.
        new DataSyncTask(this, new ChristmasLoadHandler(this, 0)).execute();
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
        new DataSyncTask(new ChristmasLoadHandler(this, 3), this.requestClient, this.preferences, 1).execute();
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
        new DataSyncTask(new ChristmasTaskCallback(this, 2), this.requestClient, this.preferences, 2).execute();
    }

    /**
     * Checks whether a TV date is stored.
     *
     * @return true if a TV date exists
     */
    public final boolean hasTvDates() {
        // Any non-empty stored string counts as a date. If there is none, the purchase dialog is
        // shown with ChristmasActionHandler id 1 before false is returned.
        if (!this.preferences.getDate("date_tv").isEmpty()) {
            return true;
        }
        // No date stored → show the dialog
        DialogHelper.showPurchaseDialog(this, new ChristmasActionHandler(this, 1));
        return false;
    }

    /**
     * Toggles the snowfall animation on or off based on the "switch_snow_fall" preference.
     */
    public final void updateSnowfall() {
        // Any exception is caught and ends the update silently, such as a null snowfall view or a
        // failed cast of preferences.preferences to SharedPreferences.
        try {
            SnowfallView mSnow = (SnowfallView) findViewById(R.id.snowfall);
            // The preference defaults to true, so a missing key turns snowfall on. Each element of
            // mSnow.O gets repeat set to match; a null array skips the loop, but visibility is
            // still updated below.
            if (Boolean.TRUE.equals(((SharedPreferences) preferences.preferences).getBoolean("switch_snow_fall", true))) {
                Snowflake[] flakes = mSnow.O;
                if (flakes != null) {
                    int count = flakes.length;
                    for (int i = 0; i < count; i++) {
                        flakes[i].repeat = true;
                    }
                }
            } else {
                Snowflake[] flakes = mSnow.O;
                if (flakes != null) {
                    int count = flakes.length;
                    for (int i = 0; i < count; i++) {
                        flakes[i].repeat = false;
                    }
                }
            }
            // The preference is read a second time, so the view is VISIBLE when it is true and
            // GONE when it is false, which matches the repeat flags set above.
            mSnow.setVisibility(Boolean.TRUE.equals(((SharedPreferences) preferences.preferences)
                    .getBoolean("switch_snow_fall", true)) ? View.VISIBLE : View.GONE);
        } catch (Exception e) {
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // setContentView must come before the findViewById calls below, or they return null.
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        setContentView(R.layout.activity_christmas);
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
        this.tvSubtitle = (TextView) findViewById(R.id.tv_subtitle);
        this.moviesSubtitle = (TextView) findViewById(R.id.movies_subtitle);
        this.seriesSubtitle = (TextView) findViewById(R.id.series_subtitle);
        this.tvShimmer = (ShimmerFrameLayout) findViewById(R.id.christmas_tv_shimmer);
        this.moviesShimmer = (ShimmerFrameLayout) findViewById(R.id.christmas_movies_shimmer);
        this.seriesShimmer = (ShimmerFrameLayout) findViewById(R.id.christmas_series_shimmer);
        this.tvProgress = (ProgressBar) findViewById(R.id.panther_tv_progress);
        this.moviesProgress = (ProgressBar) findViewById(R.id.panther_movies_progress);
        this.seriesProgress = (ProgressBar) findViewById(R.id.panther_series_progress);
        // Each onCreate creates a new single-thread executor to run the DispatchRunnable off the
        // main thread. The runnable gets this executor, a main-looper Handler and 22 as its last
        // argument.
        Executor backgroundExecutor = Executors.newSingleThreadExecutor();
        Handler mainHandler = new Handler(Looper.getMainLooper());
        // The dialog is shown before the background work is queued, so it is already visible when
        // that work starts.
        this.progressDialog.show();
        backgroundExecutor.execute(new DispatchRunnable(this, mainHandler, backgroundExecutor, 22));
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
        // The back key is always consumed: it opens the register prompt and never reaches super,
        // so back does not close this screen.
        if (event.getAction() == KeyEvent.ACTION_DOWN
                && keyCode == KeyEvent.KEYCODE_BACK) {
            DialogHelper.showRegisterPrompt(this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onResume() {
        // The flag is cleared first, then each section is redrawn with hasAction TRUE according to
        // whether its stored date is empty. Example: TV stored and movies empty gives TV the
        // refresh icon with its four views GONE, and movies the cart icon with container_movies
        // VISIBLE.
        if (Boolean.TRUE.equals(AppConfig.refreshDates)) {
            AppConfig.refreshDates = Boolean.FALSE;
            updateDateLabel(
                    Boolean.TRUE.equals(preferences.getDate("date_tv").isEmpty()),
                    "date_tv",
                    Boolean.TRUE
            );
            updateDateLabel(
                    Boolean.TRUE.equals(preferences.getDate("date_movies").isEmpty()),
                    "date_movies",
                    Boolean.TRUE
            );
            updateDateLabel(
                    Boolean.TRUE.equals(preferences.getDate("date_series").isEmpty()),
                    "date_series",
                    Boolean.TRUE
            );
            updateSnowfall();
        }
        // This check comes after the refresh, so the labels are redrawn even when the activity is
        // then recreated. The flag is cleared before recreate(), so the new instance does not
        // recreate again.
        if (Boolean.TRUE.equals(AppConfig.needsRecreate)) {
            AppConfig.needsRecreate = Boolean.FALSE;
            recreate();
        }
        super.onResume();
    }
}
