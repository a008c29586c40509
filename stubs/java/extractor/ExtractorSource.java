// Stand-in for a media3 extractor internal (ExtractorInput): only the members the merged code calls.
package extractor;

public interface ExtractorSource {
    void skipFully(int length);

    void readFully(byte[] target, int offset, int length, boolean allowEndOfInput);
}
