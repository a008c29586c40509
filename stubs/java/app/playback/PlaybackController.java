// Stand-in for a media3-session internal (the session module is not served): only the members the merged code calls.
package app.playback;

public class PlaybackController {
    public ServiceHolder serviceHolder;
    public SessionHandle session;
    public SessionCallback callback;
    public Object sessionToken;

    public Boolean isReady() {
        return Boolean.FALSE;
    }

    public void setState(Object playbackState) {
    }
}
