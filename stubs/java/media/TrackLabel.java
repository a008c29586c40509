// Stand-in for a media3 common-type internal as the shrunk build names it (Bundle round trip): only the members the merged code uses.
package media;

public class TrackLabel {
    public static final String KEY_LANGUAGE = "language";
    public static final String KEY_TEXT = "text";

    public final String language;
    public final String text;

    public TrackLabel(String language, String text) {
        this.language = language;
        this.text = text;
    }
}
