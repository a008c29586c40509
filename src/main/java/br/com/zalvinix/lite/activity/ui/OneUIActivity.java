/*
 * Shows a landscape screen with three sections tied to the stored dates date_tv, date_movies and
 * date_series, and sets each section's icon, date line, badges and shimmer from those dates.
 * onCreate picks a layout by device type, binds the views, shows the progress dialog and hands
 * startup work to a DispatchRunnable on a new single-thread executor, together with a main-looper
 * handler. The sync and reload methods each check connectivity first. When online they start a
 * DataSyncTask with a section callback; when offline they hide that section's progress bar and
 * show a toast. onResume reads and clears the static AppConfig flags refreshDates and
 * needsRecreate, and the back key is replaced by a register prompt.
 */
package br.com.zalvinix.lite.activity.ui;

import app.playback.DispatchRunnable;

import app.database.StreamDatabase;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;

import app.iptv.IptvStore;
import app.dialog.DialogHelper;
import app.ui.callbacks.ActionCallback;
import app.ui.callbacks.ContentLoadCallback2;
import app.ui.callbacks.LoginCallback;
import app.ui.callbacks.ProgressTicker2;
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

import config.AppConfig;

public class OneUIActivity extends BaseActivity {

    public static final int INITIAL_STATE = 0;

    public IptvStore taskQueue;
    /**
     * All four handlers are bound to the main looper, so any Runnable posted to them runs on the
     * UI thread. Only mainHandler is used here, to cancel hideRunnable in onDestroy.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final Handler delayHandler = new Handler(Looper.getMainLooper());
    public final Handler retryHandler = new Handler(Looper.getMainLooper());
    public final Handler timeoutHandler = new Handler(Looper.getMainLooper());

    public int loadState = INITIAL_STATE;
    public int loadAttempts = 0;
    public int loadErrors = 0;

    public ShimmerFrameLayout tvShimmer;
    public ShimmerFrameLayout moviesShimmer;
    public ShimmerFrameLayout seriesShimmer;
    public RelativeLayout tvPanel;
    public RelativeLayout tvPanelAlt;
    public RelativeLayout moviesPanel;
    public RelativeLayout moviesPanelAlt;
    public RelativeLayout seriesPanel;
    public RelativeLayout seriesPanelAlt;
    public TextView tvDateText;
    public TextView moviesDateText;
    public TextView seriesDateText;
    public ImageView tvImage;
    public ImageView moviesImage;
    public ImageView seriesImage;
    public TextView headerText;
    public TextView subHeaderText;
    public TextView footerText;
    public ProgressDialog progressDialog;
    public AppPreferences settingsStore;
    public ProgressBar firstProgressBar;
    public ProgressBar secondProgressBar;
    public ProgressBar thirdProgressBar;

    public StreamDatabase database;
    /**
     * Created once per activity instance with this activity and the code 5. onDestroy removes it
     * only from mainHandler, so that cancel reaches it only if it was posted to mainHandler.
     */
    public final ProgressTicker2 hideRunnable = new ProgressTicker2(this, 5);

    /**
     * Atualiza seção de data de vencimento.
     */
    public final void updateDateSection(Boolean valid, String dateType, Boolean showAll) {
        // Renovação de lista
        switch (dateType) {

            // valid is tested with Boolean.TRUE.equals, so null acts like false. That gives the
            // second image, a date text built from the string resource plus the stored date_tv
            // value, and a visible shimmer if shimmer is enabled. onResume passes
            // settingsStore.getDate(key).isEmpty() as valid, so an empty stored date arrives as
            // valid = true and gives the first image and an empty text.
            case "date_tv":
                // Coloca a imagem correta
                tvImage.setImageResource(Boolean.TRUE.equals(valid) ? 2131231179 : 2131231231);
                // relogio e calendario
                tvDateText.setText(Boolean.TRUE.equals(valid) ? "" : DateFlagReader.appendDate(settingsStore, "date_tv", new StringBuilder().append(getString(2131951895))));
                // Exibir bagdes
                if (Boolean.TRUE.equals(showAll)) {
                    // Badges are only touched when showAll is TRUE; with FALSE or null they keep
                    // their current visibility. The TV case drives four views, while the movies
                    // and series cases drive one each.
                    findViewById(R.id.Ba0).setVisibility(Boolean.TRUE.equals(valid) ? View.VISIBLE : View.GONE);
                    findViewById(R.id.bt_canais).setVisibility(Boolean.TRUE.equals(valid) ? View.VISIBLE : View.GONE);
                    findViewById(R.id.Ba1).setVisibility(Boolean.TRUE.equals(valid) ? View.VISIBLE : View.GONE);
                    findViewById(R.id.Ba2).setVisibility(Boolean.TRUE.equals(valid) ? View.VISIBLE : View.GONE);
                }
                //Exibe o shimmer
                if (Boolean.TRUE.equals(valid) || Boolean.FALSE.equals(settingsStore.isShimmerEnabled())) {
                    // The shimmer is hidden when valid is TRUE or when isShimmerEnabled returns
                    // exactly FALSE. A null from isShimmerEnabled does not equal FALSE, so with
                    // valid false the shimmer is shown.
                    tvShimmer.setVisibility(View.GONE);
                } else {
                    tvShimmer.setVisibility(View.VISIBLE);
                }
                break;

            // Same steps as date_tv, but on the movies views and the date_movies key, with a
            // single badge.
            case "date_movies":
                // Coloca a imagem correta
                moviesImage.setImageResource(Boolean.TRUE.equals(valid) ? 2131231179 : 2131231231);
                // relogio e calendario
                moviesDateText.setText(Boolean.TRUE.equals(valid) ? "" : DateFlagReader.appendDate(settingsStore, "date_movies", new StringBuilder().append(getString(2131951895))));
                // Exibir bagdes
                if (Boolean.TRUE.equals(showAll)) {
                    findViewById(R.id.Ba10).setVisibility(Boolean.TRUE.equals(valid) ? View.VISIBLE : View.GONE);
                }
                //Exibe o shimmer
                if (Boolean.TRUE.equals(valid) || Boolean.FALSE.equals(settingsStore.isShimmerEnabled())) {
                    moviesShimmer.setVisibility(View.GONE);
                } else {
                    moviesShimmer.setVisibility(View.VISIBLE);
                }
                break;

            // Same steps again for the series views and the date_series key.
            case "date_series":
                // Coloca a imagem correta
                seriesImage.setImageResource(Boolean.TRUE.equals(valid) ? 2131231179 : 2131231231);
                // relogio e calendario
                seriesDateText.setText(Boolean.TRUE.equals(valid) ? "" : DateFlagReader.appendDate(settingsStore, "date_series", new StringBuilder().append(getString(2131951895))));
                // Exibir bagdes
                if (Boolean.TRUE.equals(showAll)) {
                    findViewById(R.id.Ba11).setVisibility(Boolean.TRUE.equals(valid) ? View.VISIBLE : View.GONE);
                }
                //Exibe o shimmer
                if (Boolean.TRUE.equals(valid) || Boolean.FALSE.equals(settingsStore.isShimmerEnabled())) {
                    seriesShimmer.setVisibility(View.GONE);
                } else {
                    seriesShimmer.setVisibility(View.VISIBLE);
                }
                break;
        }
        // Runs after every call, including one whose dateType matches no case and so changes no
        // views. A null dateType throws NullPointerException at the switch before this line is
        // reached. The onResume refresh calls this method three times, so three StatsLoadTask
        // instances start.
        new StatsLoadTask(this,2).execute();
    }

    /**
     * Offline, no task is started: firstProgressBar is hidden and the message string is shown
     * through Toasty. syncData and reloadSectionOne use the (activity, callback) DataSyncTask
     * constructor and pair with firstProgressBar.
     */
    public final void syncData() {
        if (AppUtils2.isInternetConnected(this)) {
            new DataSyncTask(this, new ContentLoadCallback2(this, 2)).execute();
        } else {
            firstProgressBar.setVisibility(View.GONE);
            Toasty.makeText(this, Boolean.TRUE, getString(2131951775), 0);
        }
    }

    /**
     * The second and third sections build DataSyncTask from a callback, taskQueue, settingsStore
     * and a section number: 1 here and 2 for the third section. taskQueue is read at call time, so
     * it should be set before this runs.
     */
    public final void loadSectionTwo() {
        if (AppUtils2.isInternetConnected(this)) {
            new DataSyncTask(new ContentLoadCallback2(this, 1), taskQueue, settingsStore, 1).execute();
        } else {
            secondProgressBar.setVisibility(View.GONE);
            Toasty.makeText(this, Boolean.TRUE, getString(2131951775), 0);
        }
    }

    /**
     * Pairs with thirdProgressBar and section number 2, and finishes in ContentLoadCallback2 with
     * code 0.
     */
    public final void loadSectionThree() {
        if (AppUtils2.isInternetConnected(this)) {
            new DataSyncTask(new ContentLoadCallback2(this, 0), taskQueue, settingsStore, 2).execute();
        } else {
            thirdProgressBar.setVisibility(View.GONE);
            Toasty.makeText(this, Boolean.TRUE, getString(2131951775), 0);
        }
    }

    /**
     * Same shape as syncData, but it completes through LoginCallback code 1 instead of
     * ContentLoadCallback2 code 2.
     */
    public final void reloadSectionOne() {
        if (AppUtils2.isInternetConnected(this)) {
            new DataSyncTask(this, new LoginCallback(this, 1)).execute();
        } else {
            firstProgressBar.setVisibility(View.GONE);
            Toasty.makeText(this, Boolean.TRUE, getString(2131951775), 0);
        }
    }

    /**
     * Section-1 task like loadSectionTwo, but it finishes in LoginCallback code 0.
     */
    public final void reloadSectionTwo() {
        if (AppUtils2.isInternetConnected(this)) {
            new DataSyncTask(new LoginCallback(this, 0), taskQueue, settingsStore, 1).execute();
        } else {
            secondProgressBar.setVisibility(View.GONE);
            Toasty.makeText(this, Boolean.TRUE, getString(2131951775), 0);
        }
    }

    /**
     * Section-2 task like loadSectionThree, but it finishes in ContentLoadCallback2 code 3.
     */
    public final void reloadSectionThree() {
        if (AppUtils2.isInternetConnected(this)) {
            new DataSyncTask(new ContentLoadCallback2(this, 3), taskQueue, settingsStore, 2).execute();
        } else {
            thirdProgressBar.setVisibility(View.GONE);
            Toasty.makeText(this, Boolean.TRUE, getString(2131951775), 0);
        }
    }

    /**
     * When the stored date_tv is empty, this opens the purchase dialog with ActionCallback code 1
     * and returns false. Any non-empty value returns true with no further check. getDate must not
     * return null, or isEmpty throws.
     */
    public final boolean isLiveAllowed() {
        if (Boolean.TRUE.equals(settingsStore.getDate("date_tv").isEmpty())) {
            DialogHelper.showPurchaseDialog(this, new ActionCallback(this, 1));
            return false;
        }
        return true;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Edge-to-edge, orientation and layout are applied before any findViewById, because the
        // lookups below need the content view to be set.
        EdgeToEdge.enable(this);
        this.setRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        // TV devices get one layout resource and other devices another. Both must contain every id
        // looked up below, because the casts and later calls do not check for null.
        if (AppUtils.isTvDevice(this)) {
            setContentView(2131624017);
        } else {
            setContentView(2131624016);
        }
        AppUtils2.applyRtlLayout(this);
        AppUtils2.blockScreenshots(this);
        AppUtils2.hideSystemUi(this);
        findViewById(R.id.BG1).setBackgroundResource(AppUtils.getBackgroundResource(this));

        // The dialog is only shown just before startup work is handed off, so it is already
        // visible when that work begins.
        progressDialog = new ProgressDialog(this, Boolean.TRUE);

        /*-------Views FindViewById--------*/
        tvDateText = (TextView) findViewById(R.id.tvDateText);
        moviesDateText = (TextView) findViewById(R.id.moviesDateText);
        seriesDateText = (TextView) findViewById(R.id.seriesDateText);
        tvImage = (ImageView) findViewById(R.id.tvImage);
        moviesImage = (ImageView) findViewById(R.id.moviesImage);
        seriesImage = (ImageView) findViewById(R.id.seriesImage);
        headerText = (TextView) findViewById(R.id.headerText);
        subHeaderText = (TextView) findViewById(R.id.subHeaderText);
        footerText = (TextView) findViewById(R.id.footerText);

        tvShimmer = (ShimmerFrameLayout) findViewById(R.id.tvShimmerContainer);
        moviesShimmer = (ShimmerFrameLayout) findViewById(R.id.moviesShimmerContainer);
        seriesShimmer = (ShimmerFrameLayout) findViewById(R.id.seriesShimmerContainer);

        firstProgressBar = (ProgressBar) findViewById(R.id.firstProgressBar);
        secondProgressBar = (ProgressBar) findViewById(R.id.secondProgressBar);
        thirdProgressBar = (ProgressBar) findViewById(R.id.thirdProgressBar);

        tvPanel = (RelativeLayout) findViewById(R.id.tvPanel);
        tvPanelAlt = (RelativeLayout) findViewById(R.id.tvPanelAlt);
        moviesPanel = (RelativeLayout) findViewById(R.id.moviesPanel);
        moviesPanelAlt = (RelativeLayout) findViewById(R.id.moviesPanelAlt);
        seriesPanel = (RelativeLayout) findViewById(R.id.seriesPanel);
        seriesPanelAlt = (RelativeLayout) findViewById(R.id.seriesPanelAlt);

        // The DispatchRunnable runs on a new single-thread executor, off the UI thread. It also
        // receives the executor and a main-looper handler, which gives it a path back to the UI
        // thread.
        Executor executor = Executors.newSingleThreadExecutor();
        android.os.Handler handler = new android.os.Handler(Looper.getMainLooper());
        progressDialog.show();
        // The last argument, 26, separates this call site from RamadanActivity, which passes 27.
        executor.execute(new DispatchRunnable(this, handler, executor, 26));
    }

    @Override
    public final void onResume() {
        // refreshDates is a static flag shared with RamadanActivity. Clearing it before the
        // updates means only the first activity to resume after it is set does the refresh. Each
        // section gets isEmpty() of its stored date as valid, and showAll is TRUE so badges are
        // updated too.
        if (Boolean.TRUE.equals(AppConfig.refreshDates)) {
            AppConfig.refreshDates = Boolean.FALSE;
            updateDateSection(settingsStore.getDate("date_tv").isEmpty(), "date_tv", Boolean.TRUE);
            updateDateSection(settingsStore.getDate("date_movies").isEmpty(), "date_movies", Boolean.TRUE);
            updateDateSection(settingsStore.getDate("date_series").isEmpty(), "date_series", Boolean.TRUE);
        }
        // Checked after the date refresh, so both can happen in one resume. The flag is cleared
        // first so the recreated activity's own onResume does not recreate again.
        if (Boolean.TRUE.equals(AppConfig.needsRecreate)) {
            AppConfig.needsRecreate = Boolean.FALSE;
            recreate();
        }
        super.onResume();
    }

    @Override
    public final void onDestroy() {
        Log.e("logDestoyAc", "destuida");

        // Cancels any pending hideRunnable on mainHandler so it cannot run after the activity is
        // destroyed.
        mainHandler.removeCallbacks(hideRunnable);

        // Any exception from close is swallowed, including a NullPointerException if database was
        // never assigned, so super.onDestroy still runs.
        try {
            database.close();
        } catch (Exception ignored) {
        }
        super.onDestroy();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the down action of the back key is consumed. It opens the register prompt and
        // returns true, so super.onKeyDown never handles back here. Every other key goes to the
        // default handling.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            DialogHelper.showRegisterPrompt(this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
