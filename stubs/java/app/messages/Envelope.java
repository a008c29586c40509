// Stand-in for a media3-exoplayer-rtsp internal (the rtsp module is not served): only the members the merged code calls.
package app.messages;

import android.net.Uri;

import app.rtsp.Request;

public class Envelope {
    public Object payload;
    public int code;
    public Object body;

    public Envelope(int code, Object payload, String body) {
        this.code = code;
        this.payload = payload;
        this.body = body;
    }

    public Request buildRequest(int method, String sessionId, Object headers, Uri uri) {
        return new Request();
    }

    public void send(Request request) {
    }

    public void resend() {
    }
}
