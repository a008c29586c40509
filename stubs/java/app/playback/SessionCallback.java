// Stand-in for a media3-session internal (the session module is not served): only the members the merged code calls.
package app.playback;

public class SessionCallback {
    public SessionCallback(PlaybackController controller, SessionHandle session) {
    }
}
