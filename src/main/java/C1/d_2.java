/*
 * Finishes setting up the MovieUi home screen once its dependencies are ready. It copies them into
 * the activity's fields first, because every listener and request created afterwards reads them
 * from there. It then hides the optional tiles, wires the tiles, fills the date flags, the network
 * logo and the date label, and starts the online requests. Next it schedules the poster rotation,
 * adds back handling and sets TV focus. It ends by syncing when the last-sync stamp is missing or
 * expired, then closes the loading dialog.
 */
package C1;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.database.StreamDatabase;
import app.iptv.IptvStore;
import app.ui.callbacks.MovieUiClickListener;
import app.ui.callbacks.MovieUiLongClickListener;
import app.ui.callbacks.MovieUiRotationTask;
import app.ui.callbacks.SyncCallback;
import app.util.DateFlagReader;

import br.com.zalvinix.lite.R;
import br.com.zalvinix.lite.activity.BackPressCallback;
import br.com.zalvinix.lite.activity.LoadDataTask;
import br.com.zalvinix.lite.activity.ui.MovieUiActivity;
import br.com.zalvinix.lite.executor.TaskExecutor;
import br.com.zalvinix.lite.utils.AppUtils;
import br.com.zalvinix.lite.utils.AppUtils2;

import app.network.ApiRequestFactory;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import prefs.AppPreferences;

/**
 * MovieUi theme home setup, posted to the main thread by DispatchRunnable case 25. Like the
 * setups of the other themes it stores the dependencies, wires the tiles, starts the account and
 * poster requests and decides whether to sync.
 */
public final class d_2 implements Runnable {
    public final MovieUiActivity activity;
    public final AppPreferences preferences;
    public final StreamDatabase dataSource;
    public final IptvStore requestClient;
    public final ApiRequestFactory imageRequests;

    public d_2(MovieUiActivity activity, AppPreferences preferences, StreamDatabase dataSource, IptvStore requestClient, ApiRequestFactory imageRequests) {
        this.activity = activity;
        this.preferences = preferences;
        this.dataSource = dataSource;
        this.requestClient = requestClient;
        this.imageRequests = imageRequests;
    }

    @Override
    public final void run() {
        MovieUiActivity activity = this.activity;
        // These assignments must come first: the checks below read activity.preferences, and the
        // sync step reads activity.requestClient.
        activity.preferences = preferences;
        activity.dataSource = dataSource;
        activity.requestClient = requestClient;
        activity.imageRequests = imageRequests;

        // When downloads are disabled, the ovpn tile is hidden; it still gets its click listener
        // below.
        if (!activity.preferences.isDownloadEnabled()) {
            activity.findViewById(R.id.ovpnlayout).setVisibility(View.GONE);
        }
        // Boolean.FALSE.equals keeps the tile visible when the flag is null, so only an explicit
        // false hides it.
        if (Boolean.FALSE.equals(activity.preferences.isStokedEnabled())) {
            activity.findViewById(R.id.stokedlayout).setVisibility(View.GONE);
        }
        // The integer tells the shared listener class which tile was pressed; it does not follow
        // the layout names, so vodLayout0 gets 4 and vodLayout4 gets 5.
        activity.findViewById(R.id.cardContainer).setOnClickListener(new MovieUiClickListener(activity, 0));
        activity.findViewById(R.id.vodLayout1).setOnClickListener(new MovieUiClickListener(activity, 1));
        activity.findViewById(R.id.vodLayout2).setOnClickListener(new MovieUiClickListener(activity, 2));
        activity.findViewById(R.id.vodLayout3).setOnClickListener(new MovieUiClickListener(activity, 3));
        activity.findViewById(R.id.vodLayout0).setOnClickListener(new MovieUiClickListener(activity, 4));
        activity.findViewById(R.id.vodLayout4).setOnClickListener(new MovieUiClickListener(activity, 5));
        activity.findViewById(R.id.clientlayout).setOnClickListener(new MovieUiClickListener(activity, 6));
        activity.findViewById(R.id.streamlayout).setOnClickListener(new MovieUiClickListener(activity, 7));
        activity.findViewById(R.id.stokedlayout).setOnClickListener(new MovieUiClickListener(activity, 8));
        activity.findViewById(R.id.ovpnlayout).setOnClickListener(new MovieUiClickListener(activity, 9));
        activity.findViewById(R.id.xstreamlayout).setOnClickListener(new MovieUiClickListener(activity, 10));
        activity.findViewById(R.id.xtreamlayout).setOnClickListener(new MovieUiClickListener(activity, 11));
        // Only the first three vod tiles react to long presses, with their own 0–2 numbering.
        activity.findViewById(R.id.vodLayout1).setOnLongClickListener(new MovieUiLongClickListener(activity, 0));
        activity.findViewById(R.id.vodLayout2).setOnLongClickListener(new MovieUiLongClickListener(activity, 1));
        activity.findViewById(R.id.vodLayout3).setOnLongClickListener(new MovieUiLongClickListener(activity, 2));

        // The first argument is the flag for each section; for movies and series it is true when
        // no date is stored under that key.
        activity.updateDateLabels(DateFlagReader.read(activity.preferences, "date_tv"), "date_tv", Boolean.TRUE);
        activity.updateDateLabels(activity.preferences.getDate("date_movies").isEmpty(), "date_movies", Boolean.TRUE);
        activity.updateDateLabels(activity.preferences.getDate("date_series").isEmpty(), "date_series", Boolean.TRUE);

        ImageView pLogo = (ImageView) activity.findViewById(R.id.profileMain);
        // The checks run in order: offline first, then cellular, wifi and ethernet. A connection
        // matching none of them leaves the layout's own image.
        if (!AppUtils2.isInternetConnected(activity)) {
            pLogo.setImageResource(R.drawable.m_vstrem);
        } else if (AppUtils2.isCellularConnected(activity)) {
            pLogo.setImageResource(R.drawable.ic_launcher);
        } else if (AppUtils2.isWifiConnected(activity)) {
            pLogo.setImageResource(R.drawable.vstreamliteb);
        } else if (AppUtils2.isEthernetConnected(activity)) {
            pLogo.setImageResource(R.drawable.vstrim);
        }
        TextView date = (TextView) activity.findViewById(R.id.fulldateTextView);
        try {
            // Uses the default locale, so day and month names follow the device language; any
            // formatting failure is swallowed and the label keeps its layout text.
            date.setText(new SimpleDateFormat("EEE, d MMM yyyy").format(Calendar.getInstance().getTime()));
        } catch (Exception e) {
        }

        // The account request and the poster list for the rotating carousel are online-only.
        if (AppUtils2.isInternetConnected(activity)) {
            // The two SyncCallback kinds (3 for the account reply, 2 for the poster list) tell the
            // shared callback which result it receives.
            new TaskExecutor(new SyncCallback(activity, 3), activity.preferences.getServerUrl(""),
                    AppUtils.buildCredentials(activity.preferences.getUsername(), activity.preferences.getPassword())).execute();
            new LoadDataTask(new SyncCallback(activity, 2), activity.imageRequests.createRequest(
                    "get_poster", "movie_ui", "", "", ""
            )).execute();
        }

        // Starts the carousel rotation 600 ms later on the main thread, giving the poster request
        // time to begin.
        new Handler(Looper.getMainLooper()).postDelayed(new MovieUiRotationTask(activity, 1), 600);

        // Registering with the activity as lifecycle owner removes the callback automatically when
        // the activity is destroyed.
        activity.getOnBackPressedDispatcher().addCallback(activity, new BackPressCallback(activity, 22));

        // On TV devices, the first vod tile takes focus so D-pad navigation starts there.
        if (AppUtils.isTvDevice(activity)) {
            activity.findViewById(R.id.vodLayout1).requestFocus();
        }

        // sync when nothing was recorded yet or the recorded time has expired
        boolean shouldSync = true;
        // On first run, the stamp is written here, but shouldSync stays true, so the first launch
        // always syncs.
        if (activity.requestClient.getLastSync().isEmpty()) {
            activity.requestClient.updateLastSync();
        } else {
            // Boolean.TRUE.equals treats a null result as not expired, so no sync happens in that
            // case.
            shouldSync = Boolean.TRUE.equals(AppUtils.isExpired(activity.requestClient.getLastSync(), activity.preferences.getUpdateInterval()));
        }
        if (shouldSync) {
            // The stamp is renewed before syncing, so the next launch measures the interval from
            // this sync.
            activity.requestClient.updateLastSync();
            activity.syncData();
        }
        // Reached on every path, whether or not a sync was started.
        activity.loadingDialog.dismiss();
    }
}
