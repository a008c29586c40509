// Stand-in for a media3 factory internal: only what the merged code names.
package source;

public class SourceFactory {
}
