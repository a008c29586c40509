/*
 * Sets up a landscape screen from activity_halloween with sections keyed by date_tv, date_movies
 * and date_series, each with a date label, lock icon, count label, shimmer placeholder and
 * progress bar. onCreate binds these views, shows the progress dialog and starts a
 * DispatchRunnable on a single background thread. Each loader method checks connectivity, then
 * either hides a progress bar with a toast or starts a DataSyncTask whose callback is bound to
 * this activity. updateDateLabels sets a section's locked or unlocked look and then always starts
 * a StatsLoadTask, and onResume reapplies all three sections when the global refreshDates flag is
 * set. requestClient, dataSource and preferences are never assigned here, so the code reading them
 * needs them set first.
 */
package br.com.zalvinix.lite.activity.ui;

import static java.lang.Boolean.FALSE;
import static java.lang.Boolean.TRUE;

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

import app.ui.callbacks.HalloweenCallback;
import app.ui.callbacks.HalloweenCallbacks;
import app.ui.callbacks.LoginResultHandler;
import app.ui.callbacks.StatsLoadTask;

import br.com.zalvinix.lite.R;
import br.com.zalvinix.lite.executor.DataSyncTask;
import br.com.zalvinix.lite.progress.ProgressDialog;
import br.com.zalvinix.lite.utils.AppUtils;
import br.com.zalvinix.lite.utils.AppUtils2;
import br.com.zalvinix.lite.utils.Toasty;

import com.facebook.shimmer.ShimmerFrameLayout;

import base.BaseActivity;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import app.util.DateFlagReader;

import prefs.AppPreferences;

import app.iptv.IptvStore;

import app.dialog.DialogHelper;

import config.AppConfig;

public class HalloweenActivity extends BaseActivity {
    /**
     * Starting value for the three retry counters.
     */
    public final static int initialValue = 0;
    /**
     * These handlers are bound to the main looper, so work posted through them runs on the UI
     * thread.
     */
    public final Handler tvHandler = new Handler(Looper.getMainLooper());
    public final Handler moviesHandler = new Handler(Looper.getMainLooper());
    public final Handler seriesHandler = new Handler(Looper.getMainLooper());
    /**
     * One placeholder per section; updateDateLabels shows one only while its section is locked and
     * shimmer is not turned off.
     */
    public ShimmerFrameLayout tvShimmer, moviesShimmer, seriesShimmer;
    public ProgressBar seriesProgressBar, tvProgressBar, moviesProgressBar;
    /**
     * The three count labels are bound in onCreate but not written anywhere in this class.
     */
    public TextView dateTvText, dateMoviesText, dateSeriesText, tvCountLabel, moviesCountLabel, seriesCountLabel;
    public ImageView dateTvIcon, dateMoviesIcon, dateSeriesIcon;
    public IptvStore requestClient;
    public ProgressDialog progressDialog;
    public StreamDatabase dataSource;
    public AppPreferences preferences;
    public int tvRetryCount = initialValue;
    public int moviesRetryCount = initialValue;
    public int seriesRetryCount = initialValue;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Enabled before the content view is set, so the layout is attached to a window already
        // set for edge-to-edge drawing.
        EdgeToEdge.enable(this);
        
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        // Must come before the view lookups that follow, or findViewById returns null for each of
        // them.
        setContentView(R.layout.activity_halloween);

        AppUtils2.applyRtlLayout(this);
        AppUtils2.blockScreenshots(this);
        AppUtils2.hideSystemUi(this);

        View content = findViewById(R.id.bg_main);
        // The background drawable comes from AppUtils.getBackgroundRes at runtime.
        content.setBackgroundResource(AppUtils.getBackgroundRes(this));
        progressDialog = new ProgressDialog(this, TRUE);

        //set texts
        dateTvText = findViewById(R.id.date_tv_text);
        dateMoviesText = findViewById(R.id.date_movies_text);
        dateSeriesText = findViewById(R.id.date_series_text);

        //set icons
        dateTvIcon = findViewById(R.id.date_tv);
        dateMoviesIcon = findViewById(R.id.date_movies);
        dateSeriesIcon = findViewById(R.id.date_series);

        //set total count
        tvCountLabel = findViewById(R.id.tvTotalCount);
        moviesCountLabel = findViewById(R.id.moviesTotalCount);
        seriesCountLabel = findViewById(R.id.seriesTotalCount);

        //set shimmer layout
        tvShimmer = findViewById(R.id.tvShimmerLayout);
        moviesShimmer = findViewById(R.id.moviesShimmerLayout);
        seriesShimmer = findViewById(R.id.seriesShimmerLayout);

        //set progressbar
        tvProgressBar = findViewById(R.id.tv_progress_bar);
        moviesProgressBar = findViewById(R.id.movies_progress_bar);
        seriesProgressBar = findViewById(R.id.series_progress_bar);

        //initialize the services
        Executor executor = Executors.newSingleThreadExecutor();
        Handler mainHandler = new Handler(Looper.getMainLooper());

        //Start loading
        progressDialog.show();
        executor.execute(new DispatchRunnable(this, mainHandler, executor, 24));
    }

    /**
     * A null dateSTatus or status counts as false through TRUE.equals, so null gives the lock icon
     * and the valid-until text with the stored date appended. The icon, text and shimmer are
     * updated on every call; status only gates the row views.
     */
    public final void updateDateLabels(Boolean dateSTatus, String dateKey, Boolean status) {
        switch (dateKey) {
            case "date_tv":
                dateTvIcon.setImageResource(TRUE.equals(dateSTatus) ? R.drawable.ic_unlock : R.drawable.ic_lock);
                dateTvText.setText(TRUE.equals(dateSTatus) ? "" : DateFlagReader.appendDate(preferences, "date_tv", new StringBuilder(getString(R.string.valid_until))));
                // For TV, the load-more controls follow the row's visibility; the other sections
                // have only a row.
                if (TRUE.equals(status)) {
                    findViewById(R.id.row_view_tv).setVisibility(TRUE.equals(dateSTatus) ? View.VISIBLE : View.GONE);
                    findViewById(R.id.nobutton_tv).setVisibility(TRUE.equals(dateSTatus) ? View.VISIBLE : View.GONE);
                    findViewById(R.id.tvLoadMore).setVisibility(TRUE.equals(dateSTatus) ? View.VISIBLE : View.GONE);
                    findViewById(R.id.tvNoLoadMore).setVisibility(TRUE.equals(dateSTatus) ? View.VISIBLE : View.GONE);
                }
                // The shimmer is hidden when the section is unlocked or isShimmerEnabled gives
                // FALSE. Example: a null dateSTatus with shimmer enabled gives a lock icon, the
                // valid-until text and a visible shimmer.
                if (TRUE.equals(dateSTatus) || Boolean.FALSE.equals(preferences.isShimmerEnabled())) {
                    tvShimmer.setVisibility(View.GONE);
                } else {
                    tvShimmer.setVisibility(View.VISIBLE);
                }
                break;
            case "date_movies":
                dateMoviesIcon.setImageResource(TRUE.equals(dateSTatus) ? R.drawable.ic_unlock : R.drawable.ic_lock);
                dateMoviesText.setText(TRUE.equals(dateSTatus) ? "" : DateFlagReader.appendDate(preferences, "date_movies", new StringBuilder(getString(R.string.valid_until))));
                if (TRUE.equals(status)) {
                    findViewById(R.id.row_view_movies).setVisibility(TRUE.equals(dateSTatus) ? View.VISIBLE : View.GONE);
                }
                if (TRUE.equals(dateSTatus) || Boolean.FALSE.equals(preferences.isShimmerEnabled())) {
                    moviesShimmer.setVisibility(View.GONE);
                } else {
                    moviesShimmer.setVisibility(View.VISIBLE);
                }

                break;
            case "date_series":
                dateSeriesIcon.setImageResource(TRUE.equals(dateSTatus) ? R.drawable.ic_unlock : R.drawable.ic_lock);
                dateSeriesText.setText(TRUE.equals(dateSTatus) ? "" : DateFlagReader.appendDate(preferences, "date_series", new StringBuilder(getString(R.string.valid_until))));
                if (TRUE.equals(status)) {
                    findViewById(R.id.row_view_series).setVisibility(TRUE.equals(dateSTatus) ? View.VISIBLE : View.GONE);
                }
                if (TRUE.equals(dateSTatus) || Boolean.FALSE.equals(preferences.isShimmerEnabled())) {
                    seriesShimmer.setVisibility(View.GONE);
                } else {
                    seriesShimmer.setVisibility(View.VISIBLE);
                }
                break;
        }
        // Runs after every call, even when no key matched, so the three calls in onResume start
        // three StatsLoadTasks.
        new StatsLoadTask(this, 1).execute();
    }


    public final void syncData() {
        if (!AppUtils2.isInternetConnected(this)) {
            // When offline, the spinner is hidden and a toast shown, and no fetch starts.
            tvProgressBar.setVisibility(View.GONE);
            Toasty.makeText(this, TRUE, getString(R.string.network_error), Toast.LENGTH_SHORT);
        } else {
            // syncData and reloadTvData both use the two-argument constructor and hide
            // tvProgressBar when offline; they differ only in callback, HalloweenCallback 0
            // against LoginResultHandler 0.
            new DataSyncTask(this, new HalloweenCallback(this, 0)).execute();
        }
    }

    public final void loadMoviesData() {
        if (!AppUtils2.isInternetConnected(this)) {
            moviesProgressBar.setVisibility(View.GONE);
            Toasty.makeText(this, TRUE, getString(R.string.network_error), Toast.LENGTH_SHORT);
        } else {
            // loadMoviesData and reloadMoviesData run the same type-1 fetch; only the
            // LoginResultHandler argument differs, 1 against 3.
            new DataSyncTask(new LoginResultHandler(this, 1), requestClient, preferences, 1).execute();//1=movies
        }
    }

    public final void loadSeriesData() {
        if (!AppUtils2.isInternetConnected(this)) {
            seriesProgressBar.setVisibility(View.GONE);
            Toasty.makeText(this, TRUE, getString(R.string.network_error), Toast.LENGTH_SHORT);
        } else {
            // loadSeriesData and reloadSeriesData run the same type-2 fetch with HalloweenCallback
            // arguments 1 and 2.
            new DataSyncTask(new HalloweenCallback(this, 1), requestClient, preferences, 2).execute();//2=series
        }
    }

    public final void reloadTvData() {
        if (!AppUtils2.isInternetConnected(this)) {
            tvProgressBar.setVisibility(View.GONE);
            Toasty.makeText(this, TRUE, getString(R.string.network_error), Toast.LENGTH_SHORT);
        } else {
            new DataSyncTask(this, new LoginResultHandler(this, 0)).execute();
        }
    }

    public final void reloadMoviesData() {

        if (!AppUtils2.isInternetConnected(this)) {
            moviesProgressBar.setVisibility(View.GONE);
            Toasty.makeText(this, TRUE, getString(R.string.network_error), Toast.LENGTH_SHORT);
        } else {
            new DataSyncTask(new LoginResultHandler(this, 3), requestClient, preferences, 1).execute();//1=movies
        }
    }

    public final void reloadSeriesData() {
        if (!AppUtils2.isInternetConnected(this)) {
            seriesProgressBar.setVisibility(View.GONE);
            Toasty.makeText(this, TRUE, getString(R.string.network_error), Toast.LENGTH_SHORT);
        } else {
            new DataSyncTask(new HalloweenCallback(this, 2), requestClient, preferences, 2).execute();//2=series
        }
    }

    @Override
    public final void onResume() {
        // Refresh date labels if needed
        if (TRUE.equals(AppConfig.refreshDates)) {
            // The flag is cleared first. Each call passes true as dateSTatus when that section's
            // stored date is empty. For example, an empty date_tv gives the unlock icon and empty
            // text, while a stored one gives the lock icon and the valid-until text. With status
            // TRUE the rows are toggled too.
            AppConfig.refreshDates = FALSE;
            updateDateLabels(preferences.getDate("date_tv").isEmpty(), "date_tv", TRUE);
            updateDateLabels(preferences.getDate("date_movies").isEmpty(), "date_movies", TRUE);
            updateDateLabels(preferences.getDate("date_series").isEmpty(), "date_series", TRUE);
        }
        // Checked after the refresh, so the labels are updated even when the activity is about to
        // be recreated. It is cleared before recreate, so the new instance does not loop.
        if (TRUE.equals(AppConfig.needsRecreate)) {
            AppConfig.needsRecreate = FALSE;
            recreate();
        }

        super.onResume();
    }


    @Override
    public final void onDestroy() {
        // A failing close, or a NullPointerException from an unassigned dataSource, is swallowed
        // so super.onDestroy still runs.
        try {
            dataSource.close();
        } catch (Exception e) {
            // close failures are ignored
        }
        super.onDestroy();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back on key-down opens the register prompt and returns true without calling super, so
        // the default back handling is skipped for this event; other keys fall through to super.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                DialogHelper.showRegisterPrompt(this);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Returns true when a date_tv value is stored. Otherwise it opens the purchase dialog with a
     * HalloweenCallbacks argument and returns false.
     */
    public final boolean ensureTvDataLoaded() {
        if (!preferences.getDate("date_tv").isEmpty()) return true;

        DialogHelper.showPurchaseDialog(this, new HalloweenCallbacks(this, 1));
        return false;
    }
}
