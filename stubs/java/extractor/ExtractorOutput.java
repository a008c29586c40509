// Stand-in for a media3 extractor internal (ExtractorOutput): only the members the merged code calls.
package extractor;

public interface ExtractorOutput {
    void setSeekMap(Object seekMap);
}
