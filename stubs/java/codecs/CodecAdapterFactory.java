// Stand-in for a media3 MediaCodecAdapter.Factory internal: only the members the merged code calls.
package codecs;

import java.io.IOException;

public interface CodecAdapterFactory {
    CodecAdapter createCodec(Request request) throws IOException;
}
