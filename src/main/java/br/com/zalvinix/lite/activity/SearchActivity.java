/*
 * Landscape search screen that reads a "page" extra to choose which kind of content to search,
 * then, when search() runs, starts a background task with the current text of the search field and
 * a callback tagged with a number. Results show in a six-column grid, and showLoading swaps that
 * grid for a freshly inflated loading view and back again. onCreate sets pageType, searchInput,
 * resultList and loadingContainer, so search() and showLoading depend on it having run first. The
 * back button, the search button and the field's editor action are wired to listener objects built
 * with this activity.
 */
package br.com.zalvinix.lite.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.zalvinix.lite.R;
import br.com.zalvinix.lite.executor.MediaLoadTask;
import br.com.zalvinix.lite.utils.AppUtils;
import br.com.zalvinix.lite.utils.AppUtils2;
import app.task.AppApiTask;

public class SearchActivity extends androidx.appcompat.app.AppCompatActivity {
    public static final int DEFAULT_FLAG = 0;

    public RecyclerView resultList;

    public EditText searchInput;
    public String pageType;
    public ProgressBar progressBar;
    public FrameLayout loadingContainer;

    /**
     * Switching on a String throws NullPointerException when pageType is null, which happens if
     * the "page" extra is missing. Any value not listed starts nothing. "Series" uses AppApiTask;
     * the other four use MediaLoadTask with TRUE only for the two playlist pages. "Live" and
     * "LivePlaylist" pass SearchResultCallback tagged 1, while "Movie" and "MoviePlaylist" pass
     * CallbackDispatcher tagged 2.
     */
    public final void search() {
        switch (pageType) {
            case "Series":
                new AppApiTask(this,
                        searchInput.getText().toString(),
                        new SearchResultCallback(this, 0))
                        .execute();
                break;
            case "Live":
                new MediaLoadTask(this,
                        Boolean.FALSE,
                        searchInput.getText().toString(),
                        new SearchResultCallback(this, 1))
                        .execute();
                break;
            case "Movie":
                new MediaLoadTask(this,
                        Boolean.FALSE,
                        searchInput.getText().toString(),
                        new CallbackDispatcher(2, this))
                        .execute();
                break;
            case "MoviePlaylist":
                new MediaLoadTask(this,
                        Boolean.TRUE,
                        searchInput.getText().toString(),
                        new CallbackDispatcher(2, this))
                        .execute();
                break;
            case "LivePlaylist":
                new MediaLoadTask(this,
                        Boolean.TRUE,
                        searchInput.getText().toString(),
                        new SearchResultCallback(this, 1))
                        .execute();
                break;
        }
    }

    /**
     * Only Boolean.FALSE shows the results grid; TRUE and also null take the else branch and show
     * the loading view, so showLoading(null) hides the results.
     */
    public final void showLoading(Boolean show) {
        if (Boolean.FALSE.equals(show)) {
            resultList.setVisibility(View.VISIBLE);
            loadingContainer.setVisibility(View.GONE);
        } else {
            resultList.setVisibility(View.GONE);
            loadingContainer.setVisibility(View.VISIBLE);
            // Clearing first keeps repeated calls with TRUE from stacking several loading views in
            // the container.
            loadingContainer.removeAllViews();
            LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.component_loading_view, null);
            // The inflated loading view has its appLogo child hidden, so only the rest of that
            // layout shows here.
            view.findViewById(R.id.appLogo).setVisibility(View.GONE);
            loadingContainer.addView(view);
        }
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        androidx.activity.EdgeToEdge.enable(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        setContentView(R.layout.activity_search);

        AppUtils2.applyRtlLayout(this);
        AppUtils2.blockScreenshots(this);
        AppUtils2.hideSystemUi(this);

        findViewById(R.id.tvFrame).setBackgroundResource(AppUtils.getBackgroundResource(this));
        findViewById(R.id.back_button).setOnClickListener(new SearchClickListener(this, 0));

        // On TV the on-screen back button is hidden, and onKeyDown still handles the back key.
        if (AppUtils.isTvDevice(this)) {
            findViewById(R.id.back_button).setVisibility(View.GONE);
        }

        // getStringExtra returns null when the extra is absent, and search() then fails on its
        // switch.
        pageType = getIntent().getStringExtra("page");

        progressBar = findViewById(R.id.appLoading);
        loadingContainer = findViewById(R.id.loadingContainer);

        findViewById(R.id.searchButton).setOnClickListener(new SearchClickListener(this, 1));

        resultList = findViewById(R.id.resultList);

        // The constructor's span count of 1 is replaced by 6 on the next line, so the grid has six
        // columns.
        GridLayoutManager glm = new GridLayoutManager(this, 1);
        glm.setSpanCount(6);
        resultList.setLayoutManager(glm);
        resultList.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());

        searchInput = findViewById(R.id.searchInput);
        searchInput.setOnEditorActionListener(new EditorActionListener(this, 7));

        // Focus goes to the text field on TV so that D-pad and remote input reach it at once.
        if (AppUtils.isTvDevice(this)) {
            searchInput.requestFocus();
        }
    }

    /**
     * Only ACTION_DOWN is handled: back finishes the activity, home calls AppUtils.goHome, and
     * both consume the event. Every other key and action goes to the superclass.
     */
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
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
