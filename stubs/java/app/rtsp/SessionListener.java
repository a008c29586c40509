// Stand-in for a media3-exoplayer-rtsp internal (the rtsp module is not served): only the members the merged code calls.
package app.rtsp;

public interface SessionListener {
    void onSessionError(String message, Throwable cause);
}
