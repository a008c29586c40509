/*
 * Sets up a landscape screen with three sections keyed by date_tv, date_movies and date_series.
 * onCreate binds the views, shows a progress dialog and hands startup to a DispatchRunnable on a
 * single background thread. Each loader method checks connectivity first: offline it hides its
 * section's progress bar and shows a toast, online it starts a DataSyncTask whose callback is
 * bound to this activity. updateDateLabels switches a section between a locked and an unlocked
 * look. requestClient, dataSource and preferences are never assigned in this class, so the code
 * that reads them relies on their being set first.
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

import app.ui.callbacks.GlossyLoadCallback;
import app.ui.callbacks.GlossyNavigationCallback;
import app.ui.callbacks.LoadCallback2;

import br.com.zalvinix.lite.R;
import br.com.zalvinix.lite.executor.DataSyncTask;
import br.com.zalvinix.lite.progress.ProgressDialog;
import br.com.zalvinix.lite.utils.AppUtils;
import br.com.zalvinix.lite.utils.AppUtils2;
import br.com.zalvinix.lite.utils.Toasty;

import app.dialog.DialogHelper;

import base.BaseActivity;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import app.util.DateFlagReader;

import prefs.AppPreferences;

import app.iptv.IptvStore;

import config.AppConfig;

public class GlossyActivity extends BaseActivity {
    /**
     * Starting value shared by the three retry counters below.
     */
    public final static int initialValue = 0;
    /**
     * Each handler is bound to the main looper, so anything posted through it runs on the UI
     * thread; this class posts nothing to them itself.
     */
    public final Handler tvHandler = new Handler(Looper.getMainLooper());
    public final Handler moviesHandler = new Handler(Looper.getMainLooper());
    public final Handler seriesHandler = new Handler(Looper.getMainLooper());
    public ProgressBar seriesProgressBar, tvProgressBar, moviesProgressBar;
    public TextView dateTvText, dateMoviesText, dateSeriesText;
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
        // Called before setContentView so the window is already set up for edge-to-edge drawing
        // when the layout is attached.
        EdgeToEdge.enable(this);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        // The layout has to be in place before any findViewById below, otherwise every lookup
        // returns null.
        setContentView(R.layout.activity_glossy);

        AppUtils2.applyRtlLayout(this);
        AppUtils2.blockScreenshots(this);
        AppUtils2.hideSystemUi(this);

        View content = findViewById(R.id.bg_main);
        // The background resource is picked at runtime by AppUtils.getBackgroundRes rather than
        // fixed in the layout.
        content.setBackgroundResource(AppUtils.getBackgroundRes(this));
        progressDialog = new ProgressDialog(this, true);

        //set texts
        dateTvText = findViewById(R.id.date_tv_text);
        dateMoviesText = findViewById(R.id.date_movies_text);
        dateSeriesText = findViewById(R.id.date_series_text);
        
        //set icons
        dateTvIcon = findViewById(R.id.date_tv);
        dateMoviesIcon = findViewById(R.id.date_movies);
        dateSeriesIcon = findViewById(R.id.date_series);

        //set loadmore progressbar
        tvProgressBar = findViewById(R.id.tv_progress_bar);
        moviesProgressBar = findViewById(R.id.movies_progress_bar);
        seriesProgressBar = findViewById(R.id.series_progress_bar);

        //initialize the services
        Executor executor = Executors.newSingleThreadExecutor();
        Handler mainHandler = new Handler(Looper.getMainLooper());

        //Start loading
        progressDialog.show();
        executor.execute(new DispatchRunnable(this, mainHandler, executor, 23));
    }

    /**
     * TRUE.equals treats a null dateSTatus or status as false. So null gives the locked look: a
     * lock icon and text built from R.string.valid_until with the stored date appended by
     * DateFlagReader. The icon and text are always updated; status only decides whether the row
     * views are toggled as well. A key that matches no case changes nothing.
     */
    public final void updateDateLabels(Boolean dateSTatus, String dateKey, Boolean status) {
        switch (dateKey) {
            case "date_tv":
                dateTvIcon.setImageResource(TRUE.equals(dateSTatus) ? R.drawable.ic_unlock : R.drawable.ic_lock);
                dateTvText.setText(TRUE.equals(dateSTatus) ? "" : DateFlagReader.appendDate(preferences, "date_tv", new StringBuilder(getString(R.string.valid_until))));
                // Only the TV section toggles its load-more controls along with its row; movies
                // and series toggle just their row.
                if (TRUE.equals(status)) {
                    findViewById(R.id.row_view_tv).setVisibility(TRUE.equals(dateSTatus) ? View.VISIBLE : View.GONE);
                    findViewById(R.id.nobutton_tv).setVisibility(TRUE.equals(dateSTatus) ? View.VISIBLE : View.GONE);
                    findViewById(R.id.tvLoadMore).setVisibility(TRUE.equals(dateSTatus) ? View.VISIBLE : View.GONE);
                    findViewById(R.id.tvNoLoadMore).setVisibility(TRUE.equals(dateSTatus) ? View.VISIBLE : View.GONE);
                }
                break;
            case "date_movies":
                dateMoviesIcon.setImageResource(TRUE.equals(dateSTatus) ? R.drawable.ic_unlock : R.drawable.ic_lock);
                dateMoviesText.setText(TRUE.equals(dateSTatus) ? "" : DateFlagReader.appendDate(preferences, "date_movies", new StringBuilder(getString(R.string.valid_until))));
                if (TRUE.equals(status)) {
                    findViewById(R.id.row_view_movies).setVisibility(TRUE.equals(dateSTatus) ? View.VISIBLE : View.GONE);
                }
                break;
            case "date_series":
                dateSeriesIcon.setImageResource(TRUE.equals(dateSTatus) ? R.drawable.ic_unlock : R.drawable.ic_lock);
                dateSeriesText.setText(TRUE.equals(dateSTatus) ? "" : DateFlagReader.appendDate(preferences, "date_series", new StringBuilder(getString(R.string.valid_until))));
                if (TRUE.equals(status)) {
                    findViewById(R.id.row_view_series).setVisibility(TRUE.equals(dateSTatus) ? View.VISIBLE : View.GONE);
                }
                break;
        }
    }

    public final void syncData() {
        // When offline, the TV progress bar is hidden so the spinner stops, and a toast reports
        // the error; no task is started.
        if (!AppUtils2.isInternetConnected(this)) {
            tvProgressBar.setVisibility(View.GONE);
            Toasty.makeText(this, TRUE, getString(R.string.network_error), Toast.LENGTH_SHORT);
        } else {
            // This method and loadLiveTv use the two-argument DataSyncTask constructor; the movie
            // and series loaders pass requestClient, preferences and a content type instead.
            new DataSyncTask(this, new LoadCallback2(this, 0)).execute();
        }
    }

    public final void loadMoviesPage() {
        if (!AppUtils2.isInternetConnected(this)) {
            moviesProgressBar.setVisibility(View.GONE);
            Toasty.makeText(this, TRUE, getString(R.string.network_error), Toast.LENGTH_SHORT);
        } else {
            // loadMovies runs the same type-1 fetch, passing 3 to GlossyLoadCallback instead of 1.
            new DataSyncTask(new GlossyLoadCallback(this, 1), requestClient, preferences, 1).execute();//1=movies
        }
    }

    public final void loadSeriesPage() {
        if (!AppUtils2.isInternetConnected(this)) {
            seriesProgressBar.setVisibility(View.GONE);
            Toasty.makeText(this, TRUE, getString(R.string.network_error), Toast.LENGTH_SHORT);
        } else {
            // loadSeries runs the same type-2 fetch, passing 2 to LoadCallback2 instead of 1.
            new DataSyncTask(new LoadCallback2(this, 1), requestClient, preferences, 2).execute();//2=series
        }
    }

    public final void loadLiveTv() {
        if (!AppUtils2.isInternetConnected(this)) {
            tvProgressBar.setVisibility(View.GONE);
            Toasty.makeText(this, TRUE, getString(R.string.network_error), Toast.LENGTH_SHORT);
        } else {
            new DataSyncTask(this, new GlossyLoadCallback(this, 0)).execute();
        }
    }

    public final void loadMovies() {

        if (!AppUtils2.isInternetConnected(this)) {
            moviesProgressBar.setVisibility(View.GONE);
            Toasty.makeText(this, TRUE, getString(R.string.network_error), Toast.LENGTH_SHORT);
        } else {
            new DataSyncTask(new GlossyLoadCallback(this, 3), requestClient, preferences, 1).execute();//1=movies
        }
    }

    public final void loadSeries() {
        if (!AppUtils2.isInternetConnected(this)) {
            seriesProgressBar.setVisibility(View.GONE);
            Toasty.makeText(this, TRUE, getString(R.string.network_error), Toast.LENGTH_SHORT);
        } else {
            new DataSyncTask(new LoadCallback2(this, 2), requestClient, preferences, 2).execute();//2=series
        }
    }

    @Override
    public final void onResume() {
        // A null flag counts as false. The global flag is cleared before recreate, so the new
        // instance's onResume finds it false and does not recreate again.
        if (TRUE.equals(AppConfig.needsRecreate)) {
            AppConfig.needsRecreate = FALSE;
            recreate();
        }
        super.onResume();
    }


    @Override
    public final void onDestroy() {
        // Any exception from close is swallowed, including a NullPointerException if dataSource
        // was never assigned, so super.onDestroy still runs.
        try {
            dataSource.close();
        } catch (Exception e) {
            // close failures are ignored
        }
        super.onDestroy();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed on key-down: the register prompt opens and true is returned without
        // calling super, so the default back handling does not run for this event. Other keys go
        // to super.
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
     * GlossyNavigationCallback and returns false, so callers should not go on.
     */
    public final boolean isLiveTvReady() {
        if (!preferences.getDate("date_tv").isEmpty()) return true;

        DialogHelper.showPurchaseDialog(this, new GlossyNavigationCallback(this, 1));
        return false;
    }
}
