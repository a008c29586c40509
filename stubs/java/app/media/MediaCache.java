// Stand-in for a Google Mobile Ads internal (media cache): only the members the merged code calls.
package app.media;

public class MediaCache {
    public MediaCache(int kind) {
    }
}
