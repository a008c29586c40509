// Stand-in for media3's Id3Decoder: only the members the merged code calls.
package decoder;

import metadata.TagMetadata;

public class TagDecoder {
    public TagDecoder(Object framePredicate) {
    }

    public TagMetadata decode(int size, byte[] data) {
        return null;
    }
}
