// Stand-in for media3's TimestampAdjuster internal: only what the merged code names.
package util;

public class TimeAdjuster {
}
