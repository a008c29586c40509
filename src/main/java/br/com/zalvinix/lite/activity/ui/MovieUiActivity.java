/*
 * Sets up a landscape screen from activity_movie_ui with TV, movie and series rows, three more
 * section views, and a poster image taken from AppConfig.rotationItems at AppConfig.rotationIndex.
 * onCreate binds the views, sets the background image, shows the loading dialog and starts a
 * DispatchRunnable on a single background thread. autoHideRunnable is posted on uiHandler in
 * onResume and removed in onPause and onDestroy. loadBackdropImage and showRotationItem both load
 * the current rotation item's imageUrl through Picasso: the first into a held BitmapCallback at
 * 200x200, the second into the poster view. The loaders check connectivity and start
 * DataSyncTasks; requestClient, dataSource and preferences are never assigned here.
 */
package br.com.zalvinix.lite.activity.ui;

import static java.lang.Boolean.FALSE;
import static java.lang.Boolean.TRUE;

import models.MediaItem;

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
import android.widget.Toast;

import androidx.activity.EdgeToEdge;

import app.ui.callbacks.BitmapCallback;
import app.ui.callbacks.ContentLoadCallback;
import app.ui.callbacks.MovieUiActionCallback;
import app.ui.callbacks.MovieUiRotationTask;
import app.ui.callbacks.SyncCallback;

import br.com.zalvinix.lite.R;
import br.com.zalvinix.lite.executor.DataSyncTask;
import br.com.zalvinix.lite.progress.ProgressDialog;
import br.com.zalvinix.lite.utils.AppUtils;
import br.com.zalvinix.lite.utils.AppUtils2;
import br.com.zalvinix.lite.utils.Toasty;

import app.network.ApiRequestFactory;

import base.BaseActivity;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import prefs.AppPreferences;

import app.iptv.IptvStore;

import config.AppConfig;

import app.dialog.DialogHelper;

public class MovieUiActivity extends BaseActivity {
    public final static int initialValue = 0;
    /**
     * These handlers are bound to the main looper; of them, only uiHandler is used in this class.
     */
    public final Handler seriesHandler = new Handler(Looper.getMainLooper());
    public final Handler tvHandler = new Handler(Looper.getMainLooper());
    public final Handler moviesHandler = new Handler(Looper.getMainLooper());
    public final Handler uiHandler = new Handler(Looper.getMainLooper());
    /**
     * One instance is created per activity and reused, because removeCallbacks only removes posts
     * of the very same Runnable object.
     */
    public MovieUiRotationTask autoHideRunnable = new MovieUiRotationTask(this, 0);
    public ProgressBar seriesProgressBar, tvProgressBar, moviesProgressBar;
    public ApiRequestFactory imageRequests;
    public View tvSectionView, moviesSectionView, seriesSectionView, castSectionView, reviewSectionView, trailerSectionView;
    public IptvStore requestClient;
    public ProgressDialog loadingDialog;
    public StreamDatabase dataSource;
    public AppPreferences preferences;
    public int tvProgress = initialValue;
    public int moviesProgress = initialValue;
    /**
     * Set once in onCreate and reused as the background image and as the poster's placeholder and
     * error image.
     */
    public int backdropResId;
    public int seriesProgress = initialValue;
    public Boolean retryBackdrop = TRUE;
    /**
     * Held in a field because Picasso keeps only a weak reference to a Target; without this field
     * the callback could be garbage-collected before the image arrives.
     */
    private BitmapCallback backdropTarget;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        setContentView(R.layout.activity_movie_ui);

        AppUtils2.applyRtlLayout(this);
        AppUtils2.blockScreenshots(this);
        AppUtils2.hideSystemUi(this);

        // Computed once so all three uses get the same drawable.
        backdropResId = AppUtils.getBackgroundRes(this);
        loadingDialog = new ProgressDialog(this, TRUE);

        //set background
        ImageView content = findViewById(R.id.bg_image);
        // The background goes into an ImageView here, not a view background as on the other
        // screens.
        content.setImageResource(backdropResId);

        // Find all sections
        tvSectionView = findViewById(R.id.tvSection);
        moviesSectionView = findViewById(R.id.moviesSection);
        seriesSectionView = findViewById(R.id.seriesSection);
        castSectionView = findViewById(R.id.castSection);
        reviewSectionView = findViewById(R.id.reviewSection);
        trailerSectionView = findViewById(R.id.trailerSectionView);

        //set loadmore progressbar
        tvProgressBar = findViewById(R.id.tv_progress_bar);
        moviesProgressBar = findViewById(R.id.movies_progress_bar);
        seriesProgressBar = findViewById(R.id.series_progress_bar);

        //initialize the services
        Executor executor = Executors.newSingleThreadExecutor();
        Handler mainHandler = new Handler(Looper.getMainLooper());

        //Start loading
        loadingDialog.show();
        // The loading dialog is shown before this is queued, and nothing in this class dismisses
        // it.
        executor.execute(new DispatchRunnable(this, mainHandler, executor, 25));
    }

    /**
     * Static, so the activity is passed in. Any exception is swallowed and nothing loads: for
     * example an IndexOutOfBoundsException when rotationIndex equals the size of rotationItems, or
     * a ClassCastException from an element that is not a MediaItem.
     */
    public static void loadBackdropImage(MovieUiActivity activity) {
        try {
            RequestCreator builder = Picasso.get().load(((MediaItem) AppConfig.rotationItems.get(AppConfig.rotationIndex)).imageUrl);
            builder.noPlaceholder();
            // Picasso decodes the image at 200x200 pixels, with no placeholder set while it loads.
            builder.resize(200, 200);
            // Each call replaces the previous target, so only the latest load stays strongly
            // referenced.
            activity.backdropTarget = new BitmapCallback(activity);
            builder.into(activity.backdropTarget);

        } catch (Exception e) {
            // load failures are ignored
        }
    }


    /**
     * Only row visibility changes here, and only when status is TRUE; otherwise the call does
     * nothing. A null dateStatus counts as false and hides the rows.
     */
    public final void updateDateLabels(Boolean dateStatus, String dateKey, Boolean status) {
        switch (dateKey) {
            case "date_tv":
                if (TRUE.equals(status)) {
                    findViewById(R.id.row_view_tv).setVisibility(TRUE.equals(dateStatus) ? View.VISIBLE : View.GONE);
                    findViewById(R.id.nobutton_tv).setVisibility(TRUE.equals(dateStatus) ? View.VISIBLE : View.GONE);
                    findViewById(R.id.tvLoadMore).setVisibility(TRUE.equals(dateStatus) ? View.VISIBLE : View.GONE);
                    findViewById(R.id.tvNoLoadMore).setVisibility(TRUE.equals(dateStatus) ? View.VISIBLE : View.GONE);
                }
                break;
            case "date_movies":
                if (TRUE.equals(status)) {
                    findViewById(R.id.row_view_movies).setVisibility(TRUE.equals(dateStatus) ? View.VISIBLE : View.GONE);
                }
                break;
            case "date_series":
                if (TRUE.equals(status)) {
                    findViewById(R.id.row_view_series).setVisibility(TRUE.equals(dateStatus) ? View.VISIBLE : View.GONE);
                }
                break;
        }
    }

    public final void syncData() {
        // When offline, the spinner is hidden and a toast shown; no task is started.
        if (!AppUtils2.isInternetConnected(this)) {
            tvProgressBar.setVisibility(View.GONE);
            Toasty.makeText(this, Boolean.TRUE, getString(R.string.network_error), Toast.LENGTH_SHORT);
        } else {
            // syncData and loadTv use the two-argument constructor and hide tvProgressBar when
            // offline; they pass ContentLoadCallback 1 and SyncCallback 0.
            new DataSyncTask(this, new ContentLoadCallback(this, 1)).execute();
        }
    }

    /**
     * When offline this hides moviesProgressBar. Online it runs the type-1 fetch with SyncCallback
     * 1, the same fetch loadMovies runs with ContentLoadCallback 0.
     */
    public final void onTvLoadFinished() {
        if (!AppUtils2.isInternetConnected(this)) {
            moviesProgressBar.setVisibility(View.GONE);
            Toasty.makeText(this, Boolean.TRUE, getString(R.string.network_error), Toast.LENGTH_SHORT);
        } else {
            new DataSyncTask(new SyncCallback(this, 1), requestClient, preferences, 1).execute();
        }
    }

    /**
     * When offline this hides seriesProgressBar. Online it runs the type-2 fetch that loadSeries
     * also runs, with ContentLoadCallback 2 instead of 4.
     */
    public final void onMoviesLoadFinished() {
        if (!AppUtils2.isInternetConnected(this)) {
            seriesProgressBar.setVisibility(View.GONE);
            Toasty.makeText(this, Boolean.TRUE, getString(R.string.network_error), Toast.LENGTH_SHORT);
        } else {
            new DataSyncTask(new ContentLoadCallback(this, 2), requestClient, preferences, 2).execute();
        }
    }

    public final void loadTv() {
        if (!AppUtils2.isInternetConnected(this)) {
            tvProgressBar.setVisibility(View.GONE);
            Toasty.makeText(this, Boolean.TRUE, getString(R.string.network_error), Toast.LENGTH_SHORT);
        } else {
            new DataSyncTask(this, new SyncCallback(this, 0)).execute();
        }
    }

    public final void loadMovies() {
        if (!AppUtils2.isInternetConnected(this)) {
            moviesProgressBar.setVisibility(View.GONE);
            Toasty.makeText(this, Boolean.TRUE, getString(R.string.network_error), Toast.LENGTH_SHORT);
        } else {
            new DataSyncTask(new ContentLoadCallback(this, 0), requestClient, preferences, 1).execute();
        }
    }

    public final void loadSeries() {
        if (!AppUtils2.isInternetConnected(this)) {
            seriesProgressBar.setVisibility(View.GONE);
            Toasty.makeText(this, Boolean.TRUE, getString(R.string.network_error), Toast.LENGTH_SHORT);
        } else {
            new DataSyncTask(new ContentLoadCallback(this, 4), requestClient, preferences, 2).execute();
        }
    }

    @Override
    public final void onResume() {
        // super.onResume runs first. autoHideRunnable is then queued before the recreate check; if
        // recreate follows, the activity passes through onPause, which removes it again.
        super.onResume();

        uiHandler.post(autoHideRunnable);

        // A null flag counts as false. Clearing it before recreate keeps the new instance from
        // recreating again.
        if (TRUE.equals(AppConfig.needsRecreate)) {
            AppConfig.needsRecreate = FALSE;
            recreate();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // removeCallbacks drops every pending post of autoHideRunnable, so nothing queued runs
        // while the screen is paused.
        uiHandler.removeCallbacks(autoHideRunnable);
    }


    @Override
    public final void onDestroy() {
        // Removed again before teardown, so no queued run reaches a destroyed activity.
        uiHandler.removeCallbacks(autoHideRunnable);
        // Close failures, including a NullPointerException from an unassigned dataSource, are
        // swallowed so super.onDestroy still runs.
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
        // the default back handling does not run for this event.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                DialogHelper.showRegisterPrompt(this);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Returns true when a date_tv value is stored. Otherwise it opens the purchase dialog with
     * MovieUiActionCallback 0 and returns false.
     */
    public final boolean isTvReady() {
        if (!preferences.getDate("date_tv").isEmpty()) return true;

        DialogHelper.showPurchaseDialog(this, new MovieUiActionCallback(this, 0));
        return false;
    }

    /**
     * Shows movieProgressBar, then loads the current item's imageUrl into moviePosterImage, with
     * ContentLoadCallback 3 as the Picasso callback. Nothing catches exceptions here, so
     * rotationIndex must be a valid index into rotationItems and the element a MediaItem, or the
     * exception reaches the caller.
     */
    public final void showRotationItem() {
        ImageView moviePosterImage = findViewById(R.id.moviePosterImage);
        findViewById(R.id.movieProgressBar).setVisibility(View.VISIBLE);

        RequestCreator builder = Picasso.get().load(((MediaItem) AppConfig.rotationItems.get(AppConfig.rotationIndex)).imageUrl);
        // Using backdropResId for both placeholder and error keeps the poster slot showing the
        // screen background while loading and after a failed load.
        builder.placeholder(backdropResId);
        builder.error(backdropResId);
        builder.into(moviePosterImage, new ContentLoadCallback(this, 3));
    }
}
