// Stand-in for media3 ParserException: only the members the merged code calls.
package media;

public class MediaParseException extends Exception {
    public MediaParseException(String message) {
        super(message);
    }

    public static MediaParseException malformed(Throwable cause, String message) {
        return new MediaParseException(message);
    }
}
