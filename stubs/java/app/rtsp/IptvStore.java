// Stand-in for a media3-exoplayer-rtsp / exoplayer internal listener holder (the merged code names it IptvStore; not the app's app.iptv.IptvStore): only the members the merged code calls.
package app.rtsp;

public class IptvStore {
    public Object target;

    public void parseSessionDescription(Object description) {
    }

    public void completePreparation() {
    }
}
