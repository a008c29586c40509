// Stand-in for a media3-exoplayer-rtsp internal (the rtsp module is not served): only the members the merged code calls.
package app.rtsp;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public final class MessageUtil {
    public static final Pattern STATUS_LINE = Pattern.compile("RTSP/1\\.0 (\\d+) (.+)");
    public static final Pattern REQUEST_LINE = Pattern.compile("([A-Z_]+) (.*) RTSP/1\\.0");
    public static final String LINE_BREAK = "\r\n";

    /**
     * Returns the URI unchanged, user info included; media3's RTSP message utility strips the user
     * info from it.
     */
    public static Uri removeUserInfo(Uri uri) {
        return uri;
    }

    public static Object parseUserInfo(Uri uri) {
        return null;
    }

    public static String methodName(int method) {
        return String.valueOf(method);
    }

    public static AuthInfo parseAuthHeader(String header) {
        return new AuthInfo();
    }

    public static List parsePublicHeader(String header) {
        return new ArrayList();
    }

    public static SessionHeader parseSessionHeader(String header) {
        return new SessionHeader();
    }

    public static int parseMethod(String method) {
        return 0;
    }

    public static class AuthInfo {
        public int scheme;
    }
}
