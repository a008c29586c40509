// Stand-in for a media3 internal as the shrunk build names it: only the members the merged code uses.
package subtitle;

public class ParserFactory {
    public static final ParserFactory NONE = new ParserFactory();
}
