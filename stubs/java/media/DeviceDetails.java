// Stand-in for a media3 common-type internal as the shrunk build names it (Bundle round trip): only the members the merged code uses.
package media;

public class DeviceDetails {
    public static final String KEY_PLAYBACK_TYPE = "playback_type";
    public static final String KEY_MIN_VOLUME = "min_volume";
    public static final String KEY_MAX_VOLUME = "max_volume";

    public int playbackType;
    public int minVolume;
    public int maxVolume;
}
