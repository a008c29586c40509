/*
 * Runs movie downloads as a started service. Callers push an item and its URL onto the two static
 * queues and start it; onStartCommand posts DeferredTask 2 only when no chain is already running.
 * saveDownload streams a response through DownloadProgressSource into DispatchHolder, then
 * nextDownload or onDownloadFailed pops the head of both queues and either posts the next
 * DeferredTask or calls finishAll. Progress reaches the notification through a main-looper handler
 * driven by DownloadProgressHandler.
 */
package br.com.zalvinix.lite.activity;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.widget.RemoteViews;

import br.com.zalvinix.lite.R;

import androidx.core.app.NotificationCompat;

import app.database.StreamDatabase;
import app.player.DispatchHolder;
import model.DownloadItem;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okio.Okio;

/**
 * Downloads the queued movies one after the other into the app's temp folder, with a progress
 * notification. The "com.mydownload.action.STOP" action cancels the running download and empties
 * the queue.
 */
public class DownloadService extends Service {
    /**
     * The two queues are index-aligned, item i with URL i, so every add and remove must touch both
     * together, always at the head for removal.
     */
    public static final ArrayList downloadQueue = new ArrayList();
    public static final ArrayList urlQueue = new ArrayList();
    /**
     * Set in onCreate and cleared in onDestroy, so it is non-null only while the service exists.
     */
    public static DownloadService instance;

    public NotificationManager notificationManager;
    public NotificationCompat.Builder notificationBuilder;
    public RemoteViews remoteViews;
    public Handler handler;
    public OkHttpClient client;
    /**
     * The request in flight, kept so the STOP action can cancel it.
     */
    public Call call;
    /**
     * Set only by STOP; onDownloadFailed checks it so that a request failing because of that
     * cancel ends the service instead of moving on.
     */
    public Boolean cancelled = Boolean.FALSE;
    /**
     * Incremented for every start command that is not a STOP.
     */
    public int totalCount = 0;
    /**
     * Guards against a second chain: while true, new start commands only grow the queue, and the
     * running chain reaches the new items in turn.
     */
    public boolean running = false;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        handler = new Handler(Looper.getMainLooper(), new DownloadProgressHandler(this));
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26) {
            // Channels exist only from API 26; low importance posts the progress notification
            // without sound.
            notificationManager.createNotificationChannel(new NotificationChannel("downloads", "Downloads", NotificationManager.IMPORTANCE_LOW));
        }
        remoteViews = new RemoteViews(getPackageName(), R.layout.notification_download);
        // setOnlyAlertOnce keeps the frequent progress updates from alerting again each time.
        notificationBuilder = new NotificationCompat.Builder(this, "downloads")
                .setSmallIcon(android.R.drawable.stat_sys_download)
                .setCustomContentView(remoteViews)
                .setOnlyAlertOnce(true);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // STOP cancels the call, empties both queues and stops the service; it does not count
        // toward totalCount.
        if (intent != null && "com.mydownload.action.STOP".equals(intent.getAction())) {
            cancelled = Boolean.TRUE;
            if (call != null) {
                call.cancel();
            }
            downloadQueue.clear();
            urlQueue.clear();
            finishAll();
            // START_NOT_STICKY: the system does not restart the service after killing it.
            return START_NOT_STICKY;
        }
        totalCount = totalCount + 1;
        // Nothing is started when the URL queue is empty or a chain is already running.
        if (!running && !urlQueue.isEmpty()) {
            running = true;
            // Uses notification id 1002; the service runs in the foreground from the first item
            // until finishAll.
            startForeground(1002, notificationBuilder.build());
            new Handler(Looper.getMainLooper()).post(new DeferredTask(2, this));
        }
        return START_NOT_STICKY;
    }

    /**
     * Writes the answer of the running request encrypted to temp/&lt;time&gt;&lt;extension&gt;
     * (DispatchHolder.encryptToFile, which then stores the poster and the download row), reporting
     * progress to the notification, then starts the next queued item.
     */
    public final void saveDownload(Response response) throws IOException {
        DownloadItem item = (DownloadItem) downloadQueue.get(0);
        File folder = new File(getExternalFilesDir("").getAbsolutePath() + File.separator + "temp");
        folder.mkdirs();
        // Message 0 goes to the handler before any progress message from the source.
        handler.sendEmptyMessage(0);
        DownloadProgressSource source = new DownloadProgressSource(response.body().source(), response.body().contentLength(), handler);
        new DispatchHolder(0, new StreamDatabase(this), this).encryptToFile(folder.getAbsolutePath() + File.separator + System.currentTimeMillis(), Okio.buffer(source), item);
        // Posting through the same handler queues nextDownload behind the progress messages
        // already sent, so the item leaves the queue only after they are handled.
        handler.post(this::nextDownload);
    }

    /** After the progress messages of the finished item: drops it from the queue and starts the next one. */
    public final void nextDownload() {
        // Assumes the finished item is still at the head of both queues.
        downloadQueue.remove(0);
        urlQueue.remove(0);
        if (urlQueue.isEmpty()) {
            // Message 2 is sent before the service stops when the last item is done.
            handler.sendEmptyMessage(2);
            finishAll();
        } else {
            new Handler(Looper.getMainLooper()).post(new DeferredTask(2, this));
        }
    }

    /**
     * A failed request drops that item and goes on with the rest of the queue.
     */
    public final void onDownloadFailed() {
        // The check keeps a failure arriving after STOP emptied the queues from removing on an
        // empty list.
        if (!downloadQueue.isEmpty()) {
            downloadQueue.remove(0);
            urlQueue.remove(0);
        }
        // A cancelled service finishes even if items were still queued.
        if (urlQueue.isEmpty() || Boolean.TRUE.equals(cancelled)) {
            finishAll();
        } else {
            new Handler(Looper.getMainLooper()).post(new DeferredTask(2, this));
        }
    }

    public final void finishAll() {
        running = false;
        // stopForeground(true) also removes the download notification.
        stopForeground(true);
        stopSelf();
    }

    @Override
    public void onDestroy() {
        instance = null;
        super.onDestroy();
    }
}
