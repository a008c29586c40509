// Stand-in for a media3 extractor internal (SeekMap.Unseekable): only the members the merged code calls.
package extractor;

public class UnseekableMap {
    public UnseekableMap(long durationUs) {
    }
}
