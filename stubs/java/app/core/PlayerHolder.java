// Stand-in for media3's ExoPlayerImpl internals: only the members the merged code calls.
package app.core;

import android.view.Surface;

import app.analytics.EventDispatcher;
import app.common.PlayerListener;
import app.common.StorageCallback;

public class PlayerHolder {
    public StorageCallback storageCallback;
    public MessageHandler handler = new MessageHandler();
    public EventDispatcher eventDispatcher;
    public PlayerListener pendingListener;

    public void setVideoSurface(Surface surface) {
    }

    public static class MessageHandler {
        public void send(int what, Object payload) {
        }
    }
}
