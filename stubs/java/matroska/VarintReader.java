// Stand-in for a media3 Matroska extractor internal (VarintReader): only the members the merged code calls.
package matroska;

import extractor.ExtractorSource;

public class VarintReader {
    public int lastLength;

    public long readVarint(ExtractorSource input, boolean allowEndOfInput, boolean removeLengthMask, int maximumAllowedLength) {
        return 0L;
    }
}
