// Stand-in for media3's AsynchronousMediaCodecBufferEnqueuer internal: only the members the merged code calls.
package codecs;

import android.media.MediaCodec;
import android.os.HandlerThread;

public class CodecQueue {
    public CodecQueue(MediaCodec codec, HandlerThread queueingThread) {
    }
}
