// Stand-in for a media3 common-type internal as the shrunk build names it (Bundle round trip): only the members the merged code uses.
package media;

import java.util.List;

public class TrackOverride {
    public static final String KEY_GROUP = "group";
    public static final String KEY_INDICES = "indices";

    public TrackOverride(TrackGroupInfo group, List trackIndices) {
    }
}
