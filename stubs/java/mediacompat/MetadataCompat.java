// Stand-in for MediaMetadataCompat's key-type table (package-private in the library): only the member the merged code reads.
package mediacompat;

import java.util.HashMap;

public class MetadataCompat {
    public static final HashMap<String, Integer> KEY_TYPES = new HashMap<>();
}
