/*
 * Movie detail screen. onCreate reads stream_id, stream_name, stream_icon and stream_rating from
 * the intent, binds the views and, with the progress dialog showing, runs DispatchRunnable mode 6
 * on a new single-thread executor, passing it a main-looper handler. loadDetails sends the
 * get_vod_info request for movieId when online, with the answer going to MultiDelegate mode 23;
 * offline it shows a toast and ends the loading state at once. hideLoading, setupButtons and
 * checkStoragePermission are public for other classes to call; onDestroy cancels a dialog that is
 * still showing.
 */
package br.com.zalvinix.lite.activity;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import app.database.StreamDatabase;
import app.network.ApiRequestFactory;
import app.playback.DispatchRunnable;
import app.ui.helpers.MultiDelegate;
import base.BaseActivity;
import br.com.zalvinix.lite.R;
import br.com.zalvinix.lite.executor.MediaLoadTask;
import br.com.zalvinix.lite.progress.ProgressDialog;
import br.com.zalvinix.lite.utils.AppUtils;
import br.com.zalvinix.lite.utils.AppUtils2;
import br.com.zalvinix.lite.utils.Toasty;
import model.Movie;
import model.MovieInfo;
import prefs.AppPreferences;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Movie detail screen. Header data arrives through intent extras; the rest comes from the panel's
 * VOD info (MediaLoadTask mode 3).
 */
public class DetailsMovieActivity extends BaseActivity {

    public static final int NO_FLAG = 0;

    /**
     * Must be set before loadDetails runs, because the request reads its username and password;
     * onCreate does not assign it.
     */
    public AppPreferences sessionManager;
    public StreamDatabase database;
    public ProgressDialog progressDialog;
    public ApiRequestFactory requestManager;
    public DownloadManager downloadManager;

    /**
     * The empty defaults are overwritten in onCreate by getStringExtra, which gives null for any
     * extra the intent lacks, so these can be null afterwards.
     */
    public String movieId = "", movieName = "", moviePoster = "", movieRating = "";
    public int placeholderRes, retryCount = 1;

    public MovieInfo movieInfo;
    public Movie movie;

    public View contentView, playButton;
    public FrameLayout shimmerContainer;
    public ImageView posterView, favoriteButton, downloadButton;
    public ImageView ratingView1, ratingView2, ratingView3, ratingView4, ratingView5;
    public TextView nameView, directorView, releaseDateView, genreView, castView, runtimeView, plotView;

    /**
     * Registered as a field initializer so registration happens before the activity reaches
     * STARTED, which androidx requires; the user's answer arrives in ActivityCallback mode 0.
     */
    public final ActivityResultLauncher<String> permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new ActivityCallback(this, 0));

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        androidx.activity.EdgeToEdge.enable(this);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        setContentView(R.layout.activity_movie_details);

        AppUtils2.applyRtlLayout(this);
        AppUtils2.blockScreenshots(this);
        AppUtils2.hideSystemUi(this);

        progressDialog = new ProgressDialog(this, true);
        // Background resource chosen by AppUtils.getBackgroundResource, kept for use as the
        // placeholder image.
        placeholderRes = AppUtils.getBackgroundResource(this);

        movieId = getIntent().getStringExtra("stream_id");
        movieName = getIntent().getStringExtra("stream_name");
        moviePoster = getIntent().getStringExtra("stream_icon");
        movieRating = getIntent().getStringExtra("stream_rating");

        contentView = findViewById(R.id.content_view);
        shimmerContainer = findViewById(R.id.shimmer_view_container);
        playButton = findViewById(R.id.playItBtn);
        favoriteButton = findViewById(R.id.iv_fav);
        downloadButton = findViewById(R.id.iv_download);
        posterView = findViewById(R.id.poster);
        ratingView1 = findViewById(R.id.iv_star1);
        ratingView2 = findViewById(R.id.iv_star2);
        ratingView3 = findViewById(R.id.iv_star3);
        ratingView4 = findViewById(R.id.iv_star4);
        ratingView5 = findViewById(R.id.iv_star5);
        nameView = findViewById(R.id.tv_name);
        directorView = findViewById(R.id.tv_director);
        releaseDateView = findViewById(R.id.tv_release_date);
        genreView = findViewById(R.id.genreText);
        castView = findViewById(R.id.castText);
        runtimeView = findViewById(R.id.tv_runtime);
        plotView = findViewById(R.id.plotText);

        // Created once per screen with this activity as its context; it is the object that queues
        // downloads for DownloadService.
        downloadManager = new DownloadManager(this);

        // The executor has one background thread; the handler is bound to the main looper, so work
        // handed to it runs on the UI thread.
        Executor executor = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());

        // The dialog is shown before the background work is queued; hideLoading or onDestroy is
        // what closes it again.
        progressDialog.show();
        executor.execute(new DispatchRunnable(this, handler, executor, 6));
    }

    public final void loadDetails() {
        // Offline, no request is made: the toast is shown and loading ends here so the dialog and
        // shimmer do not stay up.
        if (!AppUtils2.isInternetConnected(this)) {
            Toasty.makeText(this, true, getString(R.string.no_internet), 0);
            hideLoading();
            return;
        }
        // The request carries vod_id set to movieId plus the stored username and password; the
        // task also receives sessionManager itself.
        new MediaLoadTask(new MultiDelegate(23, this),
                AppUtils.buildRequest("get_vod_info", "vod_id", movieId, sessionManager.getUsername(), sessionManager.getPassword()),
                sessionManager).execute();
    }

    /**
     * Ends the loading state: the shimmer is removed and the progress dialog dismissed.
     */
    public final void hideLoading() {
        // Child views are removed as well as hidden, so the shimmer placeholders no longer take
        // part in layout.
        shimmerContainer.removeAllViews();
        shimmerContainer.setVisibility(View.GONE);
        findViewById(R.id.lav_loading).setVisibility(View.GONE);
        // Dismissing only a showing dialog keeps repeated calls, such as an offline result after
        // onCreate, harmless.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public final void setupButtons() {
        // All three buttons share DetailsMovieClickListener and differ only by mode: 0 menu, 6
        // trailer, 7 gallery.
        findViewById(R.id.bt_menu).setOnClickListener(new DetailsMovieClickListener(this, 0));
        findViewById(R.id.bt_trailer).setOnClickListener(new DetailsMovieClickListener(this, 6));
        findViewById(R.id.bt_gallery).setOnClickListener(new DetailsMovieClickListener(this, 7));
    }

    /**
     * API 33 and up need no storage permission for the app's own files; below that the write
     * permission is asked for through permissionLauncher when it is missing.
     */
    public final Boolean checkStoragePermission() {
        if (Build.VERSION.SDK_INT >= 33) {
            return Boolean.TRUE;
        }
        // 0 is PackageManager.PERMISSION_GRANTED.
        if (ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
            return Boolean.TRUE;
        }
        // FALSE is returned right after the request is launched, before the user answers; the real
        // answer arrives later in ActivityCallback mode 0, so callers must not read FALSE as a
        // refusal.
        permissionLauncher.launch("android.permission.WRITE_EXTERNAL_STORAGE");
        return Boolean.FALSE;
    }

    @Override
    public final void onDestroy() {
        // The dialog is cancelled before super.onDestroy so its window does not outlive the
        // activity.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.cancel();
        }
        super.onDestroy();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the down event is handled: back finishes the screen, home goes through
        // AppUtils.goHome, and both are consumed; anything else goes to the base class.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                finish();
                return true;
            }

            if (keyCode == KeyEvent.KEYCODE_HOME) {
                AppUtils.goHome(this);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
