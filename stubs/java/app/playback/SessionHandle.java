// Stand-in for a media3-session internal (the session module is not served): only the members the merged code calls.
package app.playback;

public class SessionHandle {
    public void addListener(Object listener) {
    }

    public Object getToken() {
        return null;
    }

    public Object getPlaybackState() {
        return null;
    }
}
