// Stand-in for a media3 common-type internal as the shrunk build names it (Bundle round trip): only the members the merged code uses.
package media;

public class TrackGroupState {
    public static final String KEY_GROUP = "group";
    public static final String KEY_SUPPORT = "support";
    public static final String KEY_SELECTED = "selected";
    public static final String KEY_ADAPTIVE = "adaptive";

    public TrackGroupInfo group;
    public int[] trackSupport;
    public boolean[] trackSelected;
    public boolean adaptive;
}
