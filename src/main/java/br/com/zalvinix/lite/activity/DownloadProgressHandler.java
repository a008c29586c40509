/*
 * Turns numbered messages from the download service into updates of its custom-view notification.
 * Message 0 names the item at the head of the shared download queue, message 1 moves the progress
 * bar, and message 2 shows completion and resets the counter. Each branch rewrites the service's
 * remoteViews and posts again under id 1002, so each update replaces the previous one.
 */
package br.com.zalvinix.lite.activity;

import android.os.Handler;
import android.os.Message;


import java.util.ArrayList;

public final class DownloadProgressHandler implements Handler.Callback {
    public final DownloadService service;

    public DownloadProgressHandler(DownloadService downloadService) {
        this.service = downloadService;
    }

    @Override
    public final boolean handleMessage(Message msg) {
        DownloadService downloadService = DownloadService.instance;
        DownloadService downloadService2 = this.service;
        int i = msg.what;
        ArrayList arrayList = DownloadService.downloadQueue;
        if (i != 0) {
            if (i != 1) {
                if (i == 2) {
                    try {
                        // Blocks the handler's thread for half a second before the final update;
                        // if interrupted, the interrupt flag is set again and the update still
                        // runs.
                        Thread.sleep(500L);
                    } catch (Exception e) {
                        Thread.currentThread().interrupt();
                    }
                    downloadService2.remoteViews.setProgressBar(2131428226, 100, 100, false);
                    downloadService2.remoteViews.setTextViewText(2131428123, downloadService2.totalCount + "/" + downloadService2.totalCount + " " + downloadService2.getString(2131951761));
                    downloadService2.notificationManager.notify(1002, downloadService2.notificationBuilder.build());
                    downloadService2.totalCount = 0;
                }
            } else {
                // msg.obj must hold an integer string, such as the percent built in
                // SavedPositionClock.sendPercent; the value is stored on the queue head, so the
                // queue must not be empty.
                int parseInt = Integer.parseInt(msg.obj.toString());
                ((model.DownloadItem) arrayList.get(0)).progress = parseInt;
                downloadService2.remoteViews.setProgressBar(2131428226, 100, parseInt, false);
                downloadService2.notificationManager.notify(1002, downloadService2.notificationBuilder.build());
            }
        } else {
            downloadService2.remoteViews.setTextViewText(2131428124, ((model.DownloadItem) arrayList.get(0)).name);
            // The counter is derived from the queue size: with totalCount 5 and 3 items still
            // queued, 5 - (3 - 1) = 3, which shows "3/5".
            downloadService2.remoteViews.setTextViewText(2131428123, (downloadService2.totalCount - (DownloadService.downloadQueue.size() - 1)) + "/" + downloadService2.totalCount + " " + downloadService2.getString(2131951762));
            downloadService2.notificationManager.notify(1002, downloadService2.notificationBuilder.build());
        }
        // Returning false lets the Handler also run its own handleMessage after this callback.
        return false;
    }
}
