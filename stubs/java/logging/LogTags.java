// Stand-in for a library log-tag holder: only the member the merged code reads.
package logging;

public final class LogTags {
    public static final String TAG = "CommonUtils";
}
