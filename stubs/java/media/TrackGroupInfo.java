// Stand-in for a media3 common-type internal as the shrunk build names it (Bundle round trip): only the members the merged code uses.
package media;

import android.os.Bundle;

public class TrackGroupInfo {
    public static final String KEY_ID = "id";
    public static final String KEY_FORMATS = "formats";

    public final String id;

    public TrackGroupInfo(String id, TrackFormat[] formats) {
        this.id = id;
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_ID, id);
        return bundle;
    }
}
