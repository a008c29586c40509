// Stand-in for a media3 internal as the shrunk build names it: only the members the merged code uses.
package fragmented;

import extractor.StreamExtractor;
import subtitle.ParserFactory;

public class FragmentedExtractor implements StreamExtractor {
    public FragmentedExtractor(ParserFactory parserFactory, int flags) {
    }
}
