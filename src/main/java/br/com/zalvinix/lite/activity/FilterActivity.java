/*
 * Shows a category list beside a stream list for filtering streams, plus a panel of at most five
 * listings built from EpgEntry rows. onCreate wires the views, queues the delayed task and calls
 * loadData. loadData starts a CategoryLoadTask when the source type is "playlist" and a
 * StreamLoader otherwise, and keeps it in listTask or detailTask. selectCategory cancels both
 * tasks, empties the stream list and posts a reload, while refreshStreams either builds the stream
 * adapter or reports one appended item. The lists and the loading and firstLoad flags are shared
 * with the helper callbacks and tasks given this activity.
 */
package br.com.zalvinix.lite.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.ChannelListAdapter;
import app.adapters.ItemListAdapter2;
import app.adapters.SectionAdapter;
import model.CategoryItem;
import model.Channel;
import model.EpgEntry;
import model.SectionData;
import prefs.AppPreferences;
import receiver.AppBroadcastReceiver;

import br.com.zalvinix.lite.R;
import br.com.zalvinix.lite.executor.CategoryLoadTask;
import br.com.zalvinix.lite.executor.MediaLoadTask;
import br.com.zalvinix.lite.executor.StreamLoader;
import app.dialog.DialogHelper;
import br.com.zalvinix.lite.utils.AppUtils;
import br.com.zalvinix.lite.utils.AppUtils2;
import br.com.zalvinix.lite.utils.Toasty;

import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.ArrayList;
import java.util.HashMap;

public class FilterActivity extends base.BaseActivity {
    public static final int INITIAL_INDEX;
    public FrameLayout contentFrame;
    public ChannelListAdapter categoryAdapter;
    public AppPreferences settings;
    public ArrayList streams;
    public TextView statusText;
    public TextView infoText;
    public RecyclerView topRecyclerView;
    public ArrayList categories;
    public RecyclerView streamRecyclerView;
    public ItemListAdapter2 streamAdapter;
    public ProgressBar loadingBar;
    public PlayerView playerView;
    /**
     * Main-thread handler that holds delayedRunnable; onDestroy removes the runnable from this
     * handler.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Task 0, posted once in onCreate.
     */
    public final FilterActivityTask delayedRunnable = new FilterActivityTask(this, 0);
    public AppBroadcastReceiver closeReceiver;
    /**
     * Holds a category id for online sources or a category name for playlists, as set in
     * selectCategory; onCreate replaces the initial "0" with the cat_id extra.
     */
    public String categoryId = "0";
    public String sourceType;
    public final int noSelection;
    /**
     * Index into categories; starts at 1 rather than 0, so playCurrent before any selection reads
     * the second category.
     */
    public int selectedIndex;
    public int playlistId;
    public Boolean loading;
    public CategoryLoadTask listTask;
    public StreamLoader detailTask;
    /**
     * Type derived from the category id in selectCategory and passed to StreamLoader; 0 means the
     * id had no mapping.
     */
    public int categoryType;
    /**
     * Holds exactly one SectionData after showListings runs.
     */
    public final ArrayList listings;
    public Boolean firstLoad;

    static {
        INITIAL_INDEX = 0;
        new CookieManager().setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
    }

    /**
     * loading and firstLoad start as FALSE, which makes the first refreshStreams build the
     * adapter; sourceType starts as "online".
     */
    public FilterActivity() {
        this.listings = new ArrayList();
        this.noSelection = -1;
        this.selectedIndex = 1;
        this.sourceType = "online";
        this.playlistId = 1;
        Boolean initialState = this.loading = Boolean.FALSE;
        this.categoryType = 0;
        this.firstLoad = initialState;
    }

    public final void refreshStreams() {
        // When firstLoad is FALSE the adapter, layout manager and home button are set up;
        // otherwise the list is taken to have grown by exactly one item at its end.
        if (Boolean.FALSE.equals(this.firstLoad)) {
            this.streamAdapter = new ItemListAdapter2(this, this.streams, new FilterSelectionCallbacks(this), new FilterSelectionCallbacks(this));
            this.streamRecyclerView.setLayoutManager(new LinearLayoutManager(this, 1, false));
            this.streamRecyclerView.setAdapter(this.streamAdapter);
            // Posted so task 1 runs after the adapter is attached and the list has laid out.
            this.streamRecyclerView.post(new FilterActivityTask(this, 1));
            findViewById(R.id.btn_home).setOnClickListener(new FilterClickListener(this, 1));
        } else {
            Log.e("RecyclerScrollSize", "" + this.streams.size());
            // Example: after a fifth stream is appended, the size is 5 and position 4 is reported
            // as one inserted row.
            this.streamAdapter.notifyItemRangeInserted(this.streams.size() - 1, 1);
        }
        EditText editText = (EditText) findViewById(R.id.edtSearch);
        editText.setOnEditorActionListener(new FilterEditorActionListener(this, 1));
        editText.addTextChangedListener(new FilterTextWatcher(this, 1));
        editText.setOnTouchListener(new FocusOnTouchListener(editText));
    }

    public final void loadStreamDetails(int filterIndex) {
        // Without a connection only a toast is shown and no request is made.
        if (!AppUtils2.isInternetConnected(this)) {
            Toasty.makeText(this, Boolean.TRUE, getString(R.string.txt_check_internet_connection), 0);
            return;
        }
        // filterIndex must be a valid index into streams; the request carries that stream's id and
        // the saved username and password, and FilterLoadCallbacks variant 2 receives the result.
        new MediaLoadTask(this, new FilterLoadCallbacks(this, 2), AppUtils.buildRequest("get_simple_data_table", "stream_id", ((Channel) this.streams.get(filterIndex)).getStreamId(), this.settings.getUsername(), this.settings.getPassword())).execute();
    }

    public final void playCurrent() {
        // A locked category, judged by name, goes through a list picker first; otherwise
        // FilterTask 2 is posted to run after the current main-thread message.
        if (AppUtils.isLocked(((CategoryItem) this.categories.get(this.selectedIndex)).name)) {
            DialogHelper.showListPicker(this, this.selectedIndex, new FilterSelectionCallbacks(this));
        } else {
            new Handler(Looper.getMainLooper()).postDelayed(new FilterTask(this, 2), 0L);
        }
    }

    public final void loadData() {
        // The running task is kept so selectCategory can cancel it before another load starts.
        if (this.sourceType.equals("playlist")) {
            CategoryLoadTask listLoadTask = new CategoryLoadTask(this.playlistId, new FilterLoadCallbacks(this, 0), this, this.categoryId);
            this.listTask = listLoadTask;
            listLoadTask.execute();
            return;
        }
        StreamLoader streamDetailTask = new StreamLoader(this.categoryType, new FilterLoadCallback(this, 1), this, this.categoryId);
        this.detailTask = streamDetailTask;
        streamDetailTask.execute();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        androidx.activity.EdgeToEdge.enable(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE); // Landscape Orientation

        setContentView(R.layout.activity_filter);
        // The close-PiP broadcast is sent every time this screen is created.
        sendBroadcast(new Intent("br.com.zalvinix.lite.ACTION_CLOSE_PIP"));
        AppUtils2.applyRtlLayout(this);
        AppUtils2.blockScreenshots(this);
        AppUtils2.hideSystemUi(this);
        findViewById(R.id.btn_back).setOnClickListener(new FilterClickListener(this, 0));
        if (AppUtils.isTvDevice(this)) {
            // On TV devices the back button is hidden (8 is View.GONE), and the remote's back key
            // is handled in onKeyDown instead.
            findViewById(R.id.btn_back).setVisibility(8);
        }

        findViewById(R.id.openPlayBtn).setVisibility(View.GONE);
        // A missing extra leaves categoryId null for the first load.
        this.categoryId = getIntent().getStringExtra("cat_id");
        this.contentFrame = findViewById(R.id.fl_activity_root);
        new HashMap();
        getApplicationContext().getSharedPreferences("androidx.multidex_js_helper", 0).edit();
        this.settings = new AppPreferences(this, 3);
        this.streams = new ArrayList();

        this.statusText = findViewById(R.id.txt_quote_text_1);
        this.infoText = findViewById(R.id.txt_quote_text_2);
        this.topRecyclerView = findViewById(R.id.rcv_filter_category);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, 1, false);
        this.topRecyclerView.setLayoutManager(linearLayoutManager);
        this.topRecyclerView.setItemAnimator(new DefaultItemAnimator());
        this.categories = new ArrayList();
        // Queued runnables run only after onCreate returns, so task 0 runs after loadData below
        // has started.
        this.handler.post(this.delayedRunnable);
        this.loadingBar = (ProgressBar) findViewById(R.id.pb_quote);
        this.streamRecyclerView = (RecyclerView) findViewById(R.id.rcv_quote);
        this.streamRecyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this, 1, false);
        this.streamRecyclerView.setLayoutManager(linearLayoutManager2);

        streamRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // sourceType still holds its constructor value "online" here, so this first load always
        // uses StreamLoader.
        loadData();

        LinearLayout linearLayout = findViewById(R.id.ll_detail);
        this.closeReceiver = new AppBroadcastReceiver(5, this);
        this.sourceType = "online";
        // Registered here and unregistered in onDestroy; it listens for the FECHAR_ACTIVITY
        // action.
        registerReceiver(this.closeReceiver, new IntentFilter("FECHAR_ACTIVITY"));
        new Handler(Looper.getMainLooper()).postDelayed(new FilterTask(this, 0), 0);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Removes task 0 if it is still pending.
        this.handler.removeCallbacks(this.delayedRunnable);
        unregisterReceiver(this.closeReceiver);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // onPause and onStop each post their own task with a 500 ms delay, so those tasks run
        // after the lifecycle call has returned.
        new Handler(Looper.getMainLooper()).postDelayed(new FilterActivityTask(this, 3), 500);
    }

    @Override
    public final void onRestart() {
        super.onRestart();
    }

    @Override
    public final void onResume() {
        super.onResume();
        PlayerView playerView = findViewById(R.id.pv_quote);
        this.playerView = playerView;
        // The player view is looked up again on each resume and left without a player.
        playerView.setPlayer(null);
    }

    @Override
    public final void onStop() {
        super.onStop();
        new Handler(Looper.getMainLooper()).postDelayed(new FilterActivityTask(this, 2), 500);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // 0 is KEYCODE_UNKNOWN, 3 is KEYCODE_HOME and 4 is KEYCODE_BACK; back finishes the screen,
        // home goes to the home screen, and every key still reaches the superclass.
        if (keyCode != 0) {
            if (keyCode != 3) {
                if (keyCode == 4) {
                    finish();
                }
            } else {
                AppUtils.goHome(this);
            }
            return super.onKeyDown(keyCode, keyEvent);
        }
        return super.onKeyDown(keyCode, keyEvent);
    }

    public final void selectCategory(int filterIndex) {
        // Indexes out of range, including the noSelection value -1, are ignored.
        if (filterIndex >= 0 && filterIndex < this.categories.size()) {
            this.selectedIndex = filterIndex;
            // Playlists are addressed by category name, online sources by category id.
            if (this.sourceType.equals("playlist")) {
                this.categoryId = ((CategoryItem) this.categories.get(filterIndex)).name;
            } else {
                this.categoryId = ((CategoryItem) this.categories.get(filterIndex)).id;
            }
            this.categoryAdapter.setSelected(filterIndex);

            // Both pending loads are cancelled before the shared stream list is cleared below.
            CategoryLoadTask listLoadTask = this.listTask;
            if (listLoadTask != null) {
                listLoadTask.cancel();
            }

            StreamLoader streamDetailTask = this.detailTask;
            if (streamDetailTask != null) {
                streamDetailTask.cancel();
            }

            this.loading = Boolean.TRUE;
            if (!this.streams.isEmpty()) {
                this.streams.clear();
            }

            ItemListAdapter2 itemListAdapter2 = this.streamAdapter;
            if (itemListAdapter2 != null) {
                itemListAdapter2.notifyDataSetChanged();
            }

            char c = 0;
            // Ids "01" to "04" map to types 1 to 4 and every other id maps to 0, so id "03" gives
            // categoryType 3; playlist sources keep the previous type.
            if (!this.sourceType.equals("playlist")) {
                String str = ((CategoryItem) this.categories.get(filterIndex)).id;

                switch (str) {
                    case "01":
                        c = 1;
                        break;

                    case "02":
                        c = 2;
                        break;

                    case "03":
                        c = 3;
                        break;

                    case "04":
                        c = 4;
                        break;

                    default:
                        break;
                }
                this.categoryType = c;
            }
            // FilterTask 1 runs on the main thread after this method returns, with the new
            // categoryId and categoryType already in place.
            new Handler(Looper.getMainLooper()).postDelayed(new FilterTask(this, 1), 0);
        }
    }

    public static void showListings(FilterActivity activity, ArrayList arrayList) {
        SectionData sectionData = new SectionData("listings");
        // Null or empty input shows one placeholder entry and the no-data texts instead of an
        // empty panel.
        if (arrayList == null || arrayList.isEmpty()) {
            ArrayList arrayList2 = new ArrayList();

            // The placeholder title is stored Base64-encoded; flag 0 is Base64.DEFAULT, which also
            // appends a line break.
            byte[] stringToByteArray = Base64.encode("Nenhum dado encontrado".getBytes(), 0);

            String byteArrayToString = new String(stringToByteArray);
            arrayList2.add(new EpgEntry(byteArrayToString, "", "", ""));
            sectionData.entries = arrayList2;
            activity.statusText.setText(R.string.txt_no_data_found);
            activity.infoText.setText("-");
        } else {
            // Keep at most the first five listings.
            if (arrayList.size() > 5) {
                // Trims the caller's list in place, so a list of eight entries keeps indexes 0 to
                // 4 and the caller also sees the shorter list.
                arrayList.subList(5, arrayList.size()).clear();
            }
            sectionData.entries = arrayList;
        }
        // The panel is rebuilt on every call with listings holding a single section, so the scroll
        // below always targets position 0.
        activity.listings.clear();
        activity.listings.add(sectionData);
        RecyclerView recyclerView = activity.findViewById(R.id.rv_sections);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, 1, false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        Boolean driveSetting = activity.settings.isUse24HourFormat();
        recyclerView.setAdapter(new SectionAdapter(activity, driveSetting, activity.listings));
        recyclerView.scrollToPosition(activity.listings.size() - 1);
    }
}
