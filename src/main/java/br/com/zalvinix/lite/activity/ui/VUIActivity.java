/*
 * Runs a landscape screen whose three sections (live TV, movies and series) each show a
 * stored-date icon and text, a shimmer and a loading bar, driven by the date_tv, date_movies and
 * date_series entries. onCreate binds the views, shows a progress dialog and hands the activity, a
 * main-looper handler and a single-thread executor to a DispatchRunnable. The load methods each
 * stop on lost connectivity and otherwise start a DataSyncTask with a VuiLoadHandler or
 * VuiProgressHandler. updateDateSection redraws one section and then starts a StatsLoadTask.
 * onResume reacts to two static AppConfig flags.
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

import app.ui.callbacks.ActionCallback2;
import app.ui.callbacks.VuiProgressHandler;
import app.ui.callbacks.VuiLoadHandler;
import app.ui.callbacks.StatsLoadTask;

import app.dialog.DialogHelper;

import app.iptv.IptvStore;

import config.AppConfig;

public class VUIActivity extends BaseActivity {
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
     * Each of these handlers runs its posted work on the UI thread, since all are built on the
     * main looper.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final Handler secondaryHandler = new Handler(Looper.getMainLooper());
    public final Handler tertiaryHandler = new Handler(Looper.getMainLooper());

    /**
     * Used by hasTvDates, updateDateSection, onResume and the movie and series tasks, yet never
     * assigned here. It must therefore be set before those run, or they throw
     * NullPointerException.
     */
    public AppPreferences contentStore;
    public StreamDatabase dataSource;
    public IptvStore requestParams;

    /**
     * Each instance begins with these at zero, including a new one made by recreate().
     */
    public int retryCount = 0;
    public int pageIndex = 0;
    public int errorCount = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        // findViewById below depends on this layout already being inflated.
        setContentView(R.layout.activity_vui);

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

        // Each onCreate builds its own executor, so a recreated screen does not share a background
        // thread with the old one.
        Executor executor = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());

        // Showing the dialog before queuing the work guarantees it is visible whatever the
        // background thread does first.
        progressDialog.show();
        executor.execute(new DispatchRunnable(this, handler, executor, 29));
    }

    /**
     * Offline, this hides only the live TV bar and shows a toast, with no task started. Online, it
     * uses the two-argument DataSyncTask form with a VuiLoadHandler, code 0.
     */
    public final void loadTvPage()
    {
        if (!AppUtils2.isInternetConnected(this))
        {
            tvLoadingBar.setVisibility(View.GONE);
            Toasty.makeText(this, true, getString(R.string.pref_no_connection), Toast.LENGTH_SHORT);
            return;
        }
        new DataSyncTask(this, new VuiLoadHandler(this, 0)).execute();
    }

    /**
     * Downloads live TV, then movies, then series: each section's ticker starts the next load.
     */
    public final void syncData() {
        // Sync here has no connectivity check or task of its own; it inherits both from
        // loadTvPage.
        loadTvPage();
    }

    /**
     * The four-argument form passes requestParams, contentStore and 1 on movie paths, 2 on series
     * paths. This one pairs 1 with a VuiProgressHandler, code 3.
     */
    public final void loadMoviePage()
    {
        if (!AppUtils2.isInternetConnected(this))
        {
            moviesLoadingBar.setVisibility(View.GONE);
            Toasty.makeText(this, true, getString(R.string.pref_no_connection), Toast.LENGTH_SHORT);
            return;
        }
        new DataSyncTask(new VuiProgressHandler(this, 3), requestParams, contentStore, 1).execute();
    }

    /**
     * Same offline handling as the other loaders, on the series bar. The task takes 2 with a
     * VuiLoadHandler, code 2.
     */
    public final void loadSeriesPage()
    {
        if (!AppUtils2.isInternetConnected(this))
        {
            seriesLoadingBar.setVisibility(View.GONE);
            Toasty.makeText(this, true, getString(R.string.pref_no_connection), Toast.LENGTH_SHORT);
            return;
        }
        new DataSyncTask(new VuiLoadHandler(this, 2), requestParams, contentStore, 2).execute();
    }

    /**
     * This matches loadTvPage except that its callback is a VuiProgressHandler rather than a
     * VuiLoadHandler.
     */
    public final void loadTvContent()
    {
        if (!AppUtils2.isInternetConnected(this))
        {
            tvLoadingBar.setVisibility(View.GONE);
            Toasty.makeText(this, true, getString(R.string.pref_no_connection), Toast.LENGTH_SHORT);
            return;
        }
        new DataSyncTask(this, new VuiProgressHandler(this, 0)).execute();
    }

    /**
     * loadMoviePage builds the same task, with the same 1 but a different VuiProgressHandler code
     * (1 here, 3 there).
     */
    public final void loadMovieContent()
    {
        if (!AppUtils2.isInternetConnected(this))
        {
            moviesLoadingBar.setVisibility(View.GONE);
            Toasty.makeText(this, true, getString(R.string.pref_no_connection), Toast.LENGTH_SHORT);
            return;
        }
        new DataSyncTask(new VuiProgressHandler(this, 1), requestParams, contentStore, 1).execute();
    }

    /**
     * This uses 2, as loadSeriesPage does, but with VuiLoadHandler code 1.
     */
    public final void loadSeriesContent()
    {
        if (!AppUtils2.isInternetConnected(this))
        {
            seriesLoadingBar.setVisibility(View.GONE);
            Toasty.makeText(this, true, getString(R.string.pref_no_connection), Toast.LENGTH_SHORT);
            return;
        }
        new DataSyncTask(new VuiLoadHandler(this, 1), requestParams, contentStore, 2).execute();
    }

    /**
     * The result is true exactly when date_tv holds a non-empty string. When it is empty, the
     * purchase dialog is opened with an ActionCallback2 before false is returned.
     */
    public final boolean hasTvDates()
    {
        boolean hasDate = !contentStore.getDate("date_tv").isEmpty();
        if (!hasDate)
        {
            DialogHelper.showPurchaseDialog(this, new ActionCallback2(this, 1));
        }
        return hasDate;
    }

    /** Updates a section's date icon, text and shimmer and, when forced, its entry views. */
    public final void updateDateSection(Boolean isEmpty, String key, Boolean force)
    {
        // A null key makes this String switch throw NullPointerException. A key matching no case
        // leaves every view untouched, but the StatsLoadTask after the switch still starts.
        switch (key)
        {
            case "date_tv":
                tvDateIcon.setImageResource(Boolean.TRUE.equals(isEmpty) ? R.drawable.icon_calendar_cancel : R.drawable.icon_calendar_alt);
                // Worked case: with isEmpty null or false, the text is the live_tv string plus
                // what DateFlagReader.appendDate appends from date_tv. With isEmpty TRUE, the text
                // is set to "".
                tvDateText.setText(Boolean.TRUE.equals(isEmpty) ? "" : DateFlagReader.appendDate(contentStore, "date_tv", new StringBuilder().append(getString(R.string.live_tv))));
                if (Boolean.TRUE.equals(force))
                {
                    // Example: force TRUE with an empty date shows all four entry layouts, and
                    // force TRUE with a stored date hides them. Any other force value skips this
                    // block.
                    int vis = Boolean.TRUE.equals(isEmpty) ? View.VISIBLE : View.GONE;
                    findViewById(R.id.tamilLayout).setVisibility(vis);
                    findViewById(R.id.hindiLayout).setVisibility(vis);
                    findViewById(R.id.teluguLayout).setVisibility(vis);
                    findViewById(R.id.allTV).setVisibility(vis);
                }
                // The shimmer stays hidden when the date is empty or shimmer is explicitly
                // disabled. A null from isShimmerEnabled leaves it visible.
                if (Boolean.TRUE.equals(isEmpty) || Boolean.FALSE.equals(contentStore.isShimmerEnabled()))
                {
                    tvShimmer.setVisibility(View.GONE);
                } else {
                    tvShimmer.setVisibility(View.VISIBLE);
                }
                break;
            case "date_movies":
                moviesDateIcon.setImageResource(Boolean.TRUE.equals(isEmpty) ? R.drawable.icon_calendar_cancel : R.drawable.icon_calendar_alt);
                moviesDateText.setText(Boolean.TRUE.equals(isEmpty) ? "" : DateFlagReader.appendDate(contentStore, "date_movies", new StringBuilder().append(getString(R.string.live_tv))));
                if (Boolean.TRUE.equals(force))
                {
                    findViewById(R.id.movie).setVisibility(Boolean.TRUE.equals(isEmpty) ? View.VISIBLE : View.GONE);
                }
                if (Boolean.TRUE.equals(isEmpty) || Boolean.FALSE.equals(contentStore.isShimmerEnabled()))
                {
                    moviesShimmer.setVisibility(View.GONE);
                } else {
                    moviesShimmer.setVisibility(View.VISIBLE);
                }
                break;
            case "date_series":
                seriesDateIcon.setImageResource(Boolean.TRUE.equals(isEmpty) ? R.drawable.icon_calendar_cancel : R.drawable.icon_calendar_alt);
                seriesDateText.setText(Boolean.TRUE.equals(isEmpty) ? "" : DateFlagReader.appendDate(contentStore, "date_series", new StringBuilder().append(getString(R.string.live_tv))));
                if (Boolean.TRUE.equals(force))
                {
                    findViewById(R.id.series).setVisibility(Boolean.TRUE.equals(isEmpty) ? View.VISIBLE : View.GONE);
                }
                if (Boolean.TRUE.equals(isEmpty) || Boolean.FALSE.equals(contentStore.isShimmerEnabled()))
                {
                    seriesShimmer.setVisibility(View.GONE);
                } else {
                    seriesShimmer.setVisibility(View.VISIBLE);
                }
                break;
        }
        // This task starts once per call, even for an unmatched key; one flagged resume therefore
        // starts three.
        new StatsLoadTask(this, 5).execute();
    }

    /**
     * onResume
     * Refreshes the date sections or recreates the screen when flagged.
     */
    @Override
    public final void onResume() {
        // Because the static flag is reset before the redraw, later resumes of this or another
        // instance skip it until something sets the flag again. force is true here, so entry
        // layouts are updated as well.
        if (Boolean.TRUE.equals(AppConfig.refreshDates))
        {
            AppConfig.refreshDates = false;
            updateDateSection(contentStore.getDate("date_tv").isEmpty(), "date_tv", true);
            updateDateSection(contentStore.getDate("date_movies").isEmpty(), "date_movies", true);
            updateDateSection(contentStore.getDate("date_series").isEmpty(), "date_series", true);
        }
        // Resetting the flag before recreate() stops the new instance's own onResume from
        // recreating once more in a loop.
        if (Boolean.TRUE.equals(AppConfig.needsRecreate))
        {
            AppConfig.needsRecreate = false;
            recreate();
        }
        super.onResume();
    }

    /** Close the db connection */
    @Override
    public final void onDestroy() {
        // The broad catch swallows any failure from close, a null dataSource included, so
        // super.onDestroy is still reached.
        try { dataSource.close(); } catch (Exception ignored) { }
        super.onDestroy();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Only a back key-down is intercepted. Returning true keeps the event from the base class
        // and shows the register prompt; any other key or action falls through to super.
        boolean flag = keyCode == KeyEvent.KEYCODE_BACK;
        if (event.getAction() == KeyEvent.ACTION_DOWN && flag) {
            DialogHelper.showRegisterPrompt(this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
