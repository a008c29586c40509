// Stand-in for a media3-exoplayer-rtsp internal (the rtsp module is not served): only the members the merged code calls.
package app.iptv;

public class CategoryEntry {
    public CategoryEntry(int kind, Object headers, Object description) {
    }
}
