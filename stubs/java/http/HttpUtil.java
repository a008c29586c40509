// Stand-in for okhttp's internal Util helpers as the shrunk build names them: only the members the merged code uses.
package http;

public final class HttpUtil {
    public static final byte[] SHARED_BYTES = new byte[0];

    public static int parseHexDigit(char c) {
        return Character.digit(c, 16);
    }
}
