/*
 * Lists downloaded content in a six-column grid and shows device storage figures. The constructor
 * registers a permission launcher whose result goes to an ActivityCallback. onCreate picks the
 * media permission for the running SDK level, requests it if it is not yet granted, and starts a
 * LoadTask only when it already is. updateStorageInfo reads StatFs for external storage and writes
 * the GB labels and a percentage, either directly to the progress bar or through a delayed
 * ProgressUpdater. updateEmptyState refreshes the storage figures and switches between the grid
 * and a placeholder view depending on contentList.
 */
package br.com.zalvinix.lite.activity;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.StatFs;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseActivity;
import app.database.StreamDatabase;
import permissions.PermissionUtils;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.activity.result.ActivityResultLauncher;
import updaters.ProgressUpdater;

import br.com.zalvinix.lite.R;
import br.com.zalvinix.lite.progress.ProgressDialog;
import br.com.zalvinix.lite.utils.AppUtils;
import br.com.zalvinix.lite.utils.AppUtils2;

import java.util.ArrayList;

public class DownloadActivity extends BaseActivity {

    public StreamDatabase database;
    public TextView storageLabel, storageTotal;
    public ProgressBar storageProgress;
    public RecyclerView contentGrid;
    public ArrayList contentList;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public ProgressDialog progressDialog;
    public int progressValue;
    public FrameLayout contentContainer;

    /**
     * The launcher is final and is assigned in the constructor, so it is registered before
     * onCreate, as activity result registration requires.
     */
    public final ActivityResultLauncher permissionLauncher;
    public static final int NO_REQUEST = 0;

    public DownloadActivity() {
        androidx.activity.result.contract.ActivityResultContracts.RequestPermission d = new androidx.activity.result.contract.ActivityResultContracts.RequestPermission();
        progressValue = NO_REQUEST;
        ActivityCallback callback = new ActivityCallback(this, 2);
        permissionLauncher = registerForResult(d, callback);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        androidx.activity.EdgeToEdge.enable(this);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        setContentView(R.layout.activity_downloads);

        AppUtils2.applyRtlLayout(this);
        AppUtils2.blockScreenshots(this);
        AppUtils2.hideSystemUi(this);

        // The backdrop resource comes from AppUtils, matching the background used by the other
        // screens.
        findViewById(R.id.backDrop).setBackgroundResource(AppUtils.getBackgroundResource(this));
        findViewById(R.id.menuButton).setOnClickListener(new ActivityClickListener(this, 5));
        // On TV devices the menu button is hidden, though its listener stays attached.
        if (AppUtils.isTvDevice(this)) {
            findViewById(R.id.menuButton).setVisibility(View.GONE);
        }
        progressDialog = new ProgressDialog(this, true);
        database = new StreamDatabase(this);
        contentList = new ArrayList();
        storageProgress = findViewById(R.id.storageProgressBar);
        storageProgress.setMax(100);
        storageLabel = findViewById(R.id.storageLabel);
        storageTotal = findViewById(R.id.storageTotal);
        contentContainer = findViewById(R.id.contentContainer);
        contentGrid = findViewById(R.id.contentGrid);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 6);
        gridLayoutManager.setSpanCount(6);
        contentGrid.setLayoutManager(gridLayoutManager);
        contentGrid.setItemAnimator(new DefaultItemAnimator());

        // Example: SDK 34 asks for READ_MEDIA_VIDEO, SDK 30 for READ_EXTERNAL_STORAGE and SDK 28
        // for WRITE_EXTERNAL_STORAGE.
        String permission;
        if (Build.VERSION.SDK_INT >= 33) {
            permission = "android.permission.READ_MEDIA_VIDEO";
        } else if (Build.VERSION.SDK_INT >= 29) {
            permission = "android.permission.READ_EXTERNAL_STORAGE";
        } else {
            permission = "android.permission.WRITE_EXTERNAL_STORAGE";
        }

        // A result of 0 is PackageManager.PERMISSION_GRANTED.
        Boolean shouldLoad = PermissionUtils.checkPermission(this, permission) == 0;

        // When the permission is missing, only the request is launched here and no load task runs;
        // loading after a grant depends on the launcher's callback.
        if (!shouldLoad) {
            permissionLauncher.launch(permission);
        }

        if (Boolean.TRUE.equals(shouldLoad)) {
            LoadTask loadTask = new LoadTask(this, 4);
            loadTask.execute();
        }
    }

    /**
     * A TRUE argument writes the bar directly. FALSE resets progressValue and posts a
     * ProgressUpdater 10 ms later with the percentage, so the bar is driven from that runnable
     * instead. Any failure, including a division by zero when the total is 0 bytes, hides the
     * storage section.
     */
    public final void updateStorageInfo(Boolean useProgressBar) {
        try {
            StatFs stats = new StatFs(Environment.getExternalStorageDirectory().getPath());
            long freeSpace = stats.getAvailableBytes();
            long totalSpace = stats.getTotalBytes();
            // Despite its name, this is the available share of the total, rounded down by integer
            // division. Example: 30 GiB free of 120 GiB gives 25.
            int usedSpacePercent = (int) ((freeSpace * 100L) / totalSpace);
            // The two branches use different values: the delayed updater receives the available
            // percentage (25 in the example), while the direct path sets 100 minus it (75).
            if (Boolean.FALSE.equals(useProgressBar)) {
                progressValue = NO_REQUEST;
                int finalUsedSpace = usedSpacePercent;
                Runnable updater = new ProgressUpdater(this, finalUsedSpace, 3);
                mainHandler.postDelayed(updater, 10L);
            } else {
                int freePercent = 100 - usedSpacePercent;
                storageProgress.setProgress(freePercent);
            }

            // 1.073741824E9 is 1024³, so the figures are binary gigabytes; 32212254720 free bytes
            // show as 30.00.
            double freeGb = (double) freeSpace / 1.073741824E9D;
            double totalGb = (double) totalSpace / 1.073741824E9D;

            // String.format uses the default locale, so the decimal separator may show as a comma.
            storageLabel.setText(String.format("%.2f GB", freeGb).concat(" Armazenamento disponível"));
            storageTotal.setText(String.format("%.2f GB", totalGb).concat(" total . Armazenamento interno"));
            findViewById(R.id.storageUsedContainer).setVisibility(View.VISIBLE);
        } catch (Exception e) {
            findViewById(R.id.storageUsedContainer).setVisibility(View.GONE);
        }
    }

    @Override
    public final void onDestroy() {
        // Cancelling a dialog that is still showing keeps its window from outliving the activity.
        // Errors from closing the database are swallowed so super.onDestroy still runs.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.cancel();
        }
        try {
            database.close();
        } catch (Exception e) {
        }

        super.onDestroy();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                finish();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Called to refresh the screen. It always re-reads storage first through the delayed-animation
     * path.
     */
    public final void updateEmptyState() {
        updateStorageInfo(Boolean.FALSE);

        if (!contentList.isEmpty()) {
            contentGrid.setVisibility(View.VISIBLE);
            contentContainer.setVisibility(View.GONE);
        } else {
            contentGrid.setVisibility(View.GONE);
            contentContainer.setVisibility(View.VISIBLE);
            // Old children are removed first, so repeated calls with an empty list leave a single
            // placeholder rather than stacking copies.
            contentContainer.removeAllViews();
            LayoutInflater inflater =
                    (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            // A category_item row with its image area hidden serves as the empty-state view. It is
            // inflated with no parent, so the container's addView supplies its layout parameters.
            View emptyView = inflater.inflate(R.layout.category_item, null);
            emptyView.findViewById(R.id.imageContainer).setVisibility(View.GONE);
            contentContainer.addView(emptyView);
        }
    }
}
