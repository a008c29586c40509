/*
 * Shows the programme guide for one channel in landscape. onCreate sets up two vertical lists and
 * starts LoadTask2. loadStreamData then appends a logo section for the channel at selectedIndex in
 * streams and, when online, starts a MediaLoadTask that requests that stream's guide data with the
 * stored username and password. addSection appends a listings section to the same sections list,
 * creates the SectionAdapter on the first call or notifies it on later ones, and scrolls to the
 * newest section. Sections only accumulate here and are never removed.
 */
package br.com.zalvinix.lite.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.activity.EdgeToEdge;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.ItemListAdapter2;
import app.adapters.SectionAdapter;
import br.com.zalvinix.lite.R;
import br.com.zalvinix.lite.executor.MediaLoadTask;
import br.com.zalvinix.lite.utils.AppUtils;
import br.com.zalvinix.lite.utils.AppUtils2;
import br.com.zalvinix.lite.utils.Toasty;
import app.ui.helpers.MultiDelegate;
import app.iptv.IptvStore;
import model.Channel;
import model.EpgEntry;
import model.SectionData;
import prefs.AppPreferences;

import java.util.ArrayList;

public class EPGOneActivity extends base.BaseActivity {

    public IptvStore listingsHelper;
    public AppPreferences prefs;
    /**
     * Overwritten in onCreate by the cat_id extra, which is null when the intent does not carry
     * it.
     */
    public String categoryId = "0";
    /**
     * Must hold an element at selectedIndex before loadStreamData runs, otherwise get throws
     * IndexOutOfBoundsException.
     */
    public ArrayList<Channel> streams;
    public ProgressBar progressBar;
    public RecyclerView epgRecycler;
    public final ArrayList<SectionData> sections = new ArrayList<>();
    public RecyclerView listingsRecycler;
    public int selectedIndex = 0;
    public ItemListAdapter2 listAdapter;
    /**
     * Null means no adapter has been attached yet. The first addSection call creates it, and later
     * calls only notify it.
     */
    public SectionAdapter sectionsAdapter = null;
    public static final int DEFAULT_MODE = 0;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        setContentView(R.layout.activity_epg_one);
        AppUtils2.applyRtlLayout(this);
        AppUtils2.blockScreenshots(this);
        AppUtils2.hideSystemUi(this);

        findViewById(R.id.background).setBackgroundResource(AppUtils.getBackgroundResource(this));

        findViewById(R.id.backIcon).setOnClickListener(new ActivityClickListener(this, 6));
        // On TV devices the icon is hidden, and the back key handled in onKeyDown closes the
        // screen instead.
        if (AppUtils.isTvDevice(this)) {
            findViewById(R.id.backIcon).setVisibility(View.GONE);
        }

        categoryId = getIntent().getStringExtra("cat_id");
        listingsHelper = new IptvStore(this, 5);
        prefs = new AppPreferences(this, 3);
        streams = new ArrayList<>();
        progressBar = findViewById(R.id.progressBar);

        epgRecycler = findViewById(R.id.epgRecycler);
        epgRecycler.setLayoutManager(new LinearLayoutManager(this));
        epgRecycler.setNestedScrollingEnabled(false);

        listingsRecycler = findViewById(R.id.listingsRecycler);
        listingsRecycler.setLayoutManager(new LinearLayoutManager(this));
        listingsRecycler.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());

        // Started only after both recyclers have layout managers.
        new LoadTask2(this).execute();

        LinearLayout button1 = findViewById(R.id.closeViewButton);

    }

    public void loadStreamData() {

        // The logo section is added first so that any listings section appended by addSection
        // comes after it.
        SectionData logoSection = new SectionData("logo");
        ArrayList<Channel> logoList = new ArrayList<>();
        logoList.add(streams.get(selectedIndex));
        logoSection.channels = logoList;
        sections.add(logoSection);

        int streamIndex = selectedIndex;

        // When offline, no request is made and only a toast is shown, but the logo section has
        // already been added to sections.
        if (AppUtils2.isInternetConnected(this)) {
            new MediaLoadTask(
                    this,
                    new MultiDelegate(25, this),
                    AppUtils.buildRequest("get_simple_data_table",
                            "stream_id",
                            streams.get(streamIndex).getStreamId(),
                            prefs.getUsername(),
                            prefs.getPassword())
            ).execute();
        } else {
            Toasty.makeText(this, true, getString(R.string.check_network), 0);
        }
    }

    public static void addSection(EPGOneActivity activity, ArrayList<EpgEntry> entries) {
        SectionData event = new SectionData("listings");

        // A null or empty result becomes a single placeholder row with a Base64-encoded title and
        // empty other fields, so the listings section is never empty.
        if (entries == null || entries.isEmpty()) {
            ArrayList<EpgEntry> emptyList = new ArrayList<>();
            String encoded = new String(Base64.encode("No Data Found".getBytes(),0));
            emptyList.add(new EpgEntry(encoded, "", "", ""));
            event.entries = emptyList;
        } else {
            event.entries = entries;
        }

        activity.sections.add(event);

        // Worked example: loadStreamData leaves one logo section, and addSection makes the size 2.
        // The first call builds the adapter over both sections. A second call makes the size 3 and
        // notifies an insertion at position 2.
        if (activity.sectionsAdapter == null) {
            activity.sectionsAdapter = new SectionAdapter(activity, activity.prefs.isUse24HourFormat(), activity.sections);
            activity.listingsRecycler.setAdapter(activity.sectionsAdapter);
        } else {
            activity.sectionsAdapter.notifyItemRangeInserted(activity.sections.size() - 1, 1);
        }

        // Always scrolls to the section just appended, which sits at size minus one.
        activity.listingsRecycler.scrollToPosition(activity.sections.size() - 1);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back and Home are consumed by returning true. Every other key, and any non-down action,
        // goes to the superclass.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                finish();
                return true;
            } else if (keyCode == KeyEvent.KEYCODE_HOME) {
                AppUtils.goHome(this);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

}
