package m0;

import android.os.Handler;

import app.iptv.IptvStore;
import app.live.LiveStreamFragment;
import app.network.ApiRequestFactory;
import app.playback.ScreenLoadTask;
import prefs.AppPreferences;

/**
 * Kind 24 builds the live screen's settings, request helper and catalogue store in the background
 * and posts the live screen setup (ScreenLoadTask, default case) to the main thread.
 */
public final class d_2 implements Runnable {
    public final int kind;
    public final Object target;
    public final Handler handler;

    public d_2(int kind, Object target, Handler handler) {
        this.kind = kind;
        this.target = target;
        this.handler = handler;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            default:
                LiveStreamFragment fragment = (LiveStreamFragment) this.target;
                AppPreferences prefs = new AppPreferences(fragment.getActivity(), 3);
                ApiRequestFactory requestManager = new ApiRequestFactory(fragment.getActivity());
                IptvStore store = new IptvStore(fragment.getActivity(), 5);
                this.handler.post(new ScreenLoadTask(fragment, prefs, requestManager, store, 24));
                return;
        }
    }
}
