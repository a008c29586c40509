// Stand-in for a media3-exoplayer-rtsp internal (the rtsp module is not served): only the members the merged code calls.
package app.tasks;

public class RequestFailure extends RuntimeException {
    public RequestFailure(String message) {
        super(message);
    }

    public RequestFailure(Throwable cause) {
        super(cause);
    }
}
