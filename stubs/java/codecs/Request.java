// Stand-in for a media3 MediaCodecAdapter.Configuration internal: only the members the merged code calls.
package codecs;

import source.ExpiryListener;

public class Request {
    public Object codecInfo;
    public Object dialogHolder;
    public Object surface;
    public Object format;
    public Object crypto;

    public ExpiryListener getExpiryListener() {
        return null;
    }
}
