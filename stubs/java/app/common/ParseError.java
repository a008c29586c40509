// Stand-in for a media3-exoplayer-rtsp internal (the rtsp module is not served): only the members the merged code calls.
package app.common;

public class ParseError extends RuntimeException {
    public ParseError(String message, Throwable cause) {
        super(message, cause);
    }

    public static ParseError malformed(String message, Throwable cause) {
        return new ParseError(message, cause);
    }
}
