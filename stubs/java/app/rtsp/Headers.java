// Stand-in for a media3-exoplayer-rtsp internal (the rtsp module is not served): only the members the merged code calls.
package app.rtsp;

import app.collect.FrozenMultimap;

public class Headers {
    public FrozenMultimap values = new FrozenMultimap();

    public Headers(Object builder) {
    }

    public String value(String name) {
        return null;
    }

    public static String canonicalName(String name) {
        return name;
    }
}
