// Stand-in for media3's ExtractorOutput as named by the merged code.
package extractor;

public interface OutputSink {
}
