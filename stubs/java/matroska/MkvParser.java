// Stand-in for the media3 Matroska extractor internals: only the members the merged code calls.
package matroska;

import android.util.SparseArray;

import com.google.android.gms.internal.ads.Ok;

import extractor.ExtractorOutput;
import extractor.ExtractorSource;
import media.MediaParseException;
import mediautil.ParsedBytes;

/**
 * Unlike media3's Matroska extractor, scaleTimecodeToUs returns the timecode unscaled instead of
 * applying timecodeScale, and writeSampleData returns zero while readScratch and commitSample do
 * nothing.
 */
public class MkvParser {
    public final SparseArray tracks = new SparseArray();
    public final ParsedBytes scratch = new ParsedBytes();
    public final ParsedBytes seekEntryIdBytes = new ParsedBytes();
    public final ParsedBytes supplementalData = new ParsedBytes();
    public final VarintReader varintReader = new VarintReader();
    public ExtractorOutput output;
    public MkvTrack currentTrack;
    public Ok cueTimesUs;
    public Ok cueClusterPositions;
    public int blockState, blockTrackNumber, blockTrackNumberLength, blockSampleCount, blockFlags, blockSampleIndex;
    public int seekEntryId, blockAdditionalId;
    public int[] blockSampleSizes;
    public long blockDurationUs, blockTimeUs, clusterTimecodeUs, timecodeScale, seekEntryPosition;
    public long segmentContentPosition = -1L, segmentContentSize, discardPaddingNs, cuesContentPosition = -1L, durationUs;
    public boolean seenCuePosition, hasReferenceBlock, sentSeekMap, seekForCuesEnabled, seekForCues, isWebm;

    public void readScratch(ExtractorSource input, int requiredLength) {
    }

    public void requireTrackEntry(int id) throws MediaParseException {
    }

    public void requireCues(int id) throws MediaParseException {
    }

    public long scaleTimecodeToUs(long timecode) {
        return timecode;
    }

    public int writeSampleData(ExtractorSource input, MkvTrack track, int size, boolean isBlockGroup) {
        return 0;
    }

    public void commitSample(MkvTrack track, long timeUs, int flags, int size, int offset) {
    }
}
