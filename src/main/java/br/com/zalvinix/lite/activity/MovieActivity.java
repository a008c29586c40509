/*
 * Shows a movie browser with a category list beside a paged grid. onCreate binds views, shows the
 * progress dialog and hands startup work to a DispatchRunnable on a single-thread executor, along
 * with a main-thread Handler. selectCategory resets the grid, cancels running loaders, works out
 * categoryId and categoryCode, and posts a task. loadMovies then starts a playlist or online
 * loader, depending on pageType. openItem opens a movie either in the player or on its details
 * screen.
 */
package br.com.zalvinix.lite.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.paging.PagingData;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.ChannelListAdapter;
import app.adapters.ContentAdapter;
import br.com.zalvinix.lite.R;
import br.com.zalvinix.lite.executor.CategoryPageTask;
import br.com.zalvinix.lite.executor.ListLoadTask;
import br.com.zalvinix.lite.progress.ProgressDialog;
import br.com.zalvinix.lite.utils.AppUtils;
import br.com.zalvinix.lite.utils.AppUtils2;
import app.database.StreamDatabase;
import app.iptv.IptvStore;
import model.CategoryItem;
import model.Movie;
import viewmodel.MovieViewModel;
import app.playback.DispatchRunnable;

import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class MovieActivity extends AppCompatActivity {

    public static final int NONE;

    static {
        NONE = 0;
    }

    public RecyclerView movieList, categoryList;

    public ContentAdapter gridAdapter;
    public ChannelListAdapter categoryAdapter;

    public ArrayList<CategoryItem> categories;
    public ArrayList<Movie> movies;

    public ProgressBar progressBar;
    public FrameLayout emptyContainer;

    public ProgressDialog progressDialog;
    public app.network.ApiRequestFactory requestManager;

    public StreamDatabase sourceHelper;
    public IptvStore connection;

    public ListLoadTask movieTask;
    public CategoryPageTask playlistTask;

    public MovieViewModel paginator;

    public String pageType = "online";

    public Boolean loading = false;

    /**
     * categoryCode starts at 4, the same code selectCategory gives id "04"; page is passed only to
     * the playlist loader.
     */
    public int page = 1, categoryCode = 4;

    public String categoryId = "0";

    public int selectedIndex = 1;

    public boolean finished = false;

    /**
     * Cleared at the start of every selectCategory call, even when the position turns out to be
     * out of range.
     */
    public boolean selectionPending = false;

    /**
     * A field initializer so that it is registered before the activity starts;
     * MovieActivityCallbacks handles the results.
     */
    public final ActivityResultLauncher<Intent> resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new MovieActivityCallbacks(this));

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        androidx.activity.EdgeToEdge.enable(this);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        setContentView(R.layout.activity_category);

        AppUtils2.applyRtlLayout(this);

        AppUtils2.blockScreenshots(this);

        AppUtils2.hideSystemUi(this);

        AppUtils2.applyRtlLayout(this);

        AppUtils2.blockScreenshots(this);

        AppUtils2.hideSystemUi(this);

        TextView title = findViewById(R.id.title);

        title.setText(getString(R.string.str_movies));

        View background = findViewById(R.id.mainLayout);

        background.setBackgroundResource(AppUtils.getBackgroundResource(this));

        View backView = findViewById(R.id.backButton);

        backView.setOnClickListener(new MovieClickListener(this, 0));

        if (AppUtils.isTvDevice(this)) {
            backView.setVisibility(View.GONE);
        }

        progressBar = findViewById(R.id.progressBar);

        emptyContainer = findViewById(R.id.emptyDataContainer);

        movieList = findViewById(R.id.channelList);

        categoryList = findViewById(R.id.categoryList);

        progressDialog = new ProgressDialog(this, Boolean.TRUE);

        movies = new ArrayList<>();

        categories = new ArrayList<>();

        // The dialog is shown before the runnable is queued. The runnable receives this executor,
        // the main-thread handler and kind 9.
        final Executor executor = Executors.newSingleThreadExecutor();

        final Handler handler = new Handler(Looper.getMainLooper());

        progressDialog.show();

        executor.execute(new DispatchRunnable(this, handler, executor, 9));
    }

    @Override
    public final void onResume() {
        super.onResume();

        // categoryAdapter can still be null on the first resume; once it is set, its counts are
        // reloaded every time the activity resumes.
        if (categoryAdapter != null) {
            categoryAdapter.loadCounts();
        }
    }

    public final void selectCategory(int position) {

        selectionPending = false;

        // Out-of-range positions return early and leave the selection and any running loader
        // untouched.
        if (position < 0 || position >= categories.size()) {
            return;
        }

        selectedIndex = position;
        if (pageType.equals("playlist")) {
            categoryId = categories.get(position).name;
        } else {
            categoryId = categories.get(position).id;
        }

        categoryAdapter.setSelected(position);

        // Each loader is shut down and also flagged cancelled before the grid is reset and a new
        // load is posted.
        if (playlistTask != null) {
            playlistTask.shutdownExecutor();
            playlistTask.cancelled = true;
            Log.e("logCancel", "ok");
        }

        if (movieTask != null) {
            movieTask.shutdownExecutor();
            movieTask.cancelled = true;
        }

        loading = true;

        if (!movies.isEmpty()) {
            movies.clear();
        }

        // The paging adapter keeps its own data, so clearing movies alone would not empty the
        // grid; empty PagingData is submitted on the activity lifecycle.
        if (gridAdapter != null) {
            gridAdapter.submitData(getLifecycle(), PagingData.empty());
        }

        // For example, id "04" gives categoryCode 4 and id "10" gives 0; playlist categories keep
        // the previous code.
        if (!pageType.equals("playlist")) {
            switch (categories.get(position).id) {

                case "01":
                    this.categoryCode = 1;
                    break;

                case "02":
                    this.categoryCode = 2;
                    break;

                case "03":
                    this.categoryCode = 3;
                    break;

                case "04":
                    this.categoryCode = 4;
                    break;

                default:
                    this.categoryCode = 0;
                    break;
            }
        }

        final Handler handler = new Handler(Looper.getMainLooper());

        final Runnable runnable = new MovieActivityTask(this, 1);

        handler.postDelayed(runnable, 0);
    }

    /**
     * The started loader is kept in a field so that selectCategory can shut it down. Playlist
     * loads pass page and categoryId; online loads pass categoryId, categoryCode and sourceHelper.
     */
    public final void loadMovies() {

        if (pageType.equals("playlist")) {
            playlistTask = new CategoryPageTask(page, categoryId, new MovieActivityCallback(this, 1), connection);

            playlistTask.execute();

        } else {

            movieTask = new ListLoadTask(categoryId, categoryCode, new MovieActivityMapCallback(this), connection, sourceHelper);

            movieTask.execute();
        }
    }

    /**
     * Playlist entries go straight to the player, with streamId sent as the video URL. Other
     * entries open the details screen with their id, name, icon and rating. index must be a valid
     * position in movies.
     */
    public final void openItem(int index) {

        Intent intent;

        if (pageType.equals("playlist")) {

            intent = new Intent(MovieActivity.this, ExoPlayerActivity.class);

            intent.putExtra("player_type", "single");

            intent.putExtra("video_name", movies.get(index).name);

            intent.putExtra("video_url", movies.get(index).streamId);

        } else {

            intent = new Intent(MovieActivity.this, DetailsMovieActivity.class);

            intent.putExtra("stream_id", movies.get(index).streamId);

            intent.putExtra("stream_name", movies.get(index).name);

            intent.putExtra("stream_icon", movies.get(index).streamIcon);

            intent.putExtra("stream_rating", movies.get(index).rating);
        }

        startActivity(intent);
    }

    /**
     * Static, so it takes the activity as a parameter. When movies is empty it clears the
     * container before inflating a fresh empty-state layout, so repeated calls don't stack copies.
     */
    public static void updateEmptyView(MovieActivity activity) {
        if (!activity.movies.isEmpty()) {
            activity.movieList.setVisibility(View.VISIBLE);
            activity.emptyContainer.setVisibility(View.GONE);
        } else {
            activity.movieList.setVisibility(View.GONE);
            activity.emptyContainer.setVisibility(View.VISIBLE);
            activity.emptyContainer.removeAllViews();
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            @SuppressLint("InflateParams")
            View view = inflater.inflate(R.layout.empty_view_state, null);
            activity.emptyContainer.addView(view);
        }
    }

    @Override
    public final void onDestroy() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.cancel();
        }
        super.onDestroy();
    }

    /**
     * Only ACTION_DOWN is handled: back finishes and home calls AppUtils.goHome; all other keys
     * fall through to the default handling.
     */
    @Override
    public final boolean onKeyDown(final int keyCode, KeyEvent event) {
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
