// Stand-in for media3's ExtractorInput as the merged code calls it.
package extractor;

public class PeekableInput {
    public int peekPosition;

    public boolean peekFully(byte[] target, int offset, int length, boolean allowEndOfInput) {
        return false;
    }

    public boolean advancePeekPosition(int length, boolean allowEndOfInput) {
        peekPosition += length;
        return true;
    }
}
