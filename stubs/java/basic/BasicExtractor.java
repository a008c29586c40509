// Stand-in for a media3 internal as the shrunk build names it: only the members the merged code uses.
package basic;

import extractor.StreamExtractor;

public class BasicExtractor implements StreamExtractor {
}
