// Stand-in for media3's Metadata: only what the merged code names.
package metadata;

public class TagMetadata {
}
