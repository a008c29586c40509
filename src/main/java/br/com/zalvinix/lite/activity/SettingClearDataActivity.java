/*
 * Builds a settings list of clearing options in a two-column grid, with the current cache size
 * added to the first entry's label. onCreate reads preferences, opens a StreamDatabase and
 * measures the app's internal and external cache directories with directorySize. It then calls
 * populateList, which fills items and attaches a MultiTypeAdapter2 whose callback is an
 * ActivityCallback built around this activity. clearAfterDelay shows the shared progress dialog
 * and schedules a DispatchRunnable on the main thread, and the database opened in onCreate is
 * closed in onDestroy.
 */
package br.com.zalvinix.lite.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.activity.EdgeToEdge;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.MultiTypeAdapter2;
import app.database.StreamDatabase;
import app.playback.DispatchRunnable;
import app.models.SettingItem;
import base.BaseActivity;
import prefs.AppPreferences;
import br.com.zalvinix.lite.R;
import br.com.zalvinix.lite.progress.ProgressDialog;
import br.com.zalvinix.lite.utils.AppUtils;
import br.com.zalvinix.lite.utils.AppUtils2;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

public class SettingClearDataActivity
   extends BaseActivity {

   // ── Fields ────────────────────────────────────────────────────────────────
   public static final int defaultValue = 0;
   /**
    * Human-readable total of both cache directories, set once in onCreate before populateList so
    * the first list item can include it; populateList never recomputes it.
    */
   public String            cacheSizeText;

   public AppPreferences    settings;
   public Boolean           liveCleared        = Boolean.FALSE;
   public RecyclerView      recyclerView;
   public ProgressDialog    progressDialog;
   public MultiTypeAdapter2 adapter;
   public ArrayList         items;
   public StreamDatabase    dataSource;
   /**
    * Holds the AppUtils.isTvDevice result; when TRUE the back button is hidden and the list takes
    * focus the first time its adapter is attached.
    */
   public Boolean           focusRequested;
   public Boolean           movieCleared       = Boolean.FALSE;
   public Boolean           seriesCleared      = Boolean.FALSE;
   public Boolean           movieSeekCleared   = Boolean.FALSE;
   public Boolean           episodeSeekCleared = Boolean.FALSE;

   // ── onCreate ──────────────────────────────────────────────────────────────
   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      EdgeToEdge.enable(this);
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
      setContentView(2131623996);
      AppUtils2.applyRtlLayout(this);
      AppUtils2.blockScreenshots(this);
      AppUtils2.hideSystemUi(this);
      // Apply themed background drawable
      findViewById(2131428424).setBackgroundResource(
              AppUtils.getBackgroundResource(this));

      focusRequested = AppUtils.isTvDevice(this);

      // Back button (hidden in TV mode)
      findViewById(R.id.btn_back).setOnClickListener(v ->
              finish());

      if (Boolean.TRUE.equals(focusRequested)) {
         findViewById(R.id.btn_back).setVisibility(View.GONE);
      }

      // Initialise data source
      settings   = new AppPreferences(this, 3);
      dataSource = new StreamDatabase(this);

      progressDialog = new ProgressDialog(this, true);
      items = new ArrayList();
      recyclerView = findViewById(R.id.recyclerview);

      GridLayoutManager grid = new GridLayoutManager(this, 2);
      grid.setSpanCount(2);
      recyclerView.setLayoutManager(grid);

      // Compute cache size
      try {
         // Adds the two byte totals before formatting, so 3,000,000 internal bytes plus 1,000,000
         // external bytes are formatted as one 4,000,000-byte value; a null external cache
         // directory contributes 0 because directorySize catches its own failure.
         cacheSizeText = AppUtils2.formatFileSize(
                 directorySize(getCacheDir())
                         + directorySize(getExternalCacheDir()));
      } catch (Exception e) {
         // Reached only when formatting or getting a directory throws, since directorySize catches
         // its exceptions itself.
         cacheSizeText = "0 MB";
      }

      // Runs last because it needs settings for the login type and cacheSizeText for the first
      // label.
      populateList();
   }

   // ── onDestroy ─────────────────────────────────────────────────────────────
   @Override
   public final void onDestroy() {
      try {
         // Closed before super.onDestroy(); a failure to close is swallowed so teardown always
         // continues.
         dataSource.close();
      } catch (Exception ignored) {
      }
      super.onDestroy();
   }

   // ── populateList ──────────────────────────────────────────────────────────
   public final void populateList() {
      // Clearing first lets populateList run again without duplicating entries, and keeps the
      // cache entry at index 0.
      if (!items.isEmpty()) items.clear();

      // Cache option with the current cache size always comes first
      items.add(new SettingItem(
              getResources().getString(2131951707) + " " + cacheSizeText,
              2131231162));

      // Extra options shown only for these source types
      if (settings.getLoginType().equals("one_ui") || settings.getLoginType().equals("stream")) {
         // These five entries share one icon resource and are added only for the "one_ui" and
         // "stream" login types, so the list holds either 1 or 6 items.
         items.add(new SettingItem(
                 getResources().getString(2131951708),
                 2131231257));
         items.add(new SettingItem(
                 getResources().getString(2131951710),
                 2131231257));
         items.add(new SettingItem(
                 getResources().getString(2131951713),
                 2131231257));
         items.add(new SettingItem(
                 getResources().getString(2131951712),
                 2131231257));
         items.add(new SettingItem(
                 getResources().getString(2131951711),
                 2131231257));
      }

      // The adapter is built once; later calls reuse it and only call notifyDataSetChanged after
      // items has been refilled.
      if (adapter == null) {
         adapter = new MultiTypeAdapter2(this.items,
                 new ActivityCallback(this, 11),
                 0);
         recyclerView.setAdapter(adapter);
         if (Boolean.TRUE.equals(focusRequested)) {
            recyclerView.requestFocus();
         }
      } else {
         adapter.notifyDataSetChanged();
      }
   }

   // Shows the progress dialog and runs the clearing step after a short delay
   public final void clearAfterDelay(String message, String nextStep) {
      // An empty message returns before the dialog is shown, so nothing is scheduled.
      if (message.isEmpty()) return;
      progressDialog.show();
      // The dialog is shown synchronously first, and postDelayed runs the runnable on the UI
      // thread no sooner than 500 ms later.
      new Handler(Looper.getMainLooper()).postDelayed(
              new DispatchRunnable(this, message, nextStep, 13),
              500L);
   }

   // Total size in bytes of all files below the given directory
   public static long directorySize(File dir) {
      // Recurses into subdirectories and sums file lengths: a folder with a 100-byte file and a
      // subfolder holding a 50-byte file gives 150.
      long total = 0;
      try {
         File[] children = dir.listFiles();
         // listFiles returns null for a non-directory or an I/O error; requireNonNull turns that
         // into an exception, caught below, so that directory counts as 0.
         Objects.requireNonNull(children);
         for (File child : children) {
            if (child != null && child.isDirectory()) {
               total += directorySize(child);
            } else if (child != null && child.isFile()) {
               total += child.length();
            }
         }
      } catch (Exception ignored) {}
      return total;
   }
}
