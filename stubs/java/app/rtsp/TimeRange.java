// Stand-in for a media3-exoplayer-rtsp internal (the rtsp module is not served): only the members the merged code calls.
package app.rtsp;

public class TimeRange {
    public static final TimeRange DEFAULT = new TimeRange();
    public long startUs;

    public static TimeRange parse(String header) {
        return DEFAULT;
    }
}
