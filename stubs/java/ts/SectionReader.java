// Stand-in for media3's TS SectionPayloadReader internal: only the members the merged code implements.
package ts;

import com.google.android.gms.internal.ads.S2_2;

import extractor.OutputSink;
import util.ByteReader;
import util.TimeAdjuster;

public interface SectionReader {
    void onTrackReady(TimeAdjuster timestampAdjuster, OutputSink output, S2_2 idGenerator);

    void parseTransportPacket(ByteReader packet);
}
