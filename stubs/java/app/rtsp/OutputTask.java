// Stand-in for a media3-exoplayer-rtsp internal (the rtsp module is not served): only the members the merged code calls.
package app.rtsp;

import java.io.OutputStream;

public class OutputTask {
    public OutputStream output;
    public Channel channel = new Channel();

    public static class Channel {
        public boolean closed;
        public IptvStore callback;
    }
}
