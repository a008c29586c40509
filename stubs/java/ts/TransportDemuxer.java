// Stand-in for media3's TsExtractor internal: only the members the merged code calls.
package ts;

import android.util.SparseArray;

public class TransportDemuxer {
    public SparseArray readers = new SparseArray();
    public int pendingReaders;
    public int mode;
}
