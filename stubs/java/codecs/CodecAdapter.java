// Stand-in for media3's AsynchronousMediaCodecAdapter internal: only the members the merged code calls.
package codecs;

import android.media.MediaCodec;
import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.os.HandlerThread;
import android.view.Surface;

public class CodecAdapter {
    public final MediaCodec codec;

    /**
     * The thread, queue and loudness controller are ignored here, so configure and release reach
     * only the codec.
     */
    public CodecAdapter(MediaCodec codec, HandlerThread callbackThread, CodecQueue queue, Object loudnessCodecController) {
        this.codec = codec;
    }

    public static void configure(CodecAdapter adapter, MediaFormat format, Surface surface, MediaCrypto crypto, int flags) {
        adapter.codec.configure(format, surface, crypto, flags);
    }

    public void release() {
        this.codec.release();
    }
}
