/*
 * Shows one series' details screen and fills its episode list. onCreate sets a full-screen
 * landscape layout, reads the series id, name, rating and cover from the launching intent, and
 * binds the views. It then shows the progress dialog and hands a DispatchRunnable to a single
 * background thread, together with a main-looper handler. loadSeriesInfo sends the get_series_info
 * request through ApiTask using the stored session credentials. applyFilter cuts allEpisodes down
 * to the season held in seasonId, places the result in filteredEpisodes and binds it to
 * episodeList. hideLoading clears the banner or the progress dialog once loading is done.
 */
package br.com.zalvinix.lite.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapters.EpisodeAdapter;
import base.BaseActivity;
import callbacks.ActivationCallback;
import app.database.StreamDatabase;
import app.models.EpisodeData;
import prefs.AppPreferences;
import app.playback.DispatchRunnable;

import br.com.zalvinix.lite.R;
import br.com.zalvinix.lite.executor.ApiTask;
import br.com.zalvinix.lite.progress.ProgressDialog;
import br.com.zalvinix.lite.utils.AppUtils;
import br.com.zalvinix.lite.utils.AppUtils2;
import br.com.zalvinix.lite.utils.Toasty;

import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class DetailsSeriesActivity extends BaseActivity {

    public StreamDatabase database;
    public ProgressDialog progressDialog;
    public AppPreferences sessionManager;

    /**
     * Defaults hold until onCreate runs; getStringExtra returns null for any extra the intent
     * lacks, so seriesId and the other three fields can end up null. A seasonId of "0" means no
     * season filter in applyFilter.
     */
    public String seriesId = "0", seriesName = "", seriesRating = "", seriesCover = "", seasonId = "0", storedSeason = "", extraInfo = "";
    public int placeholderRes, pageIndex = 0;
    public EpisodeAdapter episodeAdapter;

    public FrameLayout bannerContainer;
    public LinearLayout contentLayout;
    public TextView titleText, genreText, castText, yearText, plotText;
    public ImageView backdropImage, posterImage;
    public ImageView previewImage1, previewImage2, previewImage3, previewImage4, previewImage5;

    public app.network.ApiRequestFactory requestManager;
    public RecyclerView episodeList;
    /**
     * Raw lists of EpisodeData: allEpisodes holds every episode, and filteredEpisodes is cleared
     * and refilled by each applyFilter call.
     */
    public ArrayList episodes, allEpisodes, filteredEpisodes;

    public static final int NO_FLAG = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Edge-to-edge is enabled before setContentView so the layout is drawn under the system
        // bars, which hideSystemUi then hides.
        androidx.activity.EdgeToEdge.enable(this);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        setContentView(R.layout.activity_series_details);

        AppUtils2.applyRtlLayout(this);
        AppUtils2.blockScreenshots(this);
        AppUtils2.hideSystemUi(this);

        progressDialog = new ProgressDialog(this, true);
        placeholderRes = AppUtils.getBackgroundResource(this);

        ((ImageView) findViewById(R.id.backgroundPart1)).setImageResource(placeholderRes);
        ((ImageView) findViewById(R.id.backgroundPart2)).setImageResource(placeholderRes);

        // The listener is attached even on TV devices, where the button is then hidden; the button
        // stays bound but cannot be seen there.
        findViewById(R.id.menuButton).setOnClickListener(new DetailsSeriesClickListener(this, 0));
        if (AppUtils.isTvDevice(this)) {
            findViewById(R.id.menuButton).setVisibility(View.GONE);
        }

        seriesId = getIntent().getStringExtra("series_id");
        seriesName = getIntent().getStringExtra("series_name");
        seriesRating = getIntent().getStringExtra("series_rating");
        seriesCover = getIntent().getStringExtra("series_cover");

        contentLayout = findViewById(R.id.contentLayout);
        bannerContainer = findViewById(R.id.bannerContainer);
        titleText = findViewById(R.id.titleText);
        backdropImage = findViewById(R.id.backgroundParts);
        genreText = findViewById(R.id.genreText);
        castText = findViewById(R.id.castText);
        yearText = findViewById(R.id.yearText);
        plotText = findViewById(R.id.plotText);
        posterImage = findViewById(R.id.posterImage);
        previewImage1 = findViewById(R.id.previewThumb1);
        previewImage2 = findViewById(R.id.previewThumb2);
        previewImage3 = findViewById(R.id.previewThumb3);
        previewImage4 = findViewById(R.id.previewThumb4);
        previewImage5 = findViewById(R.id.previewThumb5);

        // A new single-thread executor is made on each onCreate. The runnable gets it along with a
        // handler on the main looper, and that handler is the way to post UI work back to the main
        // thread.
        Executor executor = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());

        // The dialog is shown before the background work starts so it already covers the screen
        // while data loads; hideLoading or onDestroy closes it.
        progressDialog.show();
        executor.execute(new DispatchRunnable(this, handler, executor, 7));
    }

    public final void loadSeriesInfo() {
        // With no connection no request is sent, and only a toast is shown.
        if (!AppUtils2.isInternetConnected(this)) {
            Toasty.makeText(this, true, getString(R.string.no_internet), 0);
        } else {
            // The request is built from the action name, the series_id key/value pair and the
            // session username and password. ActivationCallback receives the result, with this
            // activity as its target.
            ApiTask apiTask = new ApiTask(
                    new ActivationCallback(22, this),
                    AppUtils.buildRequest(
                            "get_series_info",
                            "series_id", seriesId,
                            sessionManager.getUsername(),
                            sessionManager.getPassword()),
                    sessionManager);
            apiTask.execute();
        }
    }

    public final void hideLoading() {
        // Premium users get the banner container hidden and its child views removed. In that
        // branch the progress dialog is left as it is; it is dismissed only on the non-premium
        // path.
        if (Boolean.TRUE.equals(sessionManager.isPremium())) {
            bannerContainer.setVisibility(View.GONE);
            bannerContainer.removeAllViews();
        } else if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public final void onDestroy() {
        // Cancelling a dialog that is still showing stops its window outliving the destroyed
        // activity.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.cancel();
        }
        super.onDestroy();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the ACTION_DOWN event is handled. Back closes this screen and Home goes through
        // AppUtils.goHome; all other keys go to the default handling.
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

    public final void applyFilter() {
        // When nothing was loaded at all, the empty message is shown and the method returns early,
        // leaving filteredEpisodes and the adapter untouched.
        if (allEpisodes.isEmpty()) {
            findViewById(R.id.noResultsText).setVisibility(View.VISIBLE);
            return;
        }

        if (!filteredEpisodes.isEmpty()) {
            filteredEpisodes.clear();
        }

        // Example: with seasonId "2" and episodes from seasons 1, 1 and 2, only the single
        // season-2 episode is kept. The match is an exact string comparison, so "02" would not
        // match "2".
        if (!seasonId.equals("0")) {
            for (EpisodeData episodeData : (ArrayList<EpisodeData>) allEpisodes) {
                if (episodeData.season.equals(seasonId)) {
                    filteredEpisodes.add(episodeData);
                }
            }
        } else {
            filteredEpisodes.addAll(allEpisodes);
        }

        // A fresh adapter is made on each non-empty result, using the cover and storedSeason
        // current at that moment.
        if (!filteredEpisodes.isEmpty()) {
            episodeAdapter = new EpisodeAdapter(this, filteredEpisodes, seriesCover, storedSeason, new EpisodeSelectListener(this));
            episodeList.setAdapter(episodeAdapter);
        } else if (episodeAdapter != null) {
            episodeAdapter.notifyDataSetChanged();
        }

        // 0 and 8 are View.VISIBLE and View.GONE, so the message shows exactly when no episode
        // matched.
        findViewById(R.id.noResultsText).setVisibility(filteredEpisodes.isEmpty() ? 0 : 8);
    }
}
