package br.com.zalvinix.lite.activity;

import android.content.Context;
import android.content.Intent;

import model.DownloadItem;

/**
 * Queues a movie download: the item and its URL go to DownloadService's queues and the service is
 * started, which downloads the queue in order.
 */
public final class DownloadManager {
    public final Context context;

    public DownloadManager(Context context) {
        this.context = context;
    }

    public final void addDownload(DownloadItem item) {
        DownloadService.downloadQueue.add(item);
        DownloadService.urlQueue.add(item.videoUrl);
        context.startService(new Intent(context, DownloadService.class));
    }
}
