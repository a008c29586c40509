// Stand-in for a media3-exoplayer-rtsp internal (the rtsp module is not served): only the members the merged code calls.
package app.rtsp;

import android.net.Uri;
import android.util.SparseArray;

import app.messages.Envelope;

import java.util.List;

public class StreamClient {
    public Envelope messageSender;
    public SparseArray pendingRequests = new SparseArray();
    public SessionListener sessionListener;
    public int state;
    public Uri uri;
    public Object userInfo;
    public String sessionId;
    public boolean receivedAuthChallenge;
    public MessageUtil.AuthInfo authInfo;
    public KeepAliveMonitor keepAliveMonitor;
    public long sessionTimeoutMs;
    public long pendingSeekUs;
    public PlaybackListener playbackListener;
    public String userAgent;
    public MessageChannel messageChannel;

    public void continueSetup() {
    }

    public static void dispatchError(StreamClient client, Throwable error) {
    }

    public interface PlaybackListener {
        void onPlaybackStarted(long startMs, List trackInfos);
    }

    public static class MessageChannel {
        /**
         * Sends nothing; media3's RTSP message channel writes the lines to its socket.
         */
        public void send(List lines) {
        }
    }
}
