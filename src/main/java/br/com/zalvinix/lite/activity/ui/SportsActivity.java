/*
 * Drives a landscape screen with three sections, keyed date_tv, date_movies and date_series, each
 * with a date icon, date text, shimmer and loading bar. onCreate binds those views, shows a
 * progress dialog and queues a DispatchRunnable, which receives the activity, on a new
 * single-thread executor. Each load or sync method checks connectivity first and then starts a
 * DataSyncTask with a callback object built around this activity. updateDateSection redraws one
 * section from whether its stored date is empty, and onResume reapplies it to all three when the
 * static AppConfig.refreshDates flag is set.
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

import com.facebook.shimmer.ShimmerFrameLayout;

import base.BaseActivity;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import app.util.DateFlagReader;

import prefs.AppPreferences;

import app.ui.callbacks.SportsActionCallback;
import app.ui.callbacks.SportsSyncCallback;
import app.ui.callbacks.SportsLoadCallback;
import app.ui.callbacks.StatsLoadTask;

import app.dialog.DialogHelper;

import app.iptv.IptvStore;

import config.AppConfig;

public class SportsActivity extends BaseActivity {

    public static final int DEFAULT_INDEX = 0;

    public ProgressDialog progressDialog;

    public ShimmerFrameLayout tvShimmer;
    public ShimmerFrameLayout moviesShimmer;
    public ShimmerFrameLayout seriesShimmer;

    public ProgressBar tvLoadingBar;
    public ProgressBar moviesLoadingBar;
    public ProgressBar seriesLoadingBar;

    public ImageView tvDateIcon;
    public ImageView moviesDateIcon;
    public ImageView seriesDateIcon;

    public TextView tvDateText;
    public TextView moviesDateText;
    public TextView seriesDateText;

    public TextView firstLabel;
    public TextView secondLabel;
    public TextView thirdLabel;

    /**
     * All three are bound to the main looper, so anything posted through them runs on the UI
     * thread.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final Handler secondaryHandler = new Handler(Looper.getMainLooper());
    public final Handler tertiaryHandler = new Handler(Looper.getMainLooper());

    /**
     * Read by hasTvDates, updateDateSection and onResume, and passed to the movie and series
     * tasks. It is not assigned within this class, so it must be set before any of those run.
     */
    public AppPreferences contentStore;
    public StreamDatabase dataSource;
    public IptvStore requestParams;

    /**
     * These start at zero in every new instance, including one made by recreate().
     */
    public int retryCount = 0;
    public int pageIndex = 0;
    public int errorCount = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        // The layout must be set before the findViewById calls below, which would otherwise return
        // null.
        setContentView(R.layout.activity_sports);

        AppUtils2.applyRtlLayout(this);
        AppUtils2.blockScreenshots(this);
        AppUtils2.hideSystemUi(this);

        findViewById(R.id.liveContentLayout).setBackgroundResource(
                AppUtils.getBackgroundResource(this)
        );

        progressDialog = new ProgressDialog(this, true);
        tvDateText = findViewById(R.id.liveWatchingData);
        moviesDateText = findViewById(R.id.movieWatchingData);
        seriesDateText = findViewById(R.id.seriesWatchingData);
        tvDateIcon = findViewById(R.id.liveTV);
        moviesDateIcon = findViewById(R.id.moviesIcon);
        seriesDateIcon = findViewById(R.id.seriesIcon);
        firstLabel = findViewById(R.id.toDate);
        secondLabel = findViewById(R.id.movieText);
        thirdLabel = findViewById(R.id.seriesText);
        tvShimmer = findViewById(R.id.shimmer_view_container);
        moviesShimmer = findViewById(R.id.movieShimmer);
        seriesShimmer = findViewById(R.id.seriesShimmer);
        tvLoadingBar = findViewById(R.id.liveTVLoading);
        moviesLoadingBar = findViewById(R.id.movieLoading);
        seriesLoadingBar = findViewById(R.id.seriesLoading);

        // A new executor is made on every onCreate, so each recreated instance gets its own
        // background thread. The runnable receives both this executor and a main-looper handler.
        Executor executor = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());

        // The dialog is shown before the runnable is queued, so it is already on screen whatever
        // the background thread does first.
        progressDialog.show();
        executor.execute(new DispatchRunnable(this, handler, executor, 28));
    }

    /**
     * With no connection, this hides the live TV bar, shows a toast and starts no task. Otherwise
     * it uses the two-argument DataSyncTask form, which syncData also uses with a different
     * callback.
     */
    public final void loadTvPage() {
        if (!AppUtils2.isInternetConnected(this)) {
            tvLoadingBar.setVisibility(View.GONE);
            Toasty.makeText(this, true, getString(R.string.pref_no_connection), Toast.LENGTH_SHORT);
            return;
        }
        new DataSyncTask(this, new SportsLoadCallback(this, 0)).execute();
    }

    /**
     * This has the same connectivity gate, applied to the movies bar. The task takes
     * requestParams, contentStore and the value 1, as loadMovieContent's task does; only the
     * callback differs.
     */
    public final void loadMoviePage() {
        if (!AppUtils2.isInternetConnected(this)) {
            moviesLoadingBar.setVisibility(View.GONE);
            Toasty.makeText(this, true, getString(R.string.pref_no_connection), Toast.LENGTH_SHORT);
            return;
        }
        new DataSyncTask(new SportsSyncCallback(this, 0), requestParams, contentStore, 1).execute();
    }

    /**
     * The series paths pass 2 where the movie paths pass 1. This one pairs it with a
     * SportsLoadCallback.
     */
    public final void loadSeriesPage() {
        if (!AppUtils2.isInternetConnected(this)) {
            seriesLoadingBar.setVisibility(View.GONE);
            Toasty.makeText(this, true, getString(R.string.pref_no_connection), Toast.LENGTH_SHORT);
            return;
        }
        new DataSyncTask(new SportsLoadCallback(this, 3), requestParams, contentStore, 2).execute();
    }

    /**
     * This differs from loadTvPage only in its callback, a SportsSyncCallback. With no connection
     * it likewise hides only the live TV bar.
     */
    public final void syncData() {
        if (!AppUtils2.isInternetConnected(this)) {
            tvLoadingBar.setVisibility(View.GONE);
            Toasty.makeText(this, true, getString(R.string.pref_no_connection), Toast.LENGTH_SHORT);
            return;
        }
        new DataSyncTask(this, new SportsSyncCallback(this, 1)).execute();
    }

    public final void loadMovieContent() {
        if (!AppUtils2.isInternetConnected(this)) {
            moviesLoadingBar.setVisibility(View.GONE);
            Toasty.makeText(this, true, getString(R.string.pref_no_connection), Toast.LENGTH_SHORT);
            return;
        }
        new DataSyncTask(new SportsLoadCallback(this, 1), requestParams, contentStore, 1).execute();
    }

    public final void loadSeriesContent() {
        if (!AppUtils2.isInternetConnected(this)) {
            seriesLoadingBar.setVisibility(View.GONE);
            Toasty.makeText(this, true, getString(R.string.pref_no_connection), Toast.LENGTH_SHORT);
            return;
        }
        new DataSyncTask(new SportsSyncCallback(this, 2), requestParams, contentStore, 2).execute();
    }

    /**
     * Returns true only when the stored date_tv value is non-empty. When it is empty, it also
     * opens DialogHelper.showPurchaseDialog before returning false.
     */
    public final boolean hasTvDates() {
        boolean hasDate = !contentStore.getDate("date_tv").isEmpty();
        if (!hasDate) {
            DialogHelper.showPurchaseDialog(this, new SportsActionCallback(this, 0));
        }
        return hasDate;
    }

    /** Updates a section's date icon, text and shimmer and, when forced, its entry views. */
    public final void updateDateSection(Boolean isEmpty, String key, Boolean force) {
        // Boolean.TRUE.equals treats a null isEmpty or force as false. A null key throws
        // NullPointerException from this String switch. An unmatched key changes no view but still
        // reaches the StatsLoadTask below.
        switch (key) {
            case "date_tv":
                tvDateIcon.setImageResource(Boolean.TRUE.equals(isEmpty) ? R.drawable.icon_calendar_cancel : R.drawable.icon_calendar_alt);
                // Example: when isEmpty is false, the text becomes the live_tv string followed by
                // whatever DateFlagReader.appendDate adds from the date_tv entry. When isEmpty is
                // true, the text is cleared.
                tvDateText.setText(Boolean.TRUE.equals(isEmpty) ? "" : DateFlagReader.appendDate(contentStore, "date_tv", new StringBuilder().append(getString(R.string.live_tv))));
                if (Boolean.TRUE.equals(force)) {
                    // With force true and isEmpty true, the four entry layouts become VISIBLE;
                    // with force true and isEmpty false, they become GONE. A false or null force
                    // leaves them as they were.
                    int vis = Boolean.TRUE.equals(isEmpty) ? View.VISIBLE : View.GONE;
                    findViewById(R.id.tamilLayout).setVisibility(vis);
                    findViewById(R.id.hindiLayout).setVisibility(vis);
                    findViewById(R.id.teluguLayout).setVisibility(vis);
                    findViewById(R.id.allTV).setVisibility(vis);
                }
                // The shimmer shows only when a date is stored and isShimmerEnabled is not FALSE,
                // so a null from isShimmerEnabled counts as enabled.
                if (Boolean.TRUE.equals(isEmpty) || Boolean.FALSE.equals(contentStore.isShimmerEnabled())) {
                    tvShimmer.setVisibility(View.GONE);
                } else {
                    tvShimmer.setVisibility(View.VISIBLE);
                }
                break;
            case "date_movies":
                moviesDateIcon.setImageResource(Boolean.TRUE.equals(isEmpty) ? R.drawable.icon_calendar_cancel : R.drawable.icon_calendar_alt);
                moviesDateText.setText(Boolean.TRUE.equals(isEmpty) ? "" : DateFlagReader.appendDate(contentStore, "date_movies", new StringBuilder().append(getString(R.string.live_tv))));
                if (Boolean.TRUE.equals(force)) {
                    findViewById(R.id.movie).setVisibility(Boolean.TRUE.equals(isEmpty) ? View.VISIBLE : View.GONE);
                }
                if (Boolean.TRUE.equals(isEmpty) || Boolean.FALSE.equals(contentStore.isShimmerEnabled())) {
                    moviesShimmer.setVisibility(View.GONE);
                } else {
                    moviesShimmer.setVisibility(View.VISIBLE);
                }
                break;
            case "date_series":
                seriesDateIcon.setImageResource(Boolean.TRUE.equals(isEmpty) ? R.drawable.icon_calendar_cancel : R.drawable.icon_calendar_alt);
                seriesDateText.setText(Boolean.TRUE.equals(isEmpty) ? "" : DateFlagReader.appendDate(contentStore, "date_series", new StringBuilder().append(getString(R.string.live_tv))));
                if (Boolean.TRUE.equals(force)) {
                    findViewById(R.id.series).setVisibility(Boolean.TRUE.equals(isEmpty) ? View.VISIBLE : View.GONE);
                }
                if (Boolean.TRUE.equals(isEmpty) || Boolean.FALSE.equals(contentStore.isShimmerEnabled())) {
                    seriesShimmer.setVisibility(View.GONE);
                } else {
                    seriesShimmer.setVisibility(View.VISIBLE);
                }
                break;
        }
        // This runs on every call, whatever the key, so one onResume refresh starts three of these
        // tasks.
        new StatsLoadTask(this, 4).execute();
    }

    @Override
    public final void onResume() {
        // The flag is static and is cleared before use, so only the first instance to resume after
        // it is set redraws. Passing true as force also redraws the entry views.
        if (Boolean.TRUE.equals(AppConfig.refreshDates)) {
            AppConfig.refreshDates = false;
            updateDateSection(contentStore.getDate("date_tv").isEmpty(), "date_tv", true);
            updateDateSection(contentStore.getDate("date_movies").isEmpty(), "date_movies", true);
            updateDateSection(contentStore.getDate("date_series").isEmpty(), "date_series", true);
        }
        // The flag is cleared before recreate() because the new instance also resumes; left set,
        // it would recreate again without end.
        if (Boolean.TRUE.equals(AppConfig.needsRecreate)) {
            AppConfig.needsRecreate = false;
            recreate();
        }
        super.onResume();
    }

    @Override
    public final void onDestroy() {
        // Any exception from close, including a NullPointerException when dataSource was never
        // set, is swallowed, so super.onDestroy always runs.
        try { dataSource.close(); } catch (Exception ignored) { }
        super.onDestroy();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only back key-downs are consumed. Returning true keeps the base class from handling
        // them, and the register prompt opens instead; all other keys go to super.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            DialogHelper.showRegisterPrompt(this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
