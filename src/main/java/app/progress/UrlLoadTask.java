/*
 * Runs one background load of the URL held in a DownloadConfig. doInBackground builds an
 * OrderClickListener, registers a MenuClickListener that points back at this task, and starts it
 * on the URL. The variant chosen at construction only changes the flag handed to that listener.
 */
package app.progress;

import client.OrderClickListener;

import speedtest.DownloadConfig;

import android.os.AsyncTask;

import kotlin.jvm.internal.Intrinsics;

public final class UrlLoadTask extends AsyncTask<Void, Void, Void> {

    /**
     * Zero gives the listener flag 0; every other value takes the default branch and gives flag 1.
     */
    public final int variant;
    public final DownloadConfig request;

    public UrlLoadTask(DownloadConfig request, int variant) {
        this.variant = variant;
        this.request = request;
    }

    @Override // android.os.AsyncTask
    public void onPreExecute() {
        // Every variant ends in the same super call, so the switch changes nothing here.
        switch (this.variant) {
            case 0:
            default:
                super.onPreExecute();
                return;
        }
    }

    @Override // android.os.AsyncTask
    public Void doInBackground(Void[] params) {
        switch (this.variant) {
            case 0: {
                Intrinsics.checkNotNullParameter(params, "params");
                OrderClickListener order = new OrderClickListener();
                MenuClickListener listener = new MenuClickListener(this, 0);
                order.listeners.add(listener);
                // The listener is added before start is called. A null url reaches
                // throwUninitializedProperty, which throws, so the following throw null never
                // executes.
                String url = (String) this.request.url;
                if (url != null) {
                    order.start(url);
                    return null;
                }
                Intrinsics.throwUninitializedProperty("url");
                throw null;
            }
            default: {
                Intrinsics.checkNotNullParameter(params, "params");
                OrderClickListener order = new OrderClickListener();
                // Same steps as variant 0, except that the flag passed to MenuClickListener is 1.
                MenuClickListener listener = new MenuClickListener(this, 1);
                order.listeners.add(listener);
                String url = (String) this.request.url;
                if (url != null) {
                    order.start(url);
                    return null;
                }
                Intrinsics.throwUninitializedProperty("url");
                throw null;
            }
        }
    }
}
