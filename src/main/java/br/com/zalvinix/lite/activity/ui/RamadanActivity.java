/*
 * Shows a landscape screen with three date-driven sections for date_tv, date_movies and
 * date_series, updating each section's icon, date text, badges and shimmer from the stored dates.
 * onCreate always loads one layout, binds the views, shows the progress dialog and starts a
 * DispatchRunnable on a new single-thread executor with a main-looper handler. The sync and reload
 * methods check connectivity and either start a DataSyncTask finishing in RamadanLoadCallback or
 * RamadanResultCallback, or hide the matching progress bar and show a toast. onResume consumes the
 * static AppConfig flags refreshDates and needsRecreate, which are shared with OneUIActivity. The
 * back key opens a register prompt instead of default handling.
 */
package br.com.zalvinix.lite.activity.ui;

import app.playback.DispatchRunnable;

import app.database.StreamDatabase;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;

import app.iptv.IptvStore;
import app.dialog.DialogHelper;
import app.ui.callbacks.DateCheckCallback;
import app.ui.callbacks.RamadanLoadCallback;
import app.ui.callbacks.RamadanResultCallback;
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

public class RamadanActivity extends BaseActivity {

    public static final int stateCode = 0;

    public IptvStore taskQueue;
    /**
     * All three handlers post to the main looper, so anything they run executes on the UI thread.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final Handler delayHandler = new Handler(Looper.getMainLooper());
    public final Handler retryHandler = new Handler(Looper.getMainLooper());

    public int loadState = stateCode;
    public int loadAttempts = 0;
    public int loadErrors = 0;

    public ShimmerFrameLayout seriesShimmer;
    public ShimmerFrameLayout moviesShimmer;
    public ShimmerFrameLayout tvShimmer;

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

    /**
     * Closed in onDestroy; closing errors are ignored there.
     */
    public StreamDatabase database;

    /**
     * Atualiza os dados visuais de uma determinada vencimento.
     */
    public final void updateDateSection(Boolean valid, String dateType, Boolean showAll) {
        // Renovação de lista
        switch (dateType) {

            // valid is compared with Boolean.TRUE.equals, so null behaves like false. In onResume
            // valid is isEmpty() of the stored date, so an empty date_tv gives the first image, an
            // empty date text and visible badges.
            case "date_tv":
                // Coloca a imagem correta
                tvImage.setImageResource(Boolean.TRUE.equals(valid) ? 2131231179 : 2131231231);
                // relogio e calendario
                tvDateText.setText(Boolean.TRUE.equals(valid) ? "" : DateFlagReader.appendDate(settingsStore, "date_tv", new StringBuilder().append(getString(2131951895))));
                // Exibir bagdes
                if (Boolean.TRUE.equals(showAll)) {
                    // Badges change only when showAll is TRUE. The TV case controls four views,
                    // while movies and series control one each.
                    findViewById(R.id.Ba0).setVisibility(Boolean.TRUE.equals(valid) ? View.VISIBLE : View.GONE);
                    findViewById(R.id.bt_canais).setVisibility(Boolean.TRUE.equals(valid) ? View.VISIBLE : View.GONE);
                    findViewById(R.id.Ba1).setVisibility(Boolean.TRUE.equals(valid) ? View.VISIBLE : View.GONE);
                    findViewById(R.id.Ba2).setVisibility(Boolean.TRUE.equals(valid) ? View.VISIBLE : View.GONE);
                }
                //Exibe o shimmer
                if (Boolean.TRUE.equals(valid) || Boolean.FALSE.equals(settingsStore.isShimmerEnabled())) {
                    // The shimmer is hidden if valid is TRUE or isShimmerEnabled returns exactly
                    // FALSE. With valid false and a null or TRUE setting, it stays visible.
                    tvShimmer.setVisibility(View.GONE);
                } else {
                    tvShimmer.setVisibility(View.VISIBLE);
                }
                break;

            // Mirrors the date_tv case on the movies views and the date_movies key.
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

            // Mirrors the date_tv case on the series views and the date_series key.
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

        // Runs whether or not a case matched, with code 3 where OneUIActivity passes 2. A null
        // dateType fails earlier with NullPointerException at the switch.
        new StatsLoadTask(this,3).execute();

    }

    /**
     * The shared pattern: when offline, no task is created, the paired progress bar is hidden and
     * a toast shows the message string. Here the (activity, callback) constructor is used and
     * firstProgressBar is the paired bar.
     */
    public final void syncData() {
        if (AppUtils2.isInternetConnected(this)) {
            new DataSyncTask(this, new RamadanResultCallback(this, 1)).execute();
        } else {
            firstProgressBar.setVisibility(View.GONE);
            Toasty.makeText(this, Boolean.TRUE, getString(2131951775), 0);
        }
    }

    /**
     * Uses the (callback, taskQueue, settingsStore, section) constructor with section 1 and pairs
     * with secondProgressBar.
     */
    public final void afterTvUpdate() {
        if (AppUtils2.isInternetConnected(this)) {
            new DataSyncTask(new RamadanLoadCallback(this, 1), taskQueue, settingsStore, 1).execute();
        } else {
            secondProgressBar.setVisibility(View.GONE);
            Toasty.makeText(this, Boolean.TRUE, getString(2131951775), 0);
        }
    }

    /**
     * Section 2 with RamadanResultCallback code 2; thirdProgressBar is hidden when offline.
     */
    public final void afterMovieUpdate() {
        if (AppUtils2.isInternetConnected(this)) {
            new DataSyncTask(new RamadanResultCallback(this, 2), taskQueue, settingsStore, 2).execute();
        } else {
            thirdProgressBar.setVisibility(View.GONE);
            Toasty.makeText(this, Boolean.TRUE, getString(2131951775), 0);
        }
    }

    /**
     * Same constructor as syncData, but it finishes in RamadanLoadCallback code 0.
     */
    public final void reloadSectionOne() {
        if (AppUtils2.isInternetConnected(this)) {
            new DataSyncTask(this, new RamadanLoadCallback(this, 0)).execute();
        } else {
            firstProgressBar.setVisibility(View.GONE);
            Toasty.makeText(this, Boolean.TRUE, getString(2131951775), 0);
        }
    }

    /**
     * Section 1 again, finishing in RamadanResultCallback code 0.
     */
    public final void reloadSectionTwo() {
        if (AppUtils2.isInternetConnected(this)) {
            new DataSyncTask(new RamadanResultCallback(this, 0), taskQueue, settingsStore, 1).execute();
        } else {
            secondProgressBar.setVisibility(View.GONE);
            Toasty.makeText(this, Boolean.TRUE, getString(2131951775), 0);
        }
    }

    /**
     * Section 2 again, finishing in RamadanLoadCallback code 3.
     */
    public final void reloadSectionThree() {
        if (AppUtils2.isInternetConnected(this)) {
            new DataSyncTask(new RamadanLoadCallback(this, 3), taskQueue, settingsStore, 2).execute();
        } else {
            thirdProgressBar.setVisibility(View.GONE);
            Toasty.makeText(this, Boolean.TRUE, getString(2131951775), 0);
        }
    }

    /**
     * An empty date_tv opens the purchase dialog with DateCheckCallback code 2 and returns false.
     * Any non-empty string returns true.
     */
    public final boolean hasTvDate() {
        if (Boolean.TRUE.equals(settingsStore.getDate("date_tv").isEmpty())) {
            DialogHelper.showPurchaseDialog(this, new DateCheckCallback(this, 2));
            return false;
        }
        return true;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        this.setRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        // Unlike OneUIActivity, there is no TV check here: one layout serves every device. It must
        // hold every id read below.
        setContentView(2131624019);
        AppUtils2.applyRtlLayout(this);
        AppUtils2.blockScreenshots(this);
        AppUtils2.hideSystemUi(this);

        findViewById(R.id.BG1).setBackgroundResource(AppUtils.getBackgroundResource(this));

        // Shown only right before the background work is handed off.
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

        seriesShimmer = (ShimmerFrameLayout) findViewById(R.id.seriesShimmerContainer);
        moviesShimmer = (ShimmerFrameLayout) findViewById(R.id.moviesShimmerContainer);
        tvShimmer = (ShimmerFrameLayout) findViewById(R.id.tvShimmerContainer);

        firstProgressBar = (ProgressBar) findViewById(R.id.firstProgressBar);
        secondProgressBar = (ProgressBar) findViewById(R.id.secondProgressBar);
        thirdProgressBar = (ProgressBar) findViewById(R.id.thirdProgressBar);

        // A new single-thread executor runs the DispatchRunnable off the UI thread. It is passed
        // the executor itself and a main-looper handler, and 27 distinguishes this call from
        // OneUIActivity's 26.
        Executor executor = Executors.newSingleThreadExecutor();
         android.os.Handler handler = new android.os.Handler(Looper.getMainLooper());
        progressDialog.show();
        executor.execute(new DispatchRunnable(this, handler, executor, 27));
    }

    @Override
    public final void onResume() {
        // refreshDates is cleared before the three updates, so only the first activity to resume
        // after it is set refreshes. Each section gets isEmpty() of its stored date as valid, and
        // showAll is TRUE.
        if (Boolean.TRUE.equals(AppConfig.refreshDates)) {
            AppConfig.refreshDates = Boolean.FALSE;
            updateDateSection(settingsStore.getDate("date_tv").isEmpty(), "date_tv", Boolean.TRUE);
            updateDateSection(settingsStore.getDate("date_movies").isEmpty(), "date_movies", Boolean.TRUE);
            updateDateSection(settingsStore.getDate("date_series").isEmpty(), "date_series", Boolean.TRUE);
        }
        // Cleared before recreate() so the new instance's onResume does not recreate in a loop.
        if (Boolean.TRUE.equals(AppConfig.needsRecreate)) {
            AppConfig.needsRecreate = Boolean.FALSE;
            recreate();
        }

        super.onResume();
    }

    @Override
    public final void onDestroy() {
        // Any exception from close, including a NullPointerException when database was never set,
        // is swallowed so super.onDestroy still runs.
        try {
            database.close();
        } catch (Exception ignored) {
        }
        super.onDestroy();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes only the back key's down action, opening the register prompt and returning true
        // so default back handling is skipped. Other keys fall through to super.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            DialogHelper.showRegisterPrompt(this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
