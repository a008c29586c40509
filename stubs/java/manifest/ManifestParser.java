// Stand-in for media3's SmoothStreaming manifest XML parser (library internal): only the members the merged code calls.
package manifest;

import org.xmlpull.v1.XmlPullParser;

public class ManifestParser {
    public ManifestParser(String baseUri) {
    }

    public Object parse(XmlPullParser parser) {
        return new Manifest();
    }
}
