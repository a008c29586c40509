/*
 * Lists series categories beside a grid of series. Picking a category resets the grid and
 * schedules a new load; picking a series opens DetailsSeriesActivity with its fields. onCreate
 * builds the screen, shows the dialog and hands a single-thread executor plus a main-thread
 * handler to DispatchRunnable kind 11. loadCategory sets listKey, listFilter and selectedPosition
 * and stops listLoadTask, then posts SeriesTask kind 1. onLoadFailed chooses between the grid and
 * an empty-state view depending on whether items holds anything.
 */
package br.com.zalvinix.lite.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.paging.PagingData;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.ChannelListAdapter;
import app.adapters.ContentAdapter;
import app.iptv.IptvStore;
import app.network.ApiRequestFactory;
import app.playback.DispatchRunnable;
import app.viewmodel.ContentViewModel;
import br.com.zalvinix.lite.R;
import br.com.zalvinix.lite.executor.ListLoadTask;
import br.com.zalvinix.lite.progress.ProgressDialog;
import br.com.zalvinix.lite.utils.AppUtils;
import br.com.zalvinix.lite.utils.AppUtils2;
import model.CategoryItem;
import model.Series;

import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Series category screen with a paged grid, like MovieActivity. Categories and the first page are
 * loaded off the main thread behind a progress dialog.
 */
public class SeriesActivity extends AppCompatActivity {

    public static final int INITIAL_INDEX = 0;

    public RecyclerView contentRecycler, listRecycler;

    public ContentAdapter contentAdapter;
    public ChannelListAdapter categoryAdapter;
    public ContentViewModel viewModel;

    public ArrayList<CategoryItem> categories;
    public ArrayList<Series> items;

    public ProgressBar progressBar;
    public FrameLayout emptyContainer;

    public ProgressDialog progressDialog;
    public ApiRequestFactory glideManager;

    public IptvStore iptvStore;

    public ListLoadTask listLoadTask;

    public Boolean lastPageReached = false;

    public int currentPage = 1, listFilter = 4, selectedPosition = 1;

    public String listKey = "0";

    public boolean focusRequested = false;

    public boolean dataSubmitted = false;

    /**
     * registerForActivityResult must run before the activity is started, which a field initializer
     * guarantees. Results go to SeriesCallbacks.
     */
    public final ActivityResultLauncher<Intent> filterLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new SeriesCallbacks(this));

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        androidx.activity.EdgeToEdge.enable(this);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        setContentView(R.layout.activity_series);

        AppUtils2.applyRtlLayout(this);

        AppUtils2.blockScreenshots(this);

        AppUtils2.hideSystemUi(this);

        findViewById(R.id.mainLayout).setBackgroundResource(AppUtils.getBackgroundResource(this));

        View backView = findViewById(R.id.backButton);

        backView.setOnClickListener(new SeriesClickListener(this, 0));

        // On TV devices the on-screen back button is hidden; the remote's Back key reaches
        // onKeyDown instead.
        if (AppUtils.isTvDevice(this)) {
            backView.setVisibility(View.GONE);
        }

        progressBar = findViewById(R.id.progressBar);

        emptyContainer = findViewById(R.id.emptyDataContainer);

        contentRecycler = findViewById(R.id.channelList);

        listRecycler = findViewById(R.id.categoryList);

        progressDialog = new ProgressDialog(this, Boolean.TRUE);

        items = new ArrayList<>();

        categories = new ArrayList<>();

        // The handler lets the runnable post back to the main thread while its work runs on the
        // executor's single thread.
        final Executor executor = Executors.newSingleThreadExecutor();

        final Handler handler = new Handler(Looper.getMainLooper());

        progressDialog.show();

        executor.execute(new DispatchRunnable(this, handler, executor, 11));
    }

    @Override
    public final void onResume() {
        super.onResume();

        // The adapter exists only after categories have loaded, so early resumes skip the count
        // refresh.
        if (categoryAdapter != null) {
            categoryAdapter.loadCounts();
        }
    }

    public final void loadCategory(int position) {

        // Reset even when the position is rejected below.
        dataSubmitted = false;

        // Out-of-range positions change nothing else, and neither does any position while
        // categories is empty.
        if (position < 0 || position >= categories.size()) {
            return;
        }

        selectedPosition = position;
        listKey = categories.get(position).id;

        categoryAdapter.setSelected(position);

        // The previous category's task has its executor shut down and its cancelled flag set
        // before the grid is cleared.
        if (listLoadTask != null) {
            listLoadTask.shutdownExecutor();
            listLoadTask.cancelled = true;
        }

        lastPageReached = true;

        if (!items.isEmpty()) {
            items.clear();
        }

        if (contentAdapter != null) {
            // Empty paging data clears what the grid shows before the new category's items arrive.
            contentAdapter.submitData(getLifecycle(), PagingData.empty());
        }

        // Ids "01" to "04" map to filters 1 to 4. Any other id, such as "17", gives 0.
        switch (categories.get(position).id) {
            case "01":
                listFilter = 1;
                break;
            case "02":
                listFilter = 2;
                break;
            case "03":
                listFilter = 3;
                break;
            case "04":
                listFilter = 4;
                break;
            default:
                listFilter = 0;
                break;
        }

        // Posted with no delay, so the load runs on a later turn of the main loop, after this
        // method has returned.
        new Handler(Looper.getMainLooper()).postDelayed(new SeriesTask(this, 1), 0);
    }

    public final void openItem(int index) {

        Intent intent = new Intent(SeriesActivity.this, DetailsSeriesActivity.class);

        // index must be a valid position in items. Four fields of that series go along as extras.
        intent.putExtra("series_id", items.get(index).seriesId);

        intent.putExtra("series_name", items.get(index).name);

        intent.putExtra("series_rating", items.get(index).rating);

        intent.putExtra("series_cover", items.get(index).cover);

        startActivity(intent);
    }

    public static void onLoadFailed(SeriesActivity activity) {
        if (!activity.items.isEmpty()) {
            activity.contentRecycler.setVisibility(View.VISIBLE);
            activity.emptyContainer.setVisibility(View.GONE);
        } else {
            activity.contentRecycler.setVisibility(View.GONE);
            activity.emptyContainer.setVisibility(View.VISIBLE);
            // Clearing first keeps repeated failures from stacking several empty views in the
            // container.
            activity.emptyContainer.removeAllViews();
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            @SuppressLint("InflateParams")
            View view = inflater.inflate(R.layout.empty_view_state, null);
            activity.emptyContainer.addView(view);
        }
    }

    @Override
    public final void onDestroy() {
        // Cancelled before super.onDestroy so the dialog's window is not left attached to a
        // finished activity.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.cancel();
        }
        super.onDestroy();
    }

    @Override
    public final boolean onKeyDown(final int keyCode, KeyEvent event) {
        // Only key-down events are handled here. Back closes the screen, Home goes through
        // AppUtils.goHome, and every other key gets the default handling.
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
