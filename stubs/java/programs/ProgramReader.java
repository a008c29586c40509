// Stand-in for media3's TsExtractor.PmtReader internal: only the members the merged code calls.
package programs;

import ts.TransportDemuxer;

public class ProgramReader {
    public ProgramReader(TransportDemuxer demuxer, int pid) {
    }
}
