// Stand-in for media3-session's default MediaSession.Callback (the session module is not served).
package session;

public final class SessionCallback {
    public SessionCallback(int kind) {
    }
}
