// Stand-in for a Firebase analytics event-name table: only the members the merged code calls.
package analyticsnames;

public final class EventNameMapper {
    public static final String[] SOURCE_NAMES = new String[0];
    public static final String[] TARGET_NAMES = new String[0];

    public static String mapName(String name, String[] from, String[] to) {
        return null;
    }
}
